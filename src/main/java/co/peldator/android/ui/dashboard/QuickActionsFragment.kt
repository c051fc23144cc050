/*
 * Hosts the dashboard quick-actions screen. It binds several activity-scoped view models into the
 * layout, sets a click handler on the identity card and hands further setup to a runnable posted
 * once the view exists. Two inherited permission callbacks both navigate to the VPN-connected
 * destination with different "feature" codes, and only while mainScreenPager is the current
 * destination.
 */
package co.peldator.android.ui.dashboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.listeners.NavClickListener
import app.dashboard.listeners.PermissionFragment
import app.dashboard.listeners.QuickActionsObserver
import app.player.isCurrentDestination
import app.player.observeOnce
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.dispatch2.PostActionsRunnable
import antivirus.AntivirusAreaVM
import co.peldator.android.R
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel
import co.peldator.android.databinding.FragmentQuickActionsBinding
import license.LicenseVm

class QuickActionsFragment :
    PermissionFragment(R.layout.fragment_quick_actions) {

    val binding by viewBindingDelegate(FragmentQuickActionsBinding::bind)

    /**
     * This and vpnViewModel both request LicenseVm from the activity's store with the same factory
     * and no key, so they resolve to one shared instance.
     */
    @Suppress("SpellCheckingInspection")
    private val dashboardViewModel: LicenseVm by activityViewModels { viewModelFactory }

    @Suppress("SpellCheckingInspection")
    val identityViewModel: IdtgViewModel by activityViewModels { viewModelFactory }

    @Suppress("SpellCheckingInspection")
    val browsingViewModel: AntivirusAreaVM by activityViewModels { viewModelFactory }

    @Suppress("SpellCheckingInspection")
    val antivirusViewModel: AntivirusScanVM by activityViewModels { viewModelFactory }

    @Suppress("SpellCheckingInspection")
    val vpnViewModel: LicenseVm by activityViewModels { viewModelFactory }

    /**
     * The destination check makes the action fire only from mainScreenPager, where it is defined;
     * callbacks arriving after the user has left the pager do nothing.
     */
    override fun onVpnConnected() {
        val controller = NavHostFragment.findNavController(this)
        if (controller.isCurrentDestination(R.id.mainScreenPager)) {
            controller.navigate(
                R.id.action_recommendation_to_browsingVpnConnected,
                bundleOf("feature" to VPN_CONNECTION_REQUEST)
            )
        }
    }

    /**
     * Same guard and action as onVpnConnected; only the "feature" value differs, so the
     * destination must read it to tell the cases apart.
     */
    override fun onLocationEnabled() {
        val controller = NavHostFragment.findNavController(this)
        if (controller.isCurrentDestination(R.id.mainScreenPager)) {
            controller.navigate(
                R.id.action_recommendation_to_browsingVpnConnected,
                bundleOf("feature" to LOCATION_READY_VPN_CONNECTION_REQUEST)
            )
        }
    }

    /**
     * Relies on viewLifecycleOwner, so call it only while the fragment has a view; otherwise the
     * fragment throws IllegalStateException.
     */
    fun observeIdentityState(controller: NavController) {
        identityViewModel.unverifiedItems.observeOnce(
            viewLifecycleOwner,
            QuickActionsObserver(controller, this, 1)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = NavHostFragment.findNavController(this)
        binding.apply {
            // Lets LiveData expressions in the layout update and stop with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner

            viewModel = networkViewModel
            setActionModel(activityViewModel)
            restrictionModel = browsingViewModel
            antivirusItem = dashboardViewModel
            identityItem = identityViewModel


            val identityFreeRestrictions =
                identityActionBinding
            identityFreeRestrictions.root.setOnClickListener(NavClickListener(controller, 0))

            val viewRunnable = PostActionsRunnable(
                binding = this,
                owner = this@QuickActionsFragment,
                controller = controller
            )
            // Queued on the main thread, so the runnable runs after onViewCreated returns, with
            // every binding field above already set.
            root.post(viewRunnable)
        }
    }

    override fun getScreenName(): String = "QuickActionsVPN"

    companion object {
        const val VPN_CONNECTION_REQUEST = 234
        const val LOCATION_READY_VPN_CONNECTION_REQUEST = 345
    }
}
