package spyware.scan

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareInitialScanFragment

/**
 * The spyware introduction's two buttons: kind 0 starts the scan, any other kind leaves for the
 * main screen as the back button does.
 */
class InitialScanClickHandler(
    private val fragment: SpywareInitialScanFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.spywareDetectorCheckNowClicked)
            fragment.findNavController().navigate(R.id.spywareScanProcessFragment)
        } else {
            AnalyticsTracker.trackEvent(AnalyticsEvents.spywareDetectorCheckNowNotNowClicked)
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
