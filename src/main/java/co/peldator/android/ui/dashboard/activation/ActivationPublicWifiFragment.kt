/*
 * Shows the public Wi-Fi activation screen. It binds the activity-wide view model to the layout
 * and wires both buttons to a shared click-listener type. It observes VPN state for as long as the
 * view lives and logs a shown event tagged with the navigation origin.
 */
package co.peldator.android.ui.dashboard.activation

import app.activation.PublicWifiClickListener
import app.activation.PublicWifiFragmentArgs
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import co.peldator.android.R
import co.peldator.android.databinding.FragmentActivationPublicWifiBinding
import app.core.TaggedObserver
import app.dashboard.listeners.PermissionFragment
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate

class ActivationPublicWifiFragment :
    PermissionFragment(
        R.layout.fragment_activation_public_wifi
    ) {

    val arg: PublicWifiFragmentArgs by navArgs()

    val bind: FragmentActivationPublicWifiBinding by viewBindingDelegate(FragmentActivationPublicWifiBinding::bind)

    override fun getScreenName(): String {
        // The screen name comes from the navigation argument, so this fragment reports under
        // whatever origin opened it.
        return arg.from
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets LiveData expressions in the layout update with the view
        // and stop when the view is destroyed.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.setViewModel(activityViewModel)

        // Playback is capped at progress 0.5, so only the first half of the animation runs.
        bind.animationView.setMaxProgress(0.5f)
        bind.animationView.setImageAssetsFolder("images/activation_public_wifi")
        // Both buttons use the same listener class with this fragment and differ only in the int
        // code, 0x00 here and 0x01 for the primary button.
        bind.secondaryButton.setOnClickListener(PublicWifiClickListener(this, 0x00))
        bind.primaryButton.setOnClickListener(PublicWifiClickListener(this, 0x01))
        activityViewModel.vpnState
            .observe(viewLifecycleOwner, TaggedObserver(this))
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.turnOnPublicWiFiShown,
            bundleOf("From" to arg.from)
        )
    }

    companion object
}
