/*
 * Drives an IKEv2 VPN connection from two feature handlers, restricted content and secured Wi-Fi,
 * kept in a priority list. Public calls and Wi-Fi or license events switch a handler's enabled
 * flag, push the current connection status to it, then call changeVpnState. changeVpnState
 * disconnects when no handler is active; otherwise it connects to one of the IPs of the first
 * active handler's city. dispatchStatus passes a reported status to every handler. Both handlers
 * share one Mutex and the usage source, and each read of connectionDuration adds elapsed connected
 * time to that source.
 */
package app.vpn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.breach.dao.ReportDao
import app.common.ScreenCallbacks
import app.repository.ChatMessageStore
import app.repository.ConnectionStatusObserver
import app.repository.LicenseRepo
import app.storage.UsageStatsSource
import app.wifi.security.UnsecuredConnectionDetector
import app.wifi.security.WifiNetworkInfo
import app.wifi.security.WifiStateListener
import android.content.Context
import co.peldator.android.R
import co.peldator.android.vpn.NetworkState
import co.peldator.android.vpn.VpnState
import ikev2.network.sdk.config.IKEv2ConnectionConfiguration
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.network.vpn.IKEv2VPNManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import vpn.model.UsedVpnCountry
import vpn.model.VpnCity
import vpn.model.VpnIp

/**
 * Passes itself to the restricted-content feature as its country source.
 */
class VpnManagerImpl constructor(
    private val app: Context,
    private val serverRepository: ChatMessageStore,
    private val dao: ReportDao,
    private val dataUsage: UsageStatsSource,
    licenseRepo: LicenseRepo,
    private val vpnNotifier: ScreenCallbacks
) : VpnManager, CountryDataSource {

    private val ikev2Manager = IKEv2VPNManager(app)
    /**
     * Last status accepted by dispatchStatus; it starts null and stays unchanged when a CONNECTING
     * update is dropped.
     */
    private var lastStatus: IKEv2ConnectionStatus? = null

    /**
     * IP and description from the last connect request; changeVpnState compares them so it doesn't
     * reconnect to the same target.
     */
    private var connectedRegion: VpnIp? = null
    private var connectedAddress: String? = null
    /**
     * Start of the current usage interval; 0 means the timer hasn't started, so connectionDuration
     * adds nothing.
     */
    private var lastUpdateMillis = 0L
    /**
     * SupervisorJob keeps one failed coroutine launched here from cancelling the others; work runs
     * on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val mutex = Mutex()
    private val networkMonitor = UnsecuredConnectionDetector(app)

    private val restrictedHandler = RestrictedContentFeature(
        countrySource = this,
        mutex = mutex,
        countryStore = dao,
        vpnController = dataUsage
    )
    private val secureWifiHandler =
        SecuredWifiFeature(app, this, mutex, dataUsage)
    /**
     * Order is priority: changeVpnState serves the first active handler, so restricted content
     * wins over secured Wi-Fi.
     */
    private val stateHandlers: ArrayList<VpnFeature> = arrayListOf(
        restrictedHandler,
        secureWifiHandler
    )

    init {
        ikev2Manager.getConnectionObservable()
            .subscribe(ConnectionStatusObserver(this))

        // Each Wi-Fi change reports the network, or null when it is gone, to the secured-Wi-Fi
        // feature along with the current VPN status. It then re-evaluates which connection is
        // needed.
        val wifiListener = object : WifiStateListener {

            override fun onDisconnected() {
                scope.launch {
                    secureWifiHandler.onVpnConnectionChanged(
                        wifiInfo = null,
                        connectionStatus = currentStatus()
                    )
                    changeVpnState()
                }
            }

            override fun onConnected(wifi: WifiNetworkInfo?) {
                scope.launch {
                    secureWifiHandler.onVpnConnectionChanged(
                        wifiInfo = wifi,
                        connectionStatus = currentStatus()
                    )
                    changeVpnState()
                }
            }
        }
        networkMonitor.listeners.add(wifiListener)
        // The listener only hears later changes, so an existing Wi-Fi connection is replayed once
        // at startup.
        if (networkMonitor.connected) {
            wifiListener.onConnected(networkMonitor.currentWifi)
        }
        scope.launch {
            // An expired license forces a disconnect and then a fresh connect request, and each
            // one re-runs changeVpnState.
            licenseRepo.licenseFlow().collect { license ->
                if (license.isExpired()) {
                    disconnect()
                    connect()
                }
            }
        }

    }

    /**
     * Each read builds a new mapping, so observers should keep a single instance.
     */
    override val statusText: LiveData<String>
        get() = secureWifiHandler.currentVpnStatus.liveData.map(
            VpnUserIdMapper()::apply
        )

    /**
     * Turns off the secured-Wi-Fi feature and re-evaluates; the tunnel drops only if no handler is
     * still active.
     */
    override suspend fun disconnect() {
        val status = currentStatus()
        secureWifiHandler.enabled = false
        secureWifiHandler.updateFeaturesStatusWithVpnStatus(status)
        changeVpnState()
    }

    /**
     * Enables the restricted-content feature on trial and keeps it only if changeVpnState returns
     * true, which it also does after disconnecting when no handler is active. On false the feature
     * is disabled again with a freshly read status, and false is returned.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        return restrictedHandler.let { handler ->
            val status = currentStatus()
            handler.enabled = true
            handler.updateFeaturesStatusWithVpnStatus(status)
            if (changeVpnState()) {
                true
            } else {
                val status = currentStatus()
                handler.enabled = false
                handler.updateFeaturesStatusWithVpnStatus(status)
                false
            }
        }
    }

    /**
     * Same try-and-roll-back pattern as isFeatureEnabled, for the secured-Wi-Fi feature, switched
     * on through enable().
     */
    override suspend fun isConnected() = secureWifiHandler.let { handler ->
        handler.enable(currentStatus())
        if (changeVpnState()) {
            true
        } else {
            val status = currentStatus()
            handler.enabled = false
            handler.updateFeaturesStatusWithVpnStatus(status)
            false
        }
    }

    /**
     * Disables restricted content, re-evaluates, then notifies the screen callbacks with the given
     * id.
     */
    override suspend fun selectServer(id: Int) {
        val status = currentStatus()
        restrictedHandler.enabled = false
        restrictedHandler.updateFeaturesStatusWithVpnStatus(status)
        changeVpnState()
        vpnNotifier.showRange(id, 2)
    }

    override val servers: LiveData<List<UsedVpnCountry>>
        get() = dao.observeReports()

    override val vpnStatus: LiveData<VpnState>
        get() = secureWifiHandler.status

    override suspend fun getCountries(): List<VpnCity> = serverRepository.loadMessages()

    override suspend fun reset() {
        lastUpdateMillis = System.currentTimeMillis()
    }

    suspend fun resetUsageTimer() {
        lastUpdateMillis = System.currentTimeMillis()
    }

    /**
     * Disables restricted content and re-evaluates. If secured Wi-Fi is on and its current value
     * is an unsecured network, it first stores that network's SSID as ownerId, or an empty string
     * if it has none.
     */
    override suspend fun connect() {
        restrictedHandler.let { handler ->
            val status = currentStatus()
            handler.enabled = false
            handler.updateFeaturesStatusWithVpnStatus(status)
            if (secureWifiHandler.enabled) {
                secureWifiHandler
                    .let {
                        it.currentVpnStatus.value as WifiNetworkInfo?
                    }
                    ?.let {
                        if (!it.secured) {
                            secureWifiHandler.ownerId = it.ssid ?: ""
                        }
                    }
            }

            changeVpnState()
        }
    }

    override val vpnError: LiveData<NetworkState> get() = restrictedHandler.statusLiveData

    /**
     * Reading has a side effect: while connected with a started timer, the time since the last
     * read goes into the usage store and the timer restarts. Example: a timer at 10,000 ms read at
     * 13,000 ms adds 3,000 ms, then the stored total is returned.
     */
    override val connectionDuration: Long get() {
        if (isVpnConnected() && lastUpdateMillis != 0L) {
            val currentMillis = System.currentTimeMillis()
            dataUsage.addVpnUsedTime(currentMillis - lastUpdateMillis)
            lastUpdateMillis = System.currentTimeMillis()
        }
        return dataUsage.getVpnUsedTime()
    }

    /**
     * First city flagged connected, or null when none is.
     */
    override suspend fun getCurrentCountry(): VpnCity? {
        return getCountries().find { it.connected }
    }

    /**
     * Selects the city on the restricted-content feature, then tries to enable that feature.
     */
    override suspend fun canUseServer(city: VpnCity?): Boolean {
        restrictedHandler.changeCountry(city)
        return isFeatureEnabled()
    }

    /**
     * Only while Wi-Fi is connected, reports the current network to the detector again.
     */
    override fun stopMonitoring() {
        if (networkMonitor.connected) {
            networkMonitor.onWifiConnected(networkMonitor.findCurrentWifi())
        }
    }

    override val favoriteServers: LiveData<List<VpnCity>> get() = serverRepository.observeMessages()

    /**
     * Set in connectToRegion just before the connect call is made.
     */
    override val currentServer = MutableLiveData<VpnCity?>()

    // A CONNECTING update that directly follows NO_NETWORK is ignored.
    suspend fun dispatchStatus(status: IKEv2ConnectionStatus) {
        // lastStatus isn't updated when an update is dropped, so every CONNECTING after NO_NETWORK
        // is dropped until some other status arrives. Handlers are updated in list order.
        if (lastStatus == null || lastStatus != IKEv2ConnectionStatus.NO_NETWORK || status != IKEv2ConnectionStatus.CONNECTING) {
            lastStatus = status
            for (handler in stateHandlers) {
                handler.updateFeaturesStatusWithVpnStatus(status)
            }
        }
    }

    /**
     * Returns true after disconnecting when no handler is active, or when a region exists for the
     * first active handler, connecting only if needed. Returns false when no region can be picked
     * or connectToRegion finds no credentials.
     */
    suspend fun changeVpnState(): Boolean {
        if (stateHandlers.none { it.isActive() }) {
            ikev2Manager.disconnect()
            return true
        } else {
            val handler = stateHandlers.filter { it.isActive() }.firstOrNull() ?: return false
            val city = handler.loadSettings()
            // ips must not be empty when present, since random() throws on an empty list. A region
            // still in the list is kept while connected; otherwise the pick is random.
            val region = connectedRegion?.takeIf { isVpnConnected() && city?.ips?.contains(it) == true }
                ?: city?.ips?.random()
            val address = handler.getConnectedDescription(app)
            // Any status but DISCONNECTED counts as connected here, so a CONNECTING tunnel to the
            // same region and address isn't restarted.
            if (region != null && (!isVpnConnected()
                            || connectedRegion != region
                            || connectedAddress != address)
            ) {
                return connectToRegion(
                    region = region,
                    address = address,
                    server = city
                )
            }
            return region != null
        }
    }

    /**
     * Returns false without changing state when getSummary yields no credentials. Otherwise it
     * issues the connect request, records the target and returns true without waiting for the
     * outcome.
     */
    suspend fun connectToRegion(region: VpnIp, address: String, server: VpnCity?): Boolean {
        val vpnCreds = serverRepository.getSummary() ?: return false
        val connectAddress = region.ipAddr
        currentServer.value = server
        // Notification icon for each connection status; NO_NETWORK, UNAUTHORIZED and DISCONNECTED
        // share one icon.
        val statusIcons = arrayListOf(
            IKEv2ConnectionStatus.CONNECTED to R.drawable.ic_notification_ok,
            IKEv2ConnectionStatus.CONNECTING to R.drawable.ic_notification_connecting,
            IKEv2ConnectionStatus.NO_NETWORK to R.drawable.ic_notification_not_ok,
            IKEv2ConnectionStatus.UNAUTHORIZED to R.drawable.ic_notification_not_ok,
            IKEv2ConnectionStatus.DISCONNECTED to R.drawable.ic_notification_not_ok
        )
        ikev2Manager.connect(
            IKEv2ConnectionConfiguration(
                "Vpn",
                "com.example.vpn",
                vpnCreds.username,
                vpnCreds.password,
                connectAddress,
                "com.example.vpn",
                null,
                address,
                statusIcons
            )
        )
        connectedRegion = region
        connectedAddress = address
        return true
    }

    /**
     * UNAUTHORIZED and NO_NETWORK also count as connected.
     */
    private fun isVpnConnected(): Boolean = currentStatus() != IKEv2ConnectionStatus.DISCONNECTED
    /**
     * No current connection is reported as DISCONNECTED.
     */
    private fun currentStatus(): IKEv2ConnectionStatus =
        ikev2Manager.getCurrentConnection()?.connectionStatus
            ?: IKEv2ConnectionStatus.DISCONNECTED

}
