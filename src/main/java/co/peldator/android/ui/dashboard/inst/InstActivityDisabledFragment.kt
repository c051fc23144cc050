/*
 * Shows a screen telling the user that an activity setting is disabled, and logs the visit to
 * analytics. The retry button and the system back press both go through the same pop-back routine.
 * That routine returns the user to whichever main screen is on the back stack.
 */
package co.peldator.android.ui.dashboard.inst

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import analytics.Analytics
import analytics.TrackEvents
import co.peldator.android.R
import co.peldator.android.databinding.FragmentInstagramActivityDisabledBinding
import co.peldator.android.ui.utils.viewBinding
import utils.doOnBackPressed

class InstActivityDisabledFragment : Fragment(R.layout.fragment_instagram_activity_disabled) {

    private val bindingDelegate = viewBinding(InstActivityDisabledBinder)
    private val bind: FragmentInstagramActivityDisabledBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackEvent(TrackEvents.IG_DISABLE_ACTIVITY)

        bind.instActivityDisabledRetry.setOnClickListener {
            navigateToMainScreen()
        }

        doOnBackPressed {
            navigateToMainScreen()
        }
    }

    // Pops back to the first of these destinations that is in the back stack
    private fun navigateToMainScreen() {
        val navController = NavHostFragment.findNavController(this)
        // popBackStack returns false when the destination is not in the back stack, so the chain
        // falls through in order. Passing false for inclusive leaves the found destination on top,
        // and if none match, nothing is popped.
        navController.popBackStack(R.id.idtgStartFragment, false)
            || navController.popBackStack(R.id.checklistFragment, false)
            || navController.popBackStack(R.id.mainScreenPager, false)
    }

    private object InstActivityDisabledBinder : (View) -> FragmentInstagramActivityDisabledBinding {
        override fun invoke(view: View) = FragmentInstagramActivityDisabledBinding.bind(view)
    }
}
