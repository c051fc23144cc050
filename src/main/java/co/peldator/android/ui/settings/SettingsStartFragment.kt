/*
 * Builds the main settings screen. It binds LicenseVm to the layout, observes the repository's
 * status, gives each row a click handler, restores a stored switch state and installs the callback
 * that decides what a license tap does. The four view models are shared with the hosting activity
 * and created through the injected factory, so injection must finish before any of them is first
 * read. Tapping a license does one of four things: it syncs an unverified purchase, opens Play
 * Store subscription management, requests the license for the home target, or opens the pricing
 * screen.
 */
package co.peldator.android.ui.settings

import app.settings.actions.FirebaseInstallationsClickListener
import app.settings.actions.SettingsStartClickListener
import app.settings.actions.SettingsStartObserver
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.browsing.BrowsingViewModel
import app.browsing.SwitchChangeListener
import app.buy.BuyNowPricingFragment
import app.callbacks.ClickHandler
import app.callbacks.ResultObserver
import app.chat.list.ChatViewModel
import co.peldator.android.R
import co.peldator.android.databinding.FragmentSettingsStartBinding
import app.common.LogoutHandler
import app.player.BaseInjectFragment
import app.player.isCurrentDestination
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import javax.inject.Inject
import kotlin.jvm.internal.Ref.IntRef
import license.LicenseUiCallback
import license.LicenseUiInfo
import license.LicenseVm
import app.networking.NetworkingVM
import app.util2.getBoolPref
import app.repository.NavigationTarget
import app.repository.SettingsRepo

class SettingsStartFragment : BaseInjectFragment(R.layout.fragment_settings_start) {
    /**
     * JvmName keeps the getter callable as getBinding from Java code.
     */
    @get:JvmName("getBinding") val bind by viewBindingDelegate(FragmentSettingsStartBinding::bind)
    val profileViewModel: BrowsingViewModel by activityViewModels { viewModelFactory }
    val settingsViewModel: NetworkingVM by activityViewModels { viewModelFactory }
    val licenseViewModel: LicenseVm by activityViewModels { viewModelFactory }
    val subscriptionViewModel: ChatViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userProfileRepo: SettingsRepo

    @Inject
    lateinit var logOutHandler: LogoutHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData expressions in the layout that are bound to
        // licenseViewModel would not update.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.settings = licenseViewModel
        userProfileRepo.observeStatus().observe(
            viewLifecycleOwner,
            SettingsStartObserver(this@SettingsStartFragment, 0),
        )

        bind.rootLayout.clipToOutline = true
        // Each SettingsStartClickListener takes this fragment plus a code. Codes 2 through 9, then
        // 0 and 1, are each used exactly once across ten views, so the code alone separates their
        // actions.
        bind.iconImage.setOnClickListener(
            SettingsStartClickListener(
                this,
                2,
            ),
        )
        bind.containerLayout.setOnClickListener(
            SettingsStartClickListener(
                this,
                3,
            ),
        )
        // Tap counter shared with ClickHandler; it starts at 0.
        val ref = IntRef()
        // A fresh counter is made on every view creation, so taps counted by ClickHandler do not
        // survive a view rebuild.
        bind.titleText.setOnClickListener(ClickHandler(ref, this))
        bind.label5Text.setOnClickListener(
            SettingsStartClickListener(
                this,
                4,
            ),
        )
        bind.hintText.setOnClickListener(
            SettingsStartClickListener(
                this,
                5,
            ),
        )
        bind.label4Text.setOnClickListener(
            SettingsStartClickListener(
                this,
                6,
            ),
        )
        bind.summaryText.setOnClickListener(
            SettingsStartClickListener(
                this,
                7,
            ),
        )
        bind.errorText.setOnClickListener(
            SettingsStartClickListener(
                this,
                8,
            ),
        )
        bind.label1Text.setOnClickListener(
            SettingsStartClickListener(
                this,
                9,
            ),
        )
        bind.label3Text.setOnClickListener(FirebaseInstallationsClickListener.instance)
        bind.label2Text.setOnClickListener(
            SettingsStartClickListener(
                this,
                0,
            ),
        )
        // The stored value is applied before the listener is attached, so restoring it does not
        // fire SwitchChangeListener.
        bind.toggleSwitch.isChecked = requireContext().getBoolPref("show_inst_webview", false)
        bind.toggleSwitch.setOnCheckedChangeListener(SwitchChangeListener(this))
        bind.footerText.setOnClickListener(
            SettingsStartClickListener(
                this,
                1,
            ),
        )
        // The callback uses viewLifecycleOwner and findNavController, so it must run only while
        // this fragment's view exists.
        licenseViewModel.activeRequest = object : LicenseUiCallback {
            override fun onLicenseClick(license: LicenseUiInfo) {
                if (!license.isVerified) {
                    // The observer is attached before the sync starts, so it is in place for the
                    // result.
                    licenseViewModel.syncing.observe(
                        viewLifecycleOwner,
                        ResultObserver(
                            this@SettingsStartFragment,
                            license,
                        ),
                    )
                    licenseViewModel.syncPurchaseToServer()
                } else if (license.isGoogleSubscription) {
                    // Opens the Play Store subscription management page for this app
                    val context = this@SettingsStartFragment.context
                    // context is null once the fragment is detached; in that case the tap does
                    // nothing.
                    if (context != null) {
                        val url = String.format(
                            "https://play.google.com/store/account/subscriptions?package=%s",
                            context.packageName,
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        context.startActivity(intent)
                    }
                } else {
                    val navController = findNavController()
                    // Skips navigation if the controller has already left this screen, for example
                    // after a second fast tap.
                    if (navController.isCurrentDestination(R.id.settingsStartFragment)) {
                        // Reads as (not trial and not expired) or has a partner. For example, a
                        // running trial with no partner fails and goes to pricing, while any
                        // license with a partner requests the home target.
                        if (!license.isTrial && !license.isExpired || license.hasPartner()) {
                            licenseViewModel.requestLicense(NavigationTarget.HOME).observe(
                                viewLifecycleOwner,
                                SettingsStartObserver(this@SettingsStartFragment, 1),
                            )
                        } else {
                            // Only an expired trial logs Expired; a running trial, or an expired
                            // non-trial license, logs Active.
                            val event = if (license.isExpired && license.isTrial) "Expired" else "Active"
                            val arg2 = bundleOf(Pair("Trial", event))
                            AnalyticsTracker.trackEvent(
                                AnalyticsEvents.settingsSubscribeClicked,
                                arg2,
                            )
                            navController.navigate(
                                BuyNowPricingFragment.resolveDestinationId(requireContext()),
                                bundleOf(
                                    Pair("From", "Settings"),
                                ),
                                BuyNowPricingFragment.createNavOptions(),
                            )
                        }
                    }
                }
            }
        }
        // Logged on every view creation, including when the screen returns from the back stack.
        AnalyticsTracker.trackEvent(AnalyticsEvents.settingsScreenShown)
    }
}
