package app.vpn

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.browsing.BrowsingViewModel
import app.browsing.ConnectionSubtitleMapper
import app.browsing.PauseSafeWebAction
import app.common.LogoutHandler
import app.common.ScreenCallbacks
import app.common.UpdateProgramState
import app.databinding.WifiSecureBinding
import app.net.AccountApi
import app.net.AuthTokenStore
import app.net.DeviceApi
import app.net.VpnApi
import app.network.RetrofitBuilder
import app.networking.NetworkingVM
import app.repository.AuthRepoImpl
import app.repository.DeviceRepoImpl
import app.repository.ScheduleInterval
import app.repository.SignUpResult
import app.repository.UserProfileRepoImpl
import app.repository.VpnRepoImpl
import app.storage.UsageStats
import co.peldator.android.R
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.vpn.NetworkState
import co.peldator.android.vpn.NotificationActionReceiver
import co.peldator.android.vpn.VpnState
import co.peldator.android.vpn.WaitingService
import co.peldator.backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import ikev2.network.sdk.entities.IKEv2Connection
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.network.vpn.BaseIKEv2VPNManager
import ikev2.network.sdk.network.vpn.IKEv2VPNService
import ikev2.network.sdk.network.vpn.ShadowVpnBuilder
import injection.Injector
import injection.InjectorHolder
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.shadows.ShadowWifiInfo
import vpn.model.VpnCity

/**
 * The VPN and Wi-Fi jobs at the view-model level: BrowsingViewModel and NetworkingVM over the real
 * VpnManagerImpl, built as app/di builds it (VpnRepoImpl on the backend stand-in, Room's vpnDao,
 * UsageStats, AuthRepoImpl as the licence source), down to the IKEv2 service and its engine
 * stand-in. The test application only injects NotificationActionReceiver, as App's injector does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VpnJobsTest.TestApp::class, shadows = [ShadowVpnBuilder::class])
class VpnJobsTest {
    class TestApp : Application(), InjectorHolder {
        lateinit var vpnManager: VpnManager
        override fun androidInjector() = object : Injector<Any> {
            override fun injectMembers(instance: Any) {
                (instance as NotificationActionReceiver).vpnManager = vpnManager
            }
        }
    }

    /** What app/common/SecurityWorkScheduler is asked to schedule (it builds with App). */
    private class Scheduled : ScreenCallbacks {
        val vpnStarts = mutableListOf<Pair<Int, Int>>()
        override fun showRange(fromDate: Int, toDate: Int) { vpnStarts += fromDate to toDate }
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showProfile(data: ScheduleInterval) {}
        override fun showEmpty() {}
        override fun showRetry() {}
    }

    private val server = BackendServer()
    private val app = RuntimeEnvironment.getApplication() as TestApp
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val rxClock = TestScheduler()
    private val scheduled = Scheduled()
    private lateinit var tokens: AuthTokenStore
    private lateinit var auth: AuthRepoImpl
    private lateinit var manager: VpnManagerImpl
    private lateinit var wifiCallback: ConnectivityManager.NetworkCallback
    private var service: ServiceController<IKEv2VPNService>? = null
    private var networkId = 1

    @Before
    fun setUp() = runBlocking {
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        // As App.onCreate sets up analytics and the engine
        AppHolder.appContext = app
        AnalyticsTracker.ctx = app
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        EventDaoHolder.dao = db.taskDao()
        BaseIKEv2VPNManager.initialize(app)
        BaseIKEv2VPNManager.connectionSubject.onNext(IKEv2Connection.createWithConnectionStatus(IKEv2ConnectionStatus.DISCONNECTED))
        ShadowVpnService.setPrepareResult(null)  // the user has allowed the VPN
        RxJavaPlugins.setComputationSchedulerHandler { rxClock }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        tokens = AuthTokenStore(app)
        val logout = object : LogoutHandler {
            override fun onClearAllData() {}
            override fun openLoginScreen() {}
            override suspend fun clear(isFirst: Boolean) {}
        }
        val retrofit = RetrofitBuilder(tokens, logout).getRetrofit(false)
        val devices = DeviceRepoImpl(retrofit.create(DeviceApi::class.java), tokens, app)
        val profiles = UserProfileRepoImpl(retrofit.create(AccountApi::class.java), app, object : UpdateProgramState {
            override fun isUpdateShown() = false
            override fun observeUpdateShown() = flowOf(false)
        })
        auth = AuthRepoImpl(retrofit.create(AccountApi::class.java), tokens, app, devices, profiles, db.authDao())
        assertEquals(SignUpResult.OK, auth.registerUser("ann@example.com", "secret1", "Ann", true))
        manager = VpnManagerImpl(app, VpnRepoImpl(app, retrofit.create(VpnApi::class.java)), db.vpnDao(), UsageStats(app), auth, scheduled)
        app.vpnManager = manager
        wifiCallback = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()
        // The stored licence reaches the manager once, as at the app's start.
        onMain { auth.licenseFlow().first() }
        idle()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        server.stop()
        System.clearProperty("peldator.backend")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (its clock too, for the server list's first wait) until [done]. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        val result = CoroutineScope(Dispatchers.Main).async(block = block)
        await { result.isCompleted }
        return result.getCompleted()
    }

    private fun <T> LiveData<T>.watched(): LiveData<T> = apply { observeForever {} }

    private fun engineStatus() = BaseIKEv2VPNManager.connectionSubject.value!!.connectionStatus

    private fun serverIp() = app.getSharedPreferences("preferences", 0).getString("serverIP", null)

    /** Hands the intents the app started for the IKEv2 service to it, as Android would. */
    private fun deliverToEngine() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != IKEv2VPNService::class.java.name) continue
            service = (service?.withIntent(intent) ?: Robolectric.buildService(IKEv2VPNService::class.java, intent).create())
                .also { it.startCommand(0, 1) }
            idle()
        }
        idle()
    }

    private fun city(name: String): VpnCity = onMain { manager.getCountries() }.single { it.name == name }

    /** The phone joins a Wi-Fi network; without location permission Android hides its name. */
    private fun joinWifi(ssid: String?, capabilities: String) {
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid ?: "<unknown ssid>") })
        wifi.setScanResults(if (ssid == null) emptyList() else listOf(ScanResult().also {
            it.SSID = ssid
            it.capabilities = capabilities
        }))
        val network = ShadowNetwork.newInstance(networkId++)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkCapabilities(network, caps)
        wifiCallback.onAvailable(network)
        idle()
    }

    @Test
    fun privateBrowsingConnectsToTheChosenCountryAndRemembersIt() {
        val vm = BrowsingViewModel(app, manager)
        val status = vm.vpnStatus.watched()
        val recent = vm.recentCountries.watched()
        val tokyo = city("Tokyo")
        vm.connectRestrictedContent(tokyo)
        await { shadowOf(app).peekNextStartedService() != null }
        assertEquals("203.0.113.30", serverIp())
        assertEquals(tokyo, vm.connectedCity.value)
        deliverToEngine()
        assertEquals(IKEv2ConnectionStatus.CONNECTED, engineStatus())
        assertEquals(NetworkState.ENABLED, status.value)
        assertEquals(false, vm.restrictionNotice.value)
        assertEquals(listOf(tokyo.code), recent.value?.map { it.code })

        // Another country moves the tunnel to that region.
        vm.connectRestrictedContent(city("New York"))
        await { shadowOf(app).peekNextStartedService() != null }
        assertEquals("198.51.100.20", serverIp())
        deliverToEngine()
        assertEquals(NetworkState.ENABLED, status.value)
    }

    @Test
    fun withoutVpnCredentialsTheConnectionFailsWithANotice() {
        val vm = BrowsingViewModel(app, manager)
        val tokyo = city("Tokyo")
        tokens.clearTokens()
        vm.connectRestrictedContent(tokyo)
        await { vm.restrictionNotice.value == true }
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(IKEv2ConnectionStatus.DISCONNECTED, engineStatus())
    }

    @Test
    fun privateBrowsingIsTurnedOffBySwitchDialogPauseAndAnExpiredLicence() {
        val vm = BrowsingViewModel(app, manager)
        val status = vm.vpnStatus.watched()
        val tokyo = city("Tokyo")
        fun connect() {
            vm.connectRestrictedContent(tokyo)
            await { shadowOf(app).peekNextStartedService() != null }
            deliverToEngine()
            assertEquals(NetworkState.ENABLED, status.value)
        }
        fun assertOff(path: String) {
            await { shadowOf(app).peekNextStartedService() != null }
            deliverToEngine()
            assertEquals(path, IKEv2ConnectionStatus.DISCONNECTED, engineStatus())
            assertEquals(path, NetworkState.DISABLED, status.value)
        }
        connect()
        vm.disconnectRestrictedContent()  // the start screen's switch
        assertOff("switch")
        connect()
        vm.disconnectSafeWeb()  // the disconnect dialog's "turn off"
        assertOff("dialog")

        // Pause for 15: off now, and StartVpnWorker (input "future" 2) is scheduled in 15 minutes.
        connect()
        onMain { PauseSafeWebAction(vm, 15).invoke(this) }
        assertOff("pause")
        assertEquals(listOf(15 to 2), scheduled.vpnStarts)
        // What the worker then calls brings the remembered country back.
        assertTrue(onMain { manager.isFeatureEnabled() })
        deliverToEngine()
        assertEquals("203.0.113.30", serverIp())
        assertEquals(NetworkState.ENABLED, status.value)

        // The licence server refuses, so a licence refresh finds it expired: the VPN goes off.
        runBlocking { auth.fetchLicense(true) }
        assertOff("licence")
    }

    @Test
    fun publicWifiProtectionConnectsOnOpenNetworksOnly() {
        val vm = NetworkingVM(app, manager)
        val state = vm.vpnState.watched()
        val ssid = vm.statusText.watched()
        vm.enableSecureWifi()
        idle()
        assertEquals(VpnState.ENABLED, state.value)

        // Without location permission the network's name is hidden, so nothing connects ...
        joinWifi(null, "")
        assertEquals(VpnState.ENABLED, state.value)
        assertNull(shadowOf(app).peekNextStartedService())
        // ... until the permission is granted and the screen asks the manager to look again.
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Cafe") })
        wifi.setScanResults(listOf(ScanResult().also { it.SSID = "Cafe"; it.capabilities = "[ESS]" }))
        vm.vpnManager.stopMonitoring()
        await { shadowOf(app).peekNextStartedService() != null }
        deliverToEngine()
        assertEquals(VpnState.CONNECTED, state.value)
        assertEquals("Cafe", ssid.value)
        // The recommended server: the city with the heaviest server in the list.
        assertTrue(serverIp() in setOf("192.0.2.10", "192.0.2.11"))

        // A secured network needs no tunnel; the next open one gets it again.
        joinWifi("Home", "[WPA2-PSK-CCMP][ESS]")
        deliverToEngine()
        assertEquals(IKEv2ConnectionStatus.DISCONNECTED, engineStatus())
        assertEquals(VpnState.ENABLED, state.value)
        joinWifi("Airport", "[ESS]")
        await { shadowOf(app).peekNextStartedService() != null }
        deliverToEngine()
        assertEquals(VpnState.CONNECTED, state.value)
        assertEquals("Airport", ssid.value)

        vm.disableSecureWifi(true)
        idle()
        deliverToEngine()
        assertEquals(VpnState.DISABLED, state.value)
        assertEquals(IKEv2ConnectionStatus.DISCONNECTED, engineStatus())
    }

    /** Secure Wi-Fi turned on while an open network is joined: the tunnel connects. Answers the feature's state. */
    private fun protectedOnAnOpenWifi(): LiveData<VpnState> {
        val vm = NetworkingVM(app, manager)
        val state = vm.vpnState.watched()
        joinWifi("Cafe", "[ESS]")
        vm.enableSecureWifi()
        await { shadowOf(app).peekNextStartedService() != null }
        deliverToEngine()
        assertEquals(VpnState.CONNECTED, state.value)
        return state
    }

    @Test
    fun aWpa3OnlyNetworkCountsAsSecured() {
        val state = protectedOnAnOpenWifi()

        // A WPA3 network lists only RSN and SAE in its capabilities.
        joinWifi("Home", "[RSN-SAE-CCMP][ESS]")
        deliverToEngine()
        assertEquals(IKEv2ConnectionStatus.DISCONNECTED, engineStatus())
        assertEquals(VpnState.ENABLED, state.value)
    }

    @Test
    fun theWifiNotificationsDisableActionTurnsProtectionOff() {
        val state = protectedOnAnOpenWifi()

        // The feature's state settles for 3 s, then its ongoing notification is shown.
        rxClock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(WaitingService::class.java.name, started.component?.className)
        val waiting = Robolectric.buildService(WaitingService::class.java, started).create()
        waiting.startCommand(0, 1)
        val disable = shadowOf(waiting.get()).lastForegroundNotification.actions.single()
        disable.actionIntent.send()
        idle()
        deliverToEngine()
        assertEquals(VpnState.DISABLED, state.value)
        assertEquals(IKEv2ConnectionStatus.DISCONNECTED, engineStatus())
        rxClock.advanceTimeBy(3, TimeUnit.SECONDS)
        assertFalse(shadowOf(app).nextStoppedService == null)
    }

    @Test
    fun theWifiSwitchShowsTheDisabledStateBeforeItHasAViewModel() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val wifiBlock = WifiSecureBinding(null, inflater.inflate(R.layout.layout_networking_secure_wifi, null, false))
        wifiBlock.executePendingBindings()
        assertEquals(app.getString(R.string.networking_wifiSecure_feature_description_disabled), wifiBlock.descriptionText.text.toString())
        assertFalse(wifiBlock.toggleSwitch.isChecked)
    }

    @Test
    fun engineStatusesShowOnTheWifiSwitchAndTheBrowsingSubtitle() {
        val networking = NetworkingVM(app, manager)
        val browsing = BrowsingViewModel(app, manager)
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val wifiBlock = WifiSecureBinding(null, inflater.inflate(R.layout.layout_networking_secure_wifi, null, false))
        wifiBlock.viewModel = networking
        // As FragmentBrowsingStartBinding maps the status for the start screen's subtitle
        val subtitle = browsing.vpnStatus.map(ConnectionSubtitleMapper(browsing)::apply).watched()
        joinWifi("Cafe", "[ESS]")
        networking.enableSecureWifi()
        await { shadowOf(app).peekNextStartedService() != null }

        val text = { id: Int -> app.getString(id) }
        val enabledText = text(R.string.networking_wifiSecure_feature_description_enabled)
        val allGood = text(R.string.browsing_area_subtitle_all_good)
        val actionRequired = text(R.string.browsing_area_subtitle_action_required)
        // engine status -> Wi-Fi state, switch enabled, description, browsing subtitle
        val expected = listOf(
            IKEv2ConnectionStatus.CONNECTING to listOf(VpnState.CONNECTING, false, enabledText, actionRequired),
            IKEv2ConnectionStatus.CONNECTED to listOf(VpnState.CONNECTED, true, text(R.string.networking_wifiSecure_feature_description_connected), allGood),
            IKEv2ConnectionStatus.NO_NETWORK to listOf(VpnState.CONNECTING, false, enabledText, actionRequired),
            IKEv2ConnectionStatus.UNAUTHORIZED to listOf(VpnState.CONNECTING, false, enabledText, actionRequired),
            IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED to listOf(VpnState.CONNECTING, false, enabledText, actionRequired),
            IKEv2ConnectionStatus.DISCONNECTED to listOf(VpnState.ENABLED, true, enabledText, actionRequired),
        )
        for ((status, shown) in expected) {
            BaseIKEv2VPNManager.connectionSubject.onNext(IKEv2Connection.createWithConnectionStatus(status))
            idle()
            wifiBlock.invalidateAll()
            wifiBlock.executePendingBindings()
            assertEquals("$status", shown, listOf(networking.vpnState.value, wifiBlock.toggleSwitch.isEnabled,
                wifiBlock.descriptionText.text.toString(), subtitle.value))
            assertTrue("$status", wifiBlock.toggleSwitch.isChecked)
        }
        networking.disableSecureWifi(false)
        idle()
        wifiBlock.invalidateAll()
        wifiBlock.executePendingBindings()
        assertFalse(wifiBlock.toggleSwitch.isChecked)
        assertEquals(text(R.string.networking_wifiSecure_feature_description_disabled), wifiBlock.descriptionText.text.toString())
    }
}
