package co.peldator.android.ui.dashboard.inst.twofactor

import analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import co.peldator.android.R
import databinding.FragmentInstagram2faEnabledBinding
import extensions.onBackPressed
import co.peldator.android.ui.utils.viewBinding

class Inst2FAEnabledFragment : Fragment(R.layout.fragment_instagram_2fa_enabled) {

    private val bind by viewBinding { FragmentInstagram2faEnabledBinding.bind(it) }

    // Pops back to the first of these destinations that is found in the back stack
    fun navigateAway() {
        val navController = NavHostFragment.findNavController(this)
        // popBackStack returns false when the destination is not on the back stack, so each later
        // target is tried only if the earlier ones are absent. Passing false leaves the found
        // destination itself showing.
        if (!navController.popBackStack(R.id.idtgStartFragment, false) &&
            !navController.popBackStack(R.id.checklistFragment, false)) {
            navController.popBackStack(R.id.mainScreenPager, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.track(AnalyticsEvent.C2)
        bind.idbTwoFAEnabledOK.setOnClickListener { navigateAway() }
        // Back goes through the same routing as the OK button instead of a plain single pop.
        onBackPressed { navigateAway() }
    }

}
