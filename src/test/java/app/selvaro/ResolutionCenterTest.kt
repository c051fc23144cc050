package app.selvaro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.breach.model.LinkInfo
import app.dashboard.HomeRepos
import app.dashboard.awaitValue
import app.repository.LicenseInfo
import app.repository.LicenseRepo
import app.repository.LicenseStatus
import app.scan.result.PackageEntry
import co.peldator.android.ui.selvaro.CardType
import co.peldator.android.ui.selvaro.Severity
import kotlinx.coroutines.runBlocking
import model.InfectionType
import model.ItemType
import model.MessageBatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The resolution center: SelvaRoVM's cards from the feature repositories, their order, ignoring a
 * card, and the dashboard summary card (threats, all good, or expired).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResolutionCenterTest {
    private val repos = HomeRepos()

    @After
    fun close() = repos.close()

    /** The licence as the app has it once its start has asked the (refusing) licence server. */
    private val licence = repos.auth.observeLicense().awaitValue()

    private fun selvaRoVM(licence: LicenseRepo = repos.auth) = SelvaRoVM(repos.app, repos.profiles, repos.remoteConfig,
        repos.usage, repos.idtg, repos.antivirus, repos.spy, repos.db.statusDao(), licence, repos.notifier)

    @Test
    fun aNewUserGetsOneCardPerFeatureToSetUpAndAnAlertOnceThreatsAreFound() {
        val vm = selvaRoVM()
        val list = vm.currentListItems.asLiveData()
        assertEquals(listOf(CardType.IDTG_EMAIL_NOT_SCANNED, CardType.ANTIVIRUS_NOT_SCANNED, CardType.ANTISPYWARE_NOT_SCANNED,
            CardType.INSTAGRAM_ACCOUNT_NOT_ADDED, CardType.VPN_NOT_ACTIVATED),
            list.awaitValue { it.size == 5 }.map { it.card.type })
        assertEquals(LicenseStatus.NONE, licence.status)
        assertEquals(SelvaRoDashboardCard(Severity.WARNING, 5), vm.currentDashboardCard.asLiveData().awaitValue { it != SelvaRoDashboardCard(Severity.OK, 0) })

        repos.emails.value = listOf(repos.email("ann", 3))
        repos.threats.value = listOf(MessageBatch("com.bad.app", ItemType.APP, InfectionType.ADWARE))
        val items = list.awaitValue { items -> items.any { it.card.type == CardType.ANTIVIRUS_VIRUS_FOUND } }
        assertEquals(CardType.IDTG_BREACH_FOUND, items[0].card.type)
        assertEquals("3", items[0].subtitleIconValue)
        assertEquals(SelvaRoDashboardCard(Severity.ALERT, 5),
            vm.currentDashboardCard.asLiveData().awaitValue { (it as SelvaRoDashboardCard).severity == Severity.ALERT })
    }

    @Test
    fun redCardsComeFirstThenOrangeThenWhiteInTheRemoteFeatureOrder() {
        repos.lastVirusScan.value = true to 5L
        repos.lastSpyScan.value = 5L
        repos.emails.value = listOf(repos.email("ann", 0), repos.email("bob", 0))
        repos.spyware.value = listOf(PackageEntry("com.spy.app"))
        repos.threats.value = listOf(MessageBatch("com.bad.app", ItemType.APP, InfectionType.ADWARE))
        runBlocking { repos.db.statusDao().updateStatus(LinkInfo("ann.insta", "ann@example.com", true, false)) }
        val vm = selvaRoVM()

        val order = vm.currentCardsSorted.asLiveData().awaitValue { it.size == 4 }
        assertEquals(listOf(CardType.ANTIVIRUS_VIRUS_FOUND, CardType.ANTISPYWARE_SPY_FOUND, CardType.INSTAGRAM_AT_RISK,
            CardType.VPN_NOT_ACTIVATED), order.map { it.type })
        assertEquals(2, order[2].count)
    }

    @Test
    fun anIgnoredCardLeavesTheListForGood() {
        val vm = selvaRoVM()
        vm.dashboardCards.asLiveData().awaitValue { it.size == 5 }

        runBlocking { vm.ignoreCard(CardType.VPN_NOT_ACTIVATED) }
        val left = vm.dashboardCards.asLiveData().awaitValue { it.size == 4 }
        assertTrue(left.none { it.type == CardType.VPN_NOT_ACTIVATED })
        assertEquals(4, selvaRoVM().dashboardCards.asLiveData().awaitValue { it.size == 4 }.size)
    }

    @Test
    fun noCardsLeftIsAllGoodAndAnInactiveLicenceIsTheExpiredCard() {
        repos.lastVirusScan.value = true to 5L
        repos.lastSpyScan.value = 5L
        repos.emails.value = listOf(repos.email("ann", 0), repos.email("bob", 0))
        runBlocking { repos.db.statusDao().updateStatus(LinkInfo("ann.insta", "ann@example.com", false, true)) }
        val summary = selvaRoVM().currentDashboardCard.asLiveData()
        assertEquals(SelvaRoDashboardCard(Severity.WARNING, 1), summary.awaitValue { it == SelvaRoDashboardCard(Severity.WARNING, 1) })
        repos.usage.resetVpnUsed()
        assertEquals(SelvaRoDashboardCard(Severity.OK, 0), summary.awaitValue { it == SelvaRoDashboardCard(Severity.OK, 0) })

        val trialOver = MutableLiveData(LicenseInfo(LicenseStatus.OK, isActive = false, isTrial = true))
        val expired = Proxy.newProxyInstance(LicenseRepo::class.java.classLoader, arrayOf(LicenseRepo::class.java)) { _, _, _ ->
            trialOver.asFlow()
        } as LicenseRepo
        assertEquals(SubscriptionExpiredDashboardCard(true),
            selvaRoVM(expired).currentDashboardCard.asLiveData().awaitValue { it is SubscriptionExpiredDashboardCard })
    }
}
