package co.peldator.android.jobs

import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration
import org.junit.Test
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import android.app.job.JobParameters
import android.app.job.JobScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import co.peldator.android.ui.dashboard.browsing.alert.BrowsingDisconnectSafeWebDialogFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.widget.TextView
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment
import org.robolectric.shadows.ShadowDialog
import co.peldator.android.ui.dashboard.browsing.BrowsingCountriesFragment
import ikev2.network.sdk.network.vpn.IKEv2VPNService
import co.peldator.android.ui.dashboard.browsing.BrowsingStartFragment
import co.peldator.android.ui.dashboard.networking.NetworkingStartFragment
import co.peldator.android.ui.dashboard.turnoff.TurnOffSurveyFragment
import co.peldator.android.vpn.VpnState
import co.peldator.android.vpn.WaitingService
import org.robolectric.Robolectric
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** The VPN and Wi-Fi jobs from the program's start: the areas, then the screens' own controls. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowDeviceSecure::class])
class VpnFromStartTest : SignedInStartTest() {
    /** The area links need a licence (a new account has none), so the area opens by its destination id, as MainActivity's links do. */
    private fun openArea(area: Int) {
        start()
        nav.navigate(area)
        waitFor { nav.currentDestination?.id == area }
    }

    /**
     * Private browsing's footer hides its country row while private browsing is off, as a new user's is: such a user opens
     * the country chooser with the dashboard's private-browsing quick action (layout_action_restriction_free_content).
     */
    @Test
    fun privateBrowsingsQuickActionOpensTheCountryChooser() {
        quickActions(openDashboard()).binding.identityActionBinding.root.tap()
        waitFor { nav.currentDestination?.id == R.id.browsingChooseCountryFragment }
        assertTrue(screen is BrowsingCountriesFragment)
    }

    /** The server list's first fetch waits 5 s on the main looper's clock, so time passes while waiting. */
    private fun waitWhileTimePasses(done: () -> Boolean) =
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); done() }

    /** The app asked the VPN engine to connect to one of these addresses (the engine's own service starts it). */
    private fun assertConnectingTo(vararg addresses: String) {
        // Other services may start first (WaitingService, the unprotected Wi-Fi notification).
        val engine = IKEv2VPNService::class.java.name
        waitWhileTimePasses { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == engine } }
        assertTrue(app.getSharedPreferences("preferences", 0).getString("serverIP", null) in addresses)
    }

    private fun rememberedCountry() = runBlocking { app.container.appDb.vpnDao().getReport() }?.code

    @Test
    fun choosingACountryConnectsPrivateBrowsingThereAndRemembersIt() {
        ShadowVpnService.setPrepareResult(null) // the user has allowed the app's VPN before
        privateBrowsingsQuickActionOpensTheCountryChooser()
        val chooser = screen as BrowsingCountriesFragment
        waitWhileTimePasses { chooser.adapter.currentList.any { it.city?.name == "Tokyo" } }
        val row = chooser.adapter.currentList.indexOfFirst { it.city?.name == "Tokyo" }
        val tokyo = chooser.adapter.currentList[row].city!!
        chooser.bind.resultList.scrollToPosition(row)
        waitFor { chooser.bind.resultList.findViewHolderForAdapterPosition(row) != null }
        chooser.bind.resultList.findViewHolderForAdapterPosition(row)!!.itemView.tap()

        // The chooser goes back to the dashboard; private browsing's model is the activity's, which every area screen shows.
        waitFor { nav.currentDestination?.id == R.id.mainScreenPager }
        assertConnectingTo("203.0.113.30")
        assertEquals(tokyo, chooser.networkViewModel.connectedCity.value)
        waitFor { rememberedCountry() == tokyo.code }
    }

    /** Without a licence the activation still asks the engine to connect, in the recommended country (the highest weight). */
    @Test
    fun activationTurnsPrivateBrowsingOnInTheRecommendedCountry() {
        ShadowVpnService.setPrepareResult(null)
        switchingPrivateBrowsingOnFirstOpensItsActivation()
        (screen as ActivationPrivateBrowsingFragment).binding.secondaryButton.tap()
        assertConnectingTo("192.0.2.10", "192.0.2.11")
        waitFor { rememberedCountry() == "nl-amsNetherlands" }
    }

    /**
     * Nothing in the app navigates to the pause dialog (its id stands only in NavDestinations): it opens by its destination id.
     * Its 15-minute pause turns private browsing off and queues StartVpnWorker; Android starts it through WorkManager's job
     * service, and the worker asks the engine to connect again. WorkManager belongs to the first app of the test process: this
     * job runs first (by name).
     */
    @Test
    fun aPausingPrivateBrowsingFor15MinutesLeavesItsReconnectToStartVpnWorker() {
        activationTurnsPrivateBrowsingOnInTheRecommendedCountry()
        nav.navigate(R.id.browsingDisconnectSafeWebDialogFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager
        val pause = { host.fragments.filterIsInstance<BrowsingDisconnectSafeWebDialogFragment>().firstOrNull() }
        waitFor { pause()?.isResumed == true }
        pause()!!.bind.primaryButton.tap()
        waitFor { pause() == null }

        val work = WorkManager.getInstance(app).getWorkInfosByTag("vpn").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single { it.extras.getString("EXTRA_WORK_SPEC_ID") == work.id.toString() }
        assertTrue(job.minLatencyMillis in Duration.ofMinutes(14).toMillis()..Duration.ofMinutes(15).toMillis())
        shadowOf(app).clearStartedServices()
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get().state == WorkInfo.State.SUCCEEDED }
        assertConnectingTo("192.0.2.10", "192.0.2.11")
    }

    @Test
    fun switchingPrivateBrowsingOnFirstOpensItsActivation() {
        openArea(R.id.browsingStartFragment)
        (screen as BrowsingStartFragment).bind.footer.toggleSwitch.tap()
        waitFor { nav.currentDestination?.id == R.id.activationPrivateBrowsingFragment }
    }

    @Test
    fun theDashboardOpensPublicWifiProtection() {
        openArea(R.id.networkingStartFragment)
        assertTrue(screen is NetworkingStartFragment)
    }

    /** Public Wi-Fi protection's switch first opens its activation; its "turn on" asks for the location (a new install has none). */
    @Test
    fun publicWifiActivationAsksForTheLocationFirst() {
        openArea(R.id.networkingStartFragment)
        (screen as NetworkingStartFragment).bind.bindingHolder.toggleSwitch.tap()
        waitFor { nav.currentDestination?.id == R.id.activationPublicWifiFragment }
        (screen as ActivationPublicWifiFragment).bind.secondaryButton.tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.locationPermission_request_title), dialog.findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
    }

    /** Android reports a joined Wi-Fi network: the connection info, its scan result (open: no WPA/WEP) and the network callback. */
    private fun joinWifi(ssid: String, capabilities: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = ssid; this.capabilities = capabilities }))
        val network = ShadowNetwork.newInstance(7)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setNetworkCapabilities(network, caps)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /** On an open network, turning public Wi-Fi protection on (location allowed and on) asks the engine to connect. */
    @Test
    fun publicWifiProtectionConnectsOnAnOpenNetwork() {
        ShadowVpnService.setPrepareResult(null)
        withTheLocationAllowedAndOn()
        openArea(R.id.networkingStartFragment)
        joinWifi("CafeFree", "[ESS]")
        (screen as NetworkingStartFragment).bind.bindingHolder.toggleSwitch.tap()
        waitFor { nav.currentDestination?.id == R.id.activationPublicWifiFragment }
        (screen as ActivationPublicWifiFragment).bind.secondaryButton.tap()
        assertConnectingTo("192.0.2.10", "192.0.2.11")
    }

    /** The survey the switch opens when a feature is turned off, with the area it came from. */
    private fun assertSurveyFrom(area: String) {
        waitWhileTimePasses { nav.currentDestination?.id == R.id.turnOffSurveyFragment && screen is TurnOffSurveyFragment }
        assertEquals(area, screen.requireArguments().getString("from"))
    }

    @Test
    fun switchingPublicWifiProtectionOffDisablesItAndOpensTheSurvey() {
        publicWifiProtectionConnectsOnAnOpenNetwork()
        // The user goes back from the activation to the area: its switch shows the protection on.
        main.onBackPressedDispatcher.onBackPressed()
        waitWhileTimePasses { (screen as? NetworkingStartFragment)?.bind?.bindingHolder?.toggleSwitch?.isChecked == true }
        (screen as NetworkingStartFragment).bind.bindingHolder.toggleSwitch.tap()
        assertSurveyFrom("AreaNetwork")
        waitFor { app.container.vpnManager.vpnStatus.value == VpnState.DISABLED }
    }

    /** The user's answer to the turn-off survey goes to the backend with the app's events; the survey then closes. */
    @Test
    fun theTurnOffSurveysAnswerReachesTheBackend() {
        switchingPublicWifiProtectionOffDisablesItAndOpensTheSurvey()
        val survey = (screen as TurnOffSurveyFragment).bind
        survey.radioGroup.check(R.id.radio_btn_4)
        survey.editText.setText("Too slow at night")
        survey.actionButton.tap()
        waitWhileTimePasses { server.events.any { it["substep"].asString == "VPNSurveySubmitClicked" } }
        val answer = server.events.last { it["substep"].asString == "VPNSurveySubmitClicked" }["payload"].asJsonObject
        assertEquals("Other", answer["SelectedVariant"].asString)
        assertEquals("Too slow at night", answer["VariantDescription"].asString)
    }

    /** Turned on, the protection shows its ongoing notification (WaitingService); the notification's "disable" turns it off. */
    @Test
    fun publicWifiProtectionsNotificationTurnsItOff() {
        publicWifiProtectionConnectsOnAnOpenNetwork()
        // The feature starts its notification's service after a 3 s debounce (on RxJava's clock).
        var started: android.content.Intent? = null
        waitWhileTimePasses { started = shadowOf(app).nextStartedService; started?.component?.className == WaitingService::class.java.name }
        val service = Robolectric.buildService(WaitingService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.networking_notification_title), shadowOf(notification).contentTitle.toString())

        assertTrue(app.container.vpnManager.vpnStatus.value!!.isActive)
        notification.actions.single().actionIntent.send()
        waitWhileTimePasses { app.container.vpnManager.vpnStatus.value == VpnState.DISABLED }
    }
}
