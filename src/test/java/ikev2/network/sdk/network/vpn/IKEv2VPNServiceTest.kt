package ikev2.network.sdk.network.vpn

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.RouteInfo
import android.os.Looper
import ikev2.network.sdk.config.IKEv2ConnectionConfiguration
import ikev2.network.sdk.entities.IKEv2Connection
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.CONNECTED
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.DISCONNECTED
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.NO_NETWORK
import ikev2.network.sdk.entities.IKEv2ConnectionStatus.UNAUTHORIZED
import ikev2.network.sdk.network.tools.VpnBuilderHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowVpnBuilder::class])
class IKEv2VPNServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager by lazy { IKEv2VPNManager(app) }
    private val config = IKEv2ConnectionConfiguration(
        "Vpn", "com.example.vpn", "user", "secret", "192.0.2.10", "com.example.vpn", null, "test",
        listOf(CONNECTED to android.R.drawable.ic_lock_lock)
    )

    @Before
    fun setUp() {
        ShadowVpnService.setPrepareResult(null)  // the user has allowed the VPN
        // As App.onCreate does
        BaseIKEv2VPNManager.initialize(app)
        BaseIKEv2VPNManager.connectionSubject.onNext(IKEv2Connection.createWithConnectionStatus(DISCONNECTED))
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun status() = manager.getCurrentConnection()!!.connectionStatus

    /** Delivers the intent that the app last started to a service, as Android would. */
    private fun deliver(service: ServiceController<IKEv2VPNService>? = null): ServiceController<IKEv2VPNService> {
        val intent = shadowOf(app).nextStartedService
        val controller = service?.withIntent(intent) ?: Robolectric.buildService(IKEv2VPNService::class.java, intent).create()
        controller.startCommand(0, 1)
        idle()
        return controller
    }

    private fun connect(): ServiceController<IKEv2VPNService> {
        manager.connect(config)
        return deliver()
    }

    private fun engineReports(service: IKEv2VPNService, state: Int) {
        BaseIKEv2VPNService::class.java.getDeclaredMethod("updateStatus", Int::class.java)
            .apply { isAccessible = true }.invoke(service, state)
    }

    @Test
    fun connectsThroughTheEngineAndDisconnectsManually() {
        val service = connect()
        assertEquals(CONNECTED, status())
        assertEquals("10.0.0.2/32", service.get().connection.virtualIP)
        val routes = ReflectionHelpers.getField<List<RouteInfo>>(ShadowVpnBuilder.established, "mRoutes")
        assertEquals(setOf("2000:0:0:0:0:0:0:0/3", "0.0.0.0/0"), routes.map { it.destination.toString() }.toSet())
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(android.R.drawable.ic_lock_lock, notification.smallIcon.resId)

        manager.disconnect()
        deliver(service)
        assertEquals(DISCONNECTED, status())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun theNotificationsActionDisconnects() {
        val service = connect()
        val action = shadowOf(service.get()).lastForegroundNotification.actions[0]
        action.actionIntent.send()
        deliver(service)
        assertEquals(DISCONNECTED, status())
        assertTrue(manager.getCurrentConnection()!!.disconnectRequested)
    }

    @Test
    fun withoutVpnConsentNothingStarts() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONFIRM"))
        manager.connect(config)
        assertEquals(IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED, status())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun engineStatesMapToConnectionStatuses() {
        val service = connect()
        for (state in listOf(5, 6, 8)) {
            engineReports(service.get(), state)
            assertEquals(NO_NETWORK, status())
            idle()  // the service reconnects
            assertEquals(CONNECTED, status())
        }
        engineReports(service.get(), 2)
        assertEquals(CONNECTED, status())
        try {
            engineReports(service.get(), 9)
            throw AssertionError("unknown state accepted")
        } catch (e: InvocationTargetException) {
            assertTrue(e.cause is IllegalArgumentException)
        }
        for (state in listOf(3, 4, 7)) {
            val next = if (state == 3) service else connect()
            engineReports(next.get(), state)
            idle()
            assertEquals(UNAUTHORIZED, status())
            assertTrue(shadowOf(next.get()).isStoppedBySelf)
        }
    }

    @Test
    fun reconnectsWhenTheNetworkChangesAndTheBackendDoesNotAnswer() {
        // A loopback server whose queue is full lets the probe's connection attempt time out.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val queued = List(2) { Socket().apply { connect(InetSocketAddress(server.inetAddress, server.localPort)) } }
        System.setProperty("peldator.backend", "http://127.0.0.1:${server.localPort}/")
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val service = connect()
            val callback = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()
            callback.onAvailable(ShadowNetwork.newInstance(1))
            clock.advanceTimeBy(1, TimeUnit.SECONDS)  // the first check is skipped
            callback.onLost(ShadowNetwork.newInstance(1))
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            assertEquals("networkUnavailable", shadowOf(app).peekNextStartedService().action)
            deliver(service)
            assertEquals(CONNECTED, status())
        } finally {
            queued.forEach { it.close() }
            server.close()
            System.clearProperty("peldator.backend")
        }
    }

    @Test
    fun routesAreMergedIntoTheFewestSubnets() {
        val service = connect().get()
        val config = VpnBuilderHelper.VpnConfig("Vpn")
        for (route in listOf("10.0.0.0/25", "10.0.0.128/25", "10.0.1.0/24", "10.0.0.7/32", "192.168.1.0/24", "fd00::/8")) {
            config.addRoute2(route.substringBefore('/'), route.substringAfter('/').toInt())
        }
        val builder = config.applyTo(service.Builder())
        val routes = ReflectionHelpers.getField<List<RouteInfo>>(builder, "mRoutes").map { it.destination.toString() }
        assertEquals(setOf("2000:0:0:0:0:0:0:0/3", "10.0.0.0/23", "192.168.1.0/24"), routes.toSet())
    }
}
