/*
 * Hosts a quick actions screen that binds several activity-scoped view models into its layout and
 * sends the user on to the VPN connected screen. Both navigation overrides first check that the
 * main screen pager is the current destination, and only then navigate with a feature value in the
 * arguments. onViewCreated wires the binding, the toolbar's back action and a posted status notice
 * initializer. observeRecommendationState attaches a margin updater to the recommendation state.
 */
package co.peldator.android.ui.foryou

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import base.BaseQuickActionsFragment
import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.antivirus.scan.ScanViewModel
import co.peldator.android.ui.dashboard.idtg.IdtgViewModel
import app.player.isCurrentDestination
import common.observeNonNull
import databinding.FragmentQuickActionsBinding
import co.peldator.android.ui.utils.viewBinding
import features.FeaturesViewModel
import java.util.HashMap
import observers.UpdateMarginOnState
import tasks.AppStatusNoticeInit
import vpn.VpnViewModel

class QuickActionsFragment : BaseQuickActionsFragment(R.layout.fragment_quick_actions) {
    val binding by viewBinding(FragmentQuickActionsBinding::bind)

    /**
     * Activity-scoped, so fragments of the same activity that ask for this type get the same
     * instance.
     */
    private val vpnViewModel: VpnViewModel by activityViewModels { viewModelFactory() }
    val recommendationViewModel: IdtgViewModel by activityViewModels { viewModelFactory() }
    val featureViewModel: FeaturesViewModel by activityViewModels { viewModelFactory() }
    private val antivirusViewModel: ScanViewModel by activityViewModels { viewModelFactory() }
    /**
     * Same class key as vpnViewModel, so this resolves to the same activity-held instance.
     */
    val connectionViewModel: VpnViewModel by activityViewModels { viewModelFactory() }

    override fun getScreenName() = "QuickActionsVPN"

    override fun navigateToVpnConnected() {
        val navController = findNavController()
        val viewId = R.id.mainScreenPager
        // Skips navigation unless the pager is the current destination, so a call made from
        // another destination does not try an action that destination may lack.
        val canHandle = isCurrentDestination(navController, viewId)
        if (canHandle) {
            val navigationId = R.id.action_recommendation_to_browsingVpnConnected
            // Feature code handed to the VPN connected screen
            val map = HashMap<String, Any>()
            map["feature"] = 234
            val bundle = Bundle()
            if (map.containsKey("feature")) {
                // The cast holds because the value stored just above is an Int, so the bundle
                // carries 234 under "feature".
                bundle.putInt("feature", map["feature"] as Int)
            }
            // Null NavOptions leaves the options declared on the action in the graph in effect.
            navController.navigate(navigationId, bundle, null)
        }
    }

    override fun navigateToVpnConnectedFromSecondary() {
        val navController = findNavController()
        val viewId = R.id.mainScreenPager
        val canHandle = isCurrentDestination(navController, viewId)
        if (canHandle) {
            val navigationId = R.id.action_recommendation_to_browsingVpnConnected
            // Feature code handed to the VPN connected screen
            val map = HashMap<String, Any>()
            // Same route and guard as navigateToVpnConnected; only the feature value, 345,
            // differs.
            map["feature"] = 345
            val bundle = Bundle()
            if (map.containsKey("feature")) {
                bundle.putInt("feature", map["feature"] as Int)
            }
            navController.navigate(navigationId, bundle, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        binding.apply {
            // Ties the binding's observed data to the view lifecycle, so bound expressions stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = screenViewModel()
            quickActionsViewModel = actionsViewModel()
            featuresViewModel = featureViewModel
            vpnViewModel = this@QuickActionsFragment.vpnViewModel
            recommendationViewModel = this@QuickActionsFragment.recommendationViewModel
            // The toolbar icon acts as back by popping the navigation back stack.
            quickActionsLayout.quickActionsToolbar.topToolbarIv.setOnClickListener { navController.popBackStack() }
            // post queues the initializer on the view's message queue, so it runs after the
            // current setup pass rather than inside it.
            appStatusNotice.post(AppStatusNoticeInit(
                binding = this,
                fragment = this@QuickActionsFragment,
                navController = navController
            ))
        }
    }

    /**
     * Call only while the view exists, because reading viewLifecycleOwner outside that window
     * throws IllegalStateException.
     */
    fun observeRecommendationState(navController: NavController) {
        recommendationViewModel.state.observeNonNull(viewLifecycleOwner, UpdateMarginOnState(
            navController,
            this,
            1
        ))
    }
}
