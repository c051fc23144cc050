package co.peldator.android.jobs

import app.dashboard.AppStatus
import app.dashboard.RecommendationFragment
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.selvaro.SelvaRoVM
import co.peldator.android.R
import app.dashboard.listeners.DashboardFragment
import co.peldator.android.databinding.FragmentSelvaRoListBinding
import co.peldator.android.databinding.ItemSelvaRoBinding
import co.peldator.android.ui.selvaro.SelvaRoListFragment
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.shadows.ShadowDialog
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.databinding.FragmentDashboardBinding
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.PersonalStatsFragment
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.databinding.ActionCardBinding
import app.prefs.store.saveValue
import app.util2.setBoolPref
import co.peldator.android.ui.recommendation.checklist.ChecklistFragment
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.longPreferencesKey
import android.content.Intent
import ikev2.network.sdk.network.vpn.ShadowVpnBuilder
import org.robolectric.Robolectric
import android.os.Looper
import ikev2.network.sdk.network.vpn.IKEv2VPNService
import java.time.Duration
import antivirus3.ScanResult2
import app.dashboard.SetupBlockType
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanProcessFragment
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment
import databinding.FragmentAntivirusScanBinding
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The home-screen jobs from the program's start: the screens the dashboard opens, for a signed-in user behind the trial screen. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowDeviceSecure::class])
class HomeFromStartTest : SignedInStartTest() {
    @Test
    fun theMainPagerTurnsFromTheDashboardToThePersonalStats() {
        openDashboard()
        val pager = (screen as MainScreenPagerFragment).binding.pagerContainer
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        waitFor { screen.childFragmentManager.fragments.any { it is PersonalStatsFragment && it.isResumed && it.view?.isShown == true } }
    }

    /** Back in the foreground after two trips to the background, the activity still watches the dashboard's block states once. */
    @Test
    fun theActivityWatchesTheBlockStatesOnceAfterReturningFromTheBackground() {
        start()
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        val count = { (observers.get(main.appStatusVm.blockStates) as SafeIterableMap<*, *>).size() }
        val first = count()
        repeat(2) { controller!!.pause().stop().restart().resume() }
        assertEquals(first, count())
    }

    /** Each of the four area tabs (device, identity, browsing, network) sends the new user without a licence to the offer. */
    @Test
    fun theDashboardsAreaTabsSendTheNewUserWithoutALicenceToTheOffer() {
        openDashboard()
        for (tab in listOf<(FragmentDashboardBinding) -> View>({ it.panelTop }, { it.panelBottom }, { it.closeButton }, { it.applyButton })) {
            waitFor { dashboard?.isResumed == true }
            val shown = dashboard as DashboardFragment
            quickActions(shown)
            tab(binding(shown)).tap()
            waitFor { nav.currentDestination?.id == R.id.buyOffer50percFragment }
            nav.popBackStack(R.id.mainScreenPager, false)
        }
    }

    /** The identity quick action (QuickActionClickListener kind 0): a new user without a licence is sent to the offer. */
    @Test
    fun theIdentityQuickActionSendsTheNewUserWithoutALicenceToTheOffer() {
        quickActions(openDashboard()).binding.antivirusActionBinding.root.tap()
        waitFor { nav.currentDestination?.id == R.id.buyOffer50percFragment }
    }

    @Test
    fun theRecommendationCardOffersTheNewUserWithoutALicenceTheOffer() {
        val dashboard = openDashboard()
        waitFor { dashboard.childFragmentManager.fragments.any { it is RecommendationFragment && it.appStatus != null } }
        val card = dashboard.childFragmentManager.fragments.first { it is RecommendationFragment } as RecommendationFragment
        assertEquals(AppStatus.TrialOverAppStatus(false), card.appStatus)
        assertEquals(app.getString(R.string.recommendation_title_subscription_expired, "User"), card.binding.footerView.text.toString())
        card.binding.root.tap()
        waitFor { nav.currentDestination?.id == R.id.buyOffer50percFragment }
    }

    /**
     * The resolution center's view model is the activity's, made by the dashboard's card (shown when remote config picks
     * it) before the user taps it: the list opens on the cards a new user has (nothing scanned yet). Its DataStore belongs
     * to the first app of the test process: this job runs first (by name).
     */
    @Test
    fun aTheResolutionCenterListsTheNewUsersCardsAndIgnoresOne() {
        val dashboard = openDashboard()
        val cards = ViewModelProvider(main, dashboard.viewModelFactory)[SelvaRoVM::class.java]
        waitFor { cards.dashboardCards.value.isNotEmpty() }
        nav.navigate(R.id.action_dashboard_to_resolution_center)
        waitFor { (screen as? SelvaRoListFragment)?.isResumed == true }
        val list = binding<FragmentSelvaRoListBinding>(screen).list
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = list.adapter!!.itemCount
        val before = cards.dashboardCards.value.size
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        DataBindingUtil.getBinding<ItemSelvaRoBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.txtStatus.tap()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnTop)!!.tap()
        waitFor { cards.dashboardCards.value.size == before - 1 && list.adapter!!.itemCount == shown - 1 }
    }

    /** The open checklist card at [pos], once the user has scrolled the list to it. */
    private fun checklistCard(pos: Int): ActionCardBinding {
        val list = (screen as ChecklistFragment).bind.recyclerView
        list.scrollToPosition(pos)
        waitFor { list.findViewHolderForAdapterPosition(pos) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(pos)!!.itemView)!!
    }

    /**
     * The card's own button opens the block's feature, where the user does what the block asks; then back to the checklist.
     * Its binding shows the skip control only on blocks that can be skipped (CompleteSetupHelper.supportedTypes).
     */
    private fun doTheBlock(card: ActionCardBinding) {
        card.btnAction.tap()
        when (card.cardModel.type) {
            SetupBlockType.SCAN_VIRUSES -> { // no all-files access: the start-scan screen, whose dialog's "not now" scans the apps
                waitFor { nav.currentDestination?.id == R.id.antivirusScanFragment && screen.isResumed }
                binding<FragmentAntivirusScanBinding>(screen).actionButton.tap()
                waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
                ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnBottom)!!.tap()
                waitFor { screen is AntivirusScanProcessFragment }
                val process = screen as AntivirusScanProcessFragment
                waitFor { process.viewModel.scanProgress.value is ScanResult2 }
            }
            SetupBlockType.ADD_EMAIL -> {
                waitFor { nav.currentDestination?.id == R.id.idtgAddEmailFragment && screen.isResumed }
                val add = screen as IdtgAddEmailFragment
                add.bind.emailField.setText("leaked@example.com")
                add.bind.submitButton.tap()
                waitFor { nav.currentDestination?.id == R.id.idtgScanResultFragment }
            }
            SetupBlockType.USE_ANTI_TRACKING -> {
                waitFor { nav.currentDestination?.id == R.id.activationPrivateBrowsingFragment && screen.isResumed }
                (screen as ActivationPrivateBrowsingFragment).binding.secondaryButton.tap()
                // the server list's first fetch waits 5 s on the main looper's clock; then the app asks the VPN engine to connect
                val engine = IKEv2VPNService::class.java.name
                var started: Intent? = null
                waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == engine }; started != null }
                Robolectric.buildService(IKEv2VPNService::class.java, started).create().startCommand(0, 1) // as Android starts it
            }
            SetupBlockType.USE_PUBLIC_WIFI_SECURE -> {
                waitFor { nav.currentDestination?.id == R.id.activationPublicWifiFragment && screen.isResumed }
                (screen as ActivationPublicWifiFragment).bind.secondaryButton.tap()
            }
            else -> throw AssertionError("no way to do ${card.cardModel.type}")
        }
        nav.popBackStack(R.id.checklistFragment, false)
        // back on the checklist, unless that was its last open block: then it has closed itself
        waitFor { (screen as? ChecklistFragment)?.isResumed == true || nav.currentDestination?.id != R.id.checklistFragment }
    }

    /** Once its intro has been shown, the anti-tracking card of a user who has allowed the app's VPN opens the connected screen. */
    @Test
    fun theAntiTrackingCardOfAUserWhoAllowedTheVpnOpensTheConnectedScreen() {
        ShadowVpnService.setPrepareResult(null) // the user has allowed the app's VPN before
        app.setBoolPref("ActivationPrivateBrowsingFragmentShown", true)
        openDashboard()
        nav.navigate(R.id.action_dashboard_to_checklist)
        waitFor { (screen as? ChecklistFragment)?.isResumed == true }
        val checklist = screen as ChecklistFragment
        waitFor { checklist.adapter.currentList.any { it.type == SetupBlockType.USE_ANTI_TRACKING } }
        checklistCard(checklist.adapter.currentList.indexOfFirst { it.type == SetupBlockType.USE_ANTI_TRACKING }).btnAction.tap()
        waitFor { nav.currentDestination?.id == R.id.browsingVpnConnectedFragment }
    }

    /**
     * The user goes through the checklist's open blocks: skips those that offer it, does the others from their cards' buttons;
     * back on the main pager the checklist-done screen opens (and leaves after its video).
     */
    @Test
    @Config(shadows = [ShadowVpnBuilder::class])
    fun theSetupChecklistsResolvedBlocksOpenItsDoneScreen() {
        ShadowVpnService.setPrepareResult(null) // the user has allowed the app's VPN before
        withTheLocationAllowedAndOn()
        withoutAllFilesAccess()
        openDashboard()
        // The settings' checklist row is GONE (its binding hides it), and the recommendation card opens the checklist
        // only for a complete-setup status: the test takes the card's action.
        nav.navigate(R.id.action_dashboard_to_checklist)
        waitFor { (screen as? ChecklistFragment)?.isResumed == true }
        val checklist = screen as ChecklistFragment
        val shown = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        try {
            waitFor { checklist.adapter.itemCount > 0 }
            while (checklist.adapter.currentList.any { !it.isResolved }) {
                val open = checklist.adapter.currentList.count { !it.isResolved }
                val card = checklistCard(checklist.adapter.currentList.indexOfFirst { !it.isResolved })
                if (card.cardModel.canBeIgnored) card.tvIgnore.tap() else doTheBlock(card)
                waitFor { checklist.adapter.currentList.count { !it.isResolved } == open - 1 }
            }
            waitFor { screen !is ChecklistFragment } // the checklist closes itself once every block is done
            nav.popBackStack(R.id.mainScreenPager, false) // back to the main pager, if not there yet
            // the main pager's prompt opens the done screen, which plays its video and leaves again
            waitFor { R.id.checklistDoneFragment in shown && nav.currentDestination?.id == R.id.mainScreenPager }
        } finally {
            runBlocking { app.saveValue(stringSetPreferencesKey("IGNORED_COMPLETE_SETUP_BLOCKS_KEY_STORE_KEY"), emptySet<String>()) }
            // the settings outlive the test's app: the scan's times go too, so later jobs see an unscanned device
            runBlocking { listOf("LAST_APPS_SCAN_TIME_STAMP", "LAST_FILES_SCAN_TIME_STAMP").forEach { app.saveValue(longPreferencesKey(it), 0L) } }
        }
    }
}
