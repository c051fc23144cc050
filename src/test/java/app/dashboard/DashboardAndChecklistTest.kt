package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.breach.model.LinkInfo
import app.di2.ChecklistType
import app.di2.ChecklistTypeViewModel
import app.repository.LicenseInfo
import app.repository.LicenseRepo
import app.repository.LicenseStatus
import app.scan.result.PackageEntry
import kotlinx.coroutines.runBlocking
import model.InfectionType
import model.ItemType
import model.MessageBatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The dashboard's area-tab alerts (AppStatusVM.blockStates) and the setup checklist's blocks
 * (AppStatusVM.getBlocks, ignoring a block, the checklist type from remote config).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardAndChecklistTest {
    private val repos = HomeRepos()

    @After
    fun close() = repos.close()

    @Test
    fun theTabsFlagVirusesBreachesAndSpywareFromTheRepositories() {
        val vm = repos.appStatusVM()
        assertEquals(AppState(false, false, false), vm.blockStates.awaitValue())

        repos.threats.value = listOf(MessageBatch("com.bad.app", ItemType.APP, InfectionType.ADWARE))
        repos.emails.value = listOf(repos.email("ann", 2))
        assertEquals(AppState(true, true, false), vm.blockStates.awaitValue { it.virusFound && it.breachesFound })

        repos.spyware.value = listOf(PackageEntry("com.spy.app"))
        assertEquals(AppState(true, true, true), vm.blockStates.awaitValue { it.spyFound })
    }

    @Test
    fun anInactiveLicenceHidesTheTabAlerts() {
        val inactive = Proxy.newProxyInstance(LicenseRepo::class.java.classLoader, arrayOf(LicenseRepo::class.java)) { _, _, _ ->
            MutableLiveData(LicenseInfo(LicenseStatus.OK, isActive = false, isTrial = true))
        } as LicenseRepo
        val vm = AppStatusVM(repos.app, repos.usage, repos.idtg, repos.auth, repos.devices, inactive, repos.profiles,
            repos.antivirus, repos.spy, repos.db.statusDao(), repos.remoteConfig, repos.notifier)
        repos.threats.value = listOf(MessageBatch("com.bad.app", ItemType.APP, InfectionType.ADWARE))

        assertEquals(AppState(false, false, false), vm.blockStates.awaitValue())
    }

    @Test
    fun eachChecklistBlockCompletesFromItsFeatureAndCanBeIgnored() {
        val vm = repos.appStatusVM()
        val blocks = vm.getBlocks()
        assertEquals(listOf(SetupBlockType.CREATE_ACCOUNT), blocks.awaitValue().filter { it.isFinished }.map { it.type })
        assertEquals(6, vm.columnCount.asLiveData().awaitValue())

        repos.usage.resetIspUsed()
        repos.usage.resetWifiSecureEnabled()
        repos.emails.value = listOf(repos.email("ann", 0))
        repos.lastVirusScan.value = true to 5L
        runBlocking { repos.db.statusDao().updateStatus(LinkInfo("ann.insta", "ann@example.com", false, true)) }
        val done = blocks.awaitValue { list -> list.count { it.isCompleted } == 6 }
        assertEquals(SetupBlockType.values().toSet(), done.map { it.type }.toSet())

        runBlocking { vm.ignoreBlock(SetupBlockType.SCAN_VIRUSES) }
        repos.lastVirusScan.value = false to 0L
        val ignored = vm.getBlocks().awaitValue { list -> list.any { it.isIgnored } }.single { it.type == SetupBlockType.SCAN_VIRUSES }
        assertEquals(CompleteSetupBlock(SetupBlockType.SCAN_VIRUSES, false, true), ignored)
        assertEquals(true, ignored.isFinished)
    }

    @Test
    fun completingTheChecklistIsRecordedOnceAndTheTypeComesFromRemoteConfig() {
        val vm = repos.appStatusVM()
        vm.onBlockCompleted(AppStatus.CompleteSetupAppStatus(0, 6, app.di2.CardLayoutType.OLD))
        val completedAt = vm.setupCompletedAt.value
        vm.onBlockCompleted(AppStatus.CompleteSetupAppStatus(0, 6, app.di2.CardLayoutType.OLD))
        assertEquals(completedAt, vm.setupCompletedAt.value)

        val type = ChecklistTypeViewModel(repos.remoteConfig, repos.app).checklistType.asLiveData().awaitValue()
        assertEquals(ChecklistType.CHECK_LIST, type)
    }
}
