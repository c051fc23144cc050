package app.dashboard

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.di2.CardLayoutType
import app.player.Transformations
import app.repository.LicenseInfo
import app.repository.LicenseStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The recommendation card: AppStatusVM's sources, gathered into a DashboardState by
 * ResDataObserver as RecommendationFragment wires them, then AppStatusBlocksBuilder picks the one
 * status the card shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendationCardTest {
    private val repos = HomeRepos()
    private val vm = repos.appStatusVM()
    private val paid = LicenseInfo(LicenseStatus.OK, isActive = true, isTrial = false)
    private val setupLeft = AppStatus.CompleteSetupAppStatus(2, 6, CardLayoutType.OLD)

    @After
    fun close() = repos.close()

    @Test
    fun theRefusedLicenceShowsTheSubscriptionExpiredCard() {
        val state = DashboardState()
        val sources = MediatorLiveData<DashboardState>().apply {
            addSource(vm.completeSetupBlocks.map { blocks ->
                AppStatus.CompleteSetupAppStatus(blocks.count { it.isFinished }, blocks.size, CardLayoutType.OLD) as AppStatus
            }, ResDataObserver(state, this, 0))
            addSource(vm.weeklyReportHiddenAt.liveValue, ResDataObserver(state, this, 2))
            addSource(vm.getDesktopShownAt.liveValue, ResDataObserver(state, this, 3))
            addSource(vm.getDesktopHiddenAt.liveValue, ResDataObserver(state, this, 4))
            addSource(vm.addAnotherEmailShownAt.liveValue, ResDataObserver(state, this, 5))
            addSource(repos.auth.observeLicense(), ResDataObserver(state, this, 6))
            addSource(vm.getBlockCount(), ResDataObserver(state, this, 7))
            addSource(vm.getAntivirusCount(), ResDataObserver(state, this, 8))
            addSource(repos.emails.asLiveData().map { it.size }, ResDataObserver(state, this, 9))
            addSource(repos.devices.getHaveDesktop(), ResDataObserver(state, this, 10))
            addSource(repos.profiles.observeStatus(), ResDataObserver(state, this, 1))
        }
        repos.emails.value = listOf(repos.email("ann", 3))

        val shown = Transformations.map(sources, AppStatusBlocksBuilder(vm)).awaitValue()

        assertEquals(AppStatus.TrialOverAppStatus(false), shown)
    }

    @Test
    fun aPaidUserSeesTheSetupCardUntilSetupIsDone() {
        assertEquals(setupLeft, show(setupLeft))
        assertEquals(AppStatus.UnknownAppStatus, show(null, emails = 2, desktop = true))
    }

    @Test
    fun threatsOutrankBreachesAndBothWaitForTheSetupToBeDone() {
        assertEquals(setupLeft, show(setupLeft, breaches = 3, threats = 2))
        vm.onBlockCompleted(setupLeft)

        assertEquals(AppStatus.NotFixedVirusesAvailableAppStatus(2), show(null, breaches = 3, threats = 2))
        assertEquals(AppStatus.IdleAppStatus, show(null, breaches = 3))
    }

    @Test
    fun anExpiredTrialOutranksEverything() {
        vm.onBlockCompleted(setupLeft)
        val trialOver = LicenseInfo(LicenseStatus.OK, isActive = false, isTrial = true)

        assertEquals(AppStatus.TrialOverAppStatus(true), show(setupLeft, trialOver, breaches = 3, threats = 2))
    }

    @Test
    fun getDesktopComesAnHourAfterSetupAndAddEmailAnHourAfterGetDesktopIsHidden() {
        vm.setupCompletedAt.update(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2))

        assertEquals(AppStatus.PausedAppStatus, show(null, emails = 1))
        assertTrue(vm.getDesktopShownAt.value != 0L)

        vm.onBlockClicked(AppStatus.PausedAppStatus)
        vm.getDesktopHiddenAt.update(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2))
        assertEquals(AppStatus.OfflineAppStatus, show(null, emails = 1))

        // A second scanned e-mail completes the add-e-mail block for good.
        assertEquals(AppStatus.UnknownAppStatus, show(null, emails = 2))
        assertTrue(vm.addAnotherEmailHiddenAt.value != 0L)
    }

    @Test
    fun theWeeklyReportShowsToPaidUsersAfterTheirFirstSixDays() {
        assertEquals(AppStatus.UnknownAppStatus, show(null, emails = 2, desktop = true))

        vm.firstInitAt.update(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))
        assertEquals(AppStatus.CleanAppStatus, show(null, emails = 2, desktop = true))
        assertTrue(vm.weeklyReportShownAt.value != 0L)
    }

    @Test
    fun nothingIsChosenUntilEverySourceHasAnswered() {
        val state = DashboardState()
        val live = MediatorLiveData<DashboardState>()
        listOf<Any?>(null, null, 0L, 0L, 0L, 0L, paid, 0, 0, 2).forEachIndexed { kind, value ->
            ResDataObserver(state, live, kind).onChanged(value)
        }
        assertNull(live.value)

        ResDataObserver(state, live, 10).onChanged(true)
        assertEquals(AppStatus.UnknownAppStatus, AppStatusBlocksBuilder(vm).apply(live.value!!))
    }

    /** The status shown for these values of the card's eleven sources, in ResDataObserver's kinds. */
    private fun show(setup: AppStatus?, license: LicenseInfo = paid, breaches: Int = 0, threats: Int = 0,
                     emails: Int = 0, desktop: Boolean = false): AppStatus {
        val state = DashboardState()
        val live = MediatorLiveData<DashboardState>()
        listOf(setup, null, 0L, 0L, 0L, 0L, license, breaches, threats, emails, desktop).forEachIndexed { kind, value ->
            ResDataObserver(state, live, kind).onChanged(value)
        }
        return AppStatusBlocksBuilder(vm).apply(live.value!!)
    }
}
