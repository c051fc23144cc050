/*
 * Shows a confirmation screen, logs an analytics event each time its view is created, and attaches
 * a ClickHandler to the Done button. Back presses are routed to navigateBackToMain, which returns
 * to the nearest of several known destinations on the back stack.
 */
package co.peldator.android.ui.dashboard.identity.inst.twofactor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.auth.ui.ClickHandler
import app.player.addBackPressedCallback
import co.peldator.android.R
import co.peldator.android.databinding.FragmentInstagram2faEnabledBinding
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class Inst2FAEnabledFragment : Fragment(R.layout.fragment_instagram_2fa_enabled) {

    private val bind by viewBindingDelegate(FragmentInstagram2faEnabledBinding::bind)

    // Pops back to the first of these destinations found on the back stack
    fun navigateBackToMain() {
        val navController = findNavController()
        // Each popBackStack returns false when its destination is not on the stack, so the next
        // one is tried in order; if none match, nothing is popped and this screen stays shown.
        when {
            // Passing false keeps the target destination itself on the stack and removes only the
            // screens above it.
            navController.popBackStack(R.id.idtgStartFragment, false) -> return
            navController.popBackStack(R.id.checklistFragment, false) -> return
            navController.popBackStack(R.id.mainScreenPager, false) -> return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.trackEvent(AnalyticsEvents.greatYouProtectInstagramLoginScreenShown)
        bind.btnDone.setOnClickListener(ClickHandler(this))
        addBackPressedCallback(this) { navigateBackToMain() }
    }
}
