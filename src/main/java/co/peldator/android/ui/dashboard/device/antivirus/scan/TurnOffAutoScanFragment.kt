/*
 * Shows a screen asking the user about automatic scanning and reports to analytics that it was
 * shown. Both buttons hand the click to TurnOffAutoScanClickListener, told apart only by code 0
 * for the positive button and 1 for later. The area view model comes from the activity, so it is
 * the same instance the activity's other fragments get.
 */
package co.peldator.android.ui.dashboard.device.antivirus.scan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import antivirus.AntivirusAreaVM
import antivirus.scan.TurnOffAutoScanClickListener
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import co.peldator.android.R
import co.peldator.android.databinding.FragmentTurnOffAutoScanBinding

class TurnOffAutoScanFragment : Fragment(R.layout.fragment_turn_off_auto_scan) {
    lateinit var antivirusAreaViewModel: AntivirusAreaVM

    private val bind by viewBindingDelegate(FragmentTurnOffAutoScanBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        antivirusAreaViewModel = ViewModelProvider(requireActivity()).get(AntivirusAreaVM::class.java)
        bind.btnPositive.setOnClickListener {
            TurnOffAutoScanClickListener(this, 0).onClick(it)
        }
        bind.btnLater.setOnClickListener {
            TurnOffAutoScanClickListener(this, 1).onClick(it)
        }
        // Logged on every view creation, so coming back to this screen from the back stack records
        // it again.
        AnalyticsTracker.trackEvent(AnalyticsEvents.antivirusAutoscanKeepYouSafeScreenShown)
    }
}
