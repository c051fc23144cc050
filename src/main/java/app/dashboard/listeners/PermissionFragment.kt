/*
 * Drives a chain of permission steps for VPN-backed features and shows dialogs when a step fails.
 * The chain checks location permission, then the network location provider, then VPN consent
 * through VpnService.prepare. Request codes 234 and 345 select the feature that runs once consent
 * exists: a restricted-content connection or secure Wi-Fi. Results come back through
 * onActivityResult and onRequestPermissionsResult, which either continue the chain, run the
 * feature and call the open hooks, or show a failure dialog. Subclasses supply getScreenName for
 * analytics.
 */
package app.dashboard.listeners

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.VpnService
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.BaseInjectFragment as BaseFragment
import app.browsing.BrowsingViewModel
import app.chat.list.ChatViewModel
import app.networking.NetworkingVM
import app.player.DialogBuilder
import app.util.AppInfoUtils
import co.peldator.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import vpn.model.VpnCity

/**
 * Base fragment that requests the VPN and location permissions and shows the dialogs
 * for their results.
 */
abstract class PermissionFragment(@LayoutRes layout: Int) : BaseFragment(layout) {
    /**
     * All three view models are activity-scoped and created lazily through viewModelFactory, so
     * they must not be read before injection sets that field. They are shared with other fragments
     * of the same activity.
     */
    protected val activityViewModel: NetworkingVM by activityViewModels { viewModelFactory }
    private val permissionViewModel: ChatViewModel by activityViewModels { viewModelFactory }
    val networkViewModel: BrowsingViewModel by activityViewModels { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * @return `true` only if permission is granted and no request is needed.
     */
    fun requestVpnPermission(requestCode: Int, city: VpnCity? = null, launch: Boolean = true): Boolean {
        // VpnService.prepare returns null once the user has consented to this app's VPN. In that
        // case the feature for the request code runs at once and true is returned; any other code
        // does nothing but still yields true. The onVpnConnected and onLocationEnabled hooks are
        // called only from onActivityResult, not on this path.
        val intent = VpnService.prepare(context) ?: return when (requestCode) {
            234 -> networkViewModel.connectRestrictedContent(city)
            345 -> activityViewModel.viewModelScope.launch { activityViewModel.enableSecureWifi() }
            else -> Unit
        }.let { true }

        // With launch set to false, no consent screen is shown, and the false result alone tells
        // the caller that consent is missing. The consent result returns under the same request
        // code.
        if (launch) startActivityForResult(intent, requestCode)
        return false
    }

    open fun onVpnConnected() {}

    fun checkLocationPermission() {
        val context = activity ?: return
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

        // If the permission is not granted, a dialog explains the request, and its bottom button
        // sends a preset chat message instead of continuing the chain.
        if (permission == PackageManager.PERMISSION_GRANTED) checkLocationService()
        else {
            val builder = DialogBuilder(requireContext())
            builder.titleView.setText(R.string.locationPermission_request_title)
            builder.setSubtitle(R.string.locationPermission_request_subtitle)
            builder.setTopButton(R.string.general_next_button, PermissionClickListener(this, 6))
            builder.setBottomButton(R.string.locationPermission_request_expert_button,
                DoneClickListener({ sendPresetMessage(getString(R.string.chat_preset_message_location_permission)) }, 0))
            builder.setIcon(R.drawable.ic_location)
            builder.dialog.show()

            AnalyticsTracker.trackEvent(AnalyticsEvents.letsAllowAccessToYourLocationShown)
        }
    }

    fun checkLocationService() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // A missing LocationManager counts as a disabled provider. When the network provider is
        // enabled, the chain moves on to VPN consent for secure Wi-Fi (345).
        if (manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            requestVpnPermission(345)
        } else {
            val builder = DialogBuilder(requireContext())
            builder.titleView.setText(R.string.networking_locationService_alert_secure_wifi_title)
            builder.setSubtitle(R.string.networking_locationService_alert_secure_wifi_description)
            builder.setTopButton(R.string.networking_locationService_alert_secure_wifi_button_go_to_settings,
                PermissionClickListener(this, 4))
            builder.setBottomButton(R.string.browsing_vpnConfig_alert_button_get_help,
                PermissionClickListener(this, 5))
            builder.setIcon(R.drawable.ic_location)
            builder.dialog.show()
        }
    }

    fun sendPresetMessage(text: String) {
        val controller = findNavController()
        // If the current destination lies outside the bottom-navigation graph, or there is none,
        // one back-stack entry is popped before the message is sent.
        if (!NavDestinations.allDestinationIds.contains(controller.currentDestination?.id)) {
            controller.popBackStack()
        }
        permissionViewModel.sendMessage(text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2345 re-runs the location permission check whatever the result code is, so the
        // chain restarts from its first step.
        if (requestCode == 2345) {
            checkLocationPermission()
        } else when (resultCode) {
            // Only codes 234 and 345 act on RESULT_OK. Code 234 connects with the view model's
            // currently selected city, not the city that was passed to requestVpnPermission.
            Activity.RESULT_OK -> when (requestCode) {
                234 -> {
                    networkViewModel.connectRestrictedContent(networkViewModel.selectedCity.get())
                    onVpnConnected()
                }
                345 -> {
                    activityViewModel.viewModelScope.launch { activityViewModel.enableSecureWifi() }
                    onLocationEnabled()
                }
            }
            // Any cancelled request other than 2345, including unknown codes, gets a failure
            // dialog. Code 234 uses the restricted-content texts and every other code uses the
            // secure Wi-Fi texts. Both buttons carry the request code, so a retry targets the same
            // feature.
            Activity.RESULT_CANCELED -> {
                val titleRes = if (requestCode != 234) {
                    R.string.networking_vpnConfig_alert_secure_wifi_title
                } else {
                    R.string.browsing_vpnConfig_alert_restrFreeContent_title
                }

                val subtitleRes = if (requestCode != 234) {
                    R.string.networking_vpnConfig_alert_secure_wifi_description
                } else {
                    R.string.browsing_vpnConfig_alert_restrFreeContent_description
                }
                val builder = DialogBuilder(requireContext())
                builder.titleView.setText(titleRes)
                builder.setSubtitle(subtitleRes)
                builder.setTopButton(
                    R.string.browsing_vpnConfig_alert_button_try_again,
                    ActionClickListener(requestCode, this, 0)
                )
                builder.setBottomButton(
                    R.string.browsing_vpnConfig_alert_button_get_help,
                    ActionClickListener(requestCode, this, 1)
                )
                builder.setIcon(R.drawable.ic_info_warning)
                builder.dialog.show()

                AnalyticsTracker.trackEvent(
                    AnalyticsEvents.uhOhShown,
                    bundleOf(
                        "Feature" to AppInfoUtils.typeLabel(requestCode),
                        "From" to getScreenName(),
                    )
                )
            }
        }
    }

    open fun onLocationEnabled() {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 151) {
            // An empty result array, which means the request was interrupted, counts as a denial.
            // When the permission is granted, VPN monitoring stops before the location-service
            // check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                activityViewModel.vpnManager.stopMonitoring()
                checkLocationService()
            } else {
                // The rationale check returns false once the user has chosen not to be asked
                // again. This branch therefore offers a retry (action 2), while the
                // permanent-denial branch offers the go-to-settings button (action 0). Actions 3
                // and 1 are the help buttons.
                if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val builder = DialogBuilder(requireContext())
                    builder.titleView.setText(R.string.networking_locationPermission_alert_secure_wifi_title)
                    builder.setSubtitle(R.string.networking_locationPermission_alert_secure_wifi_description)
                    builder.setTopButton(
                        R.string.browsing_vpnConfig_alert_button_try_again,
                        PermissionClickListener(this, 2)
                    )
                    builder.setBottomButton(
                        R.string.browsing_vpnConfig_alert_button_get_help,
                        PermissionClickListener(this, 3)
                    )
                    builder.setIcon(R.drawable.ic_info_warning)
                    builder.dialog.show()
                } else {
                    val builder = DialogBuilder(requireContext())
                    builder.titleView.setText(R.string.networking_locationPermission_deny_title)
                    builder.setSubtitle(R.string.networking_locationPermission_deny_description)
                    builder.setTopButton(
                        R.string.browsing_vpnConfig_alert_button_go_to_settings,
                        PermissionClickListener(this, 0)
                    )
                    builder.setBottomButton(
                        R.string.browsing_vpnConfig_alert_button_get_help,
                        PermissionClickListener(this, 1)
                    )
                    builder.setIcon(R.drawable.ic_info_warning)
                    builder.dialog.show()
                }
            }
        }
    }

    /**
     * This value is sent as "From" in the failure-dialog analytics event.
     */
    abstract fun getScreenName(): String
}
