/*
 * Shows the private-browsing activation prompt. Both buttons share one listener class told apart
 * by an index, and the screen observes VPN status and restriction notices from the shared network
 * view model. Each new view logs a shown event with the "from" argument, and a companion check
 * reads whether the screen was shown from a boolean preference.
 */
package co.peldator.android.ui.dashboard.activation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.activation.ErrorToastObserver
import app.activation.PrivateBrowsingClickListener
import app.activation.PrivateBrowsingFragmentArgs
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.core.TaggedObserver
import app.dashboard.listeners.PermissionFragment
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.util2.getBoolPref
import co.peldator.android.R
import co.peldator.android.databinding.FragmentActivationPrivateBrowsingBinding

class ActivationPrivateBrowsingFragment :
    PermissionFragment(R.layout.fragment_activation_private_browsing) {

    val binding by viewBindingDelegate(FragmentActivationPrivateBrowsingBinding::bind)

    val args by navArgs<PrivateBrowsingFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            lifecycleOwner = viewLifecycleOwner
            viewModel = getNetworkViewModel()


            // Caps the animation at half its length.
            animationView.setMaxProgress(ACTIVATION_FOREGROUND_LOTTIE_MAX_PROGRESS)

            secondaryButton.setOnClickListener(
                PrivateBrowsingClickListener(this@ActivationPrivateBrowsingFragment, 0)
            )

            primaryButton.setOnClickListener(
                PrivateBrowsingClickListener(this@ActivationPrivateBrowsingFragment, 1)
            )
            getNetworkViewModel().vpnStatus.observe(
                viewLifecycleOwner,
                TaggedObserver(this@ActivationPrivateBrowsingFragment))

            getNetworkViewModel().restrictionNotice.observe(
                viewLifecycleOwner,
                ErrorToastObserver(view, 1)
            )
            val launchers = AnalyticsEvents.turnOnPrivateBrowsingShown
            val param = bundleOf("From" to args.from)
            AnalyticsTracker.trackEvent(launchers, param)
        }
    }

    /**
     * The screen name follows the navigation origin, so each caller is reported separately.
     */
    override fun getScreenName(): String = args.from

    companion object {
        private const val KEY_SHOWN = "ActivationPrivateBrowsingFragmentShown"
        private const val ACTIVATION_FOREGROUND_LOTTIE_MAX_PROGRESS = 0.5F

        /**
         * Returns false until the preference under KEY_SHOWN has been written.
         */
        fun hasBeenShown(context: Context): Boolean = context.getBoolPref(KEY_SHOWN, false)
    }
}

/**
 * Gives both activation fragments one accessor for the network view model held by
 * PermissionFragment.
 */
fun PermissionFragment.getNetworkViewModel() = networkViewModel
