/*
 * Shows the screen for a hidden activity status and logs that it was shown. It wires the done
 * button to a ClickHandler and sends back presses through navigateBack. navigateBack pops the
 * navigation stack to the nearest of three destinations, tried in a fixed order.
 */
package co.peldator.android.ui.dashboard.identity.inst

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.auth.ui.ClickHandler
import co.peldator.android.R
import app.player.addBackPressedCallback
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class InstActivityDisabledFragment : Fragment(R.layout.fragment_instagram_activity_disabled) {
    private val bind by viewBindingDelegate(ActivityDisabledBindFunction)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackEvent(AnalyticsEvents.statusHidenScreenShown)
        bind.doneButton.setOnClickListener(ClickHandler(this))
        addBackPressedCallback(this) {
            navigateBack()
        }
    }

    // Pops back to the first of these destinations found on the back stack
    fun navigateBack() {
        val controller = findNavController()
        // popBackStack returns false when the destination isn't on the stack, so the call falls
        // through to the next one; inclusive false keeps the found destination showing.
        if (controller.popBackStack(
                R.id.idtgStartFragment,
                false
            )
        ) {
            return
        }
        if (controller.popBackStack(
                R.id.checklistFragment,
                false
            )
        ) {
            return
        }
        // The result is ignored, so if none of the three is on the stack nothing is popped.
        controller.popBackStack(
            R.id.mainScreenPager,
            false
        )
    }
}
