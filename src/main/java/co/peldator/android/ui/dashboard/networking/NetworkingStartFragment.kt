/*
 * Shows the networking start screen of the dashboard and wires its image, toggle and location
 * callback into navigation. On view creation it logs which area was shown and binds the layout to
 * the activity-level view model. If the fragment was opened from a notification, it also logs
 * that. Once location is enabled, it moves on to the connected screen.
 */
package co.peldator.android.ui.dashboard.networking

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.SectionType
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.peldator.android.R
import co.peldator.android.databinding.FragmentNetworkingStartBinding
import app.player.isCurrentDestination
import app.dashboard.listeners.NavClickListener
import app.dashboard.listeners.PermissionFragment
import app.dashboard.listeners.ToggleCheckListener
import androidx.core.os.bundleOf
import co.peldator.android.ui.utils.viewBinding

class NetworkingStartFragment : PermissionFragment(R.layout.fragment_networking_start) {

    val bind by viewBinding(FragmentNetworkingStartBinding::bind)

    override fun getScreenName() = "FeatureArea"

    /**
     * Navigation happens only while this fragment is still the current destination, so a late
     * location callback after the user has left does not fire an action that the new destination
     * may not define. The fixed int goes under the "feature" key.
     */
    override fun onLocationEnabled() {
        val navController = findNavController()
        if (navController.isCurrentDestination(R.id.networkingStartFragment)) {
            navController.navigate(R.id.action_networkingStart_to_browsingVpnConnected, Bundle().apply { putInt("feature", 345) }, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track the FeatureArea being shown
        val name = SectionType.NETWORK
        // Because name is fixed to NETWORK, this branch always logs shownAreaNetwork.
        when (name) {
            SectionType.IDENTITY -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaIdentity)
            SectionType.NETWORK -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaNetwork)
            SectionType.BROWSING -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaBrowsing)
            SectionType.DEVICE -> AnalyticsTracker.trackEvent(AnalyticsEvents.shownAreaDevice)
            else -> {}
        }

        // Tying bindings to the view lifecycle means LiveData observed by the layout stops
        // updating once the view is destroyed.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.viewModel = activityViewModel

        val navController = findNavController()
        bind.imageView.setOnClickListener(NavClickListener(navController, 8))
        // The toggle listener gets both the fragment and its nav controller, so checking the
        // switch can act on this screen and navigate.
        bind.bindingHolder.toggleSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, navController))

        // Propagate `open from notification app` event if source is from notification
        if (arguments?.getBoolean("FROM_NOTIFICATION") == true) {
            AnalyticsTracker.trackEvent(AnalyticsEvents.appOpenFromNotification, bundleOf("From" to "unprotectedWifi"))
        }
    }
}
