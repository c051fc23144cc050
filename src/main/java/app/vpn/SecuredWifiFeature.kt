/*
 * Decides whether the VPN should run for an unsecured Wi-Fi network, and turns Wi-Fi and
 * connection changes into a VpnState. enable and onVpnConnectionChanged update the shared fields,
 * then call updateFeaturesStatusWithVpnStatus. That method works under the injected mutex: it
 * derives the state through isActive, publishes it to status and feeds the enabled flag into a
 * debounced signal. The previous state is kept so that the usage reset and analytics fire only on
 * transitions.
 */
package app.vpn

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import android.content.Context
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.common.ObservableValue
import app.repository.FeatureEnabledConsumer
import app.storage.UsageStatsSource
import app.wifi.security.WifiNetworkInfo
import co.peldator.android.R
import co.peldator.android.vpn.VpnState
import io.reactivex.subjects.PublishSubject
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vpn.model.VpnCity
import java.util.concurrent.TimeUnit

class SecuredWifiFeature(
    val app: Context,
    private val source: CountryDataSource,
    private val mutex: Mutex,
    private val usageStats: UsageStatsSource
) : VpnFeature {
    var enabled = false
    /**
     * SSID of the network the feature skips; it is cleared whenever a different network is
     * reported.
     */
    var ownerId = ""
    val status = MutableLiveData(VpnState.DISABLED)
    val currentVpnStatus: ObservableValue<WifiNetworkInfo> = ObservableValue(null)
    private val featureEnabledSignal = PublishSubject.create<Boolean>()
    private val tag = "SecuredWifiFeature"
    private var state = VpnState.DISABLED

    init {
        // Enabled-state updates are delivered after a 3 second debounce
        featureEnabledSignal
            .debounce(3, TimeUnit.SECONDS)
            .subscribe(FeatureEnabledConsumer(this))
    }

    override suspend fun isActive(): Boolean {

        if (!enabled) return false

        // Missing network info or a missing secured flag counts as secured, so the feature stays
        // inactive until an unsecured network is known.
        val wifiSecured = currentVpnStatus.value?.secured ?: true
        if (wifiSecured) return false

        // For example, ownerId "Cafe" with current SSID "Cafe" keeps the feature off on that
        // network.
        if (ownerId == currentVpnStatus.value?.ssid) return false

        return true
    }

    override suspend fun loadSettings(): VpnCity? = source.getCurrentCountry()

    override fun getConnectedDescription(context: Context): String =
        context.getString(R.string.vpn_feature_connected_by_wifiSecure)

    override suspend fun updateFeaturesStatusWithVpnStatus(connectionStatus: IKEv2ConnectionStatus?) {
        mutex.withLock {
            val newState = when {
                !enabled -> VpnState.DISABLED
                else -> when (isActive()) {

                    false -> VpnState.ENABLED

                    // A null status is treated as DISCONNECTED, which gives ENABLED, while
                    // NO_NETWORK, UNAUTHORIZED and missing permission still report CONNECTING.
                    true -> when (connectionStatus ?: IKEv2ConnectionStatus.DISCONNECTED) {
                        IKEv2ConnectionStatus.CONNECTING -> VpnState.CONNECTING
                        IKEv2ConnectionStatus.DISCONNECTED -> VpnState.ENABLED
                        IKEv2ConnectionStatus.CONNECTED -> VpnState.CONNECTED
                        IKEv2ConnectionStatus.NO_NETWORK -> VpnState.CONNECTING
                        IKEv2ConnectionStatus.UNAUTHORIZED -> VpnState.CONNECTING
                        IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED -> VpnState.CONNECTING
                    }
                }
            }
            // Usage is reset only on a step from a connecting state to a connected one, judged
            // against the previous state.
            if (state.isConnecting && newState.isConnected) {
                usageStats.resetWifiSecureUsed()
            }
            status.value = newState
            // Every update pushes the flag, but FeatureEnabledConsumer sees only the last value
            // once 3 seconds pass with no further push.
            featureEnabledSignal.onNext(enabled)
            if (state != newState && newState == VpnState.CONNECTED) {
                AnalyticsTracker.trackEvent(
                    AnalyticsEvents.connected,
                    bundleOf("Feature" to "PublicWifi")
                )
            }
            state = newState
        }
    }

    suspend fun enable(connectionStatus: IKEv2ConnectionStatus?) {
        enabled = true
        updateFeaturesStatusWithVpnStatus(connectionStatus)
        usageStats.resetWifiSecureEnabled()
    }

    suspend fun onVpnConnectionChanged(wifiInfo: WifiNetworkInfo?, connectionStatus: IKEv2ConnectionStatus?) {
        // Leaving the owner network clears ownerId, so returning to that network later no longer
        // exempts it.
        if (wifiInfo?.ssid != ownerId) {
            ownerId = ""
        }

        currentVpnStatus.value = wifiInfo
        updateFeaturesStatusWithVpnStatus(connectionStatus)
    }


}
