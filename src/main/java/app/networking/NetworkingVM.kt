package app.networking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.analytics.EventTrackingSettings
import app.analytics.PushWooshDateEventSender
import app.util.AppUtils
import app.util2.getBoolPref
import app.util2.setBoolPref
import app.vpn.VpnManager
import co.peldator.android.vpn.VpnState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkingVM(app: Application, private val vpnManager: VpnManager) : AndroidViewModel(app) {

    @JvmField
    val vpnState: LiveData<VpnState>
    @JvmField
    val statusText: LiveData<String>

    init {
        vpnState = vpnManager.vpnStatus
        statusText = vpnManager.statusText
    }

    /**
     * Analytics are sent only for disconnects started from the settings screen; the disconnect
     * always runs.
     */
    fun disableSecureWifi(isSettingsScreen: Boolean) {
        if (isSettingsScreen) {
            AnalyticsTracker.trackEvent(
                AnalyticsEvents.disconnectClicked,
                AppUtils.toBundle(
                    Pair("From", "FeatureArea"),
                    Pair("Feature", "PublicWifi")
                )
            )

        }

        viewModelScope.launch {
            this@NetworkingVM.vpnManager.disconnect()
            vpnState.value
        }
    }

    fun enableSecureWifi() {
        viewModelScope.launch {
            // Starts no connection itself and reports connectFailed whenever the VPN is not
            // already connected.
            if (vpnManager.isConnected()) {
                val context = getApplication<Application>()
                // Reports only the first time public Wi-Fi protection is turned on
                if (EventTrackingSettings.enabled && !context.getBoolPref("PublicWifiTurnedOn")) {
                    // The flag is set before the event is sent, so a failed send is never retried.
                    context.setBoolPref("PublicWifiTurnedOn", true)

                    if (EventTrackingSettings.enabled) {
                        // GlobalScope keeps the send running after this ViewModel is cleared.
                        GlobalScope.launch { PushWooshDateEventSender.trackEventWithDate("PublicWifiTurnedOn") }
                    }
                }
            } else {
                AnalyticsTracker.trackEvent(
                    AnalyticsEvents.connectFailed,
                    AppUtils.toBundle(Pair("Feature", "PublicWifi"))
                )
            }
        }
    }
}
