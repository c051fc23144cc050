package co.peldator.android.jobs

import antivirus.AutoscanPeriodDialog
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment
import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.NotificationManager
import android.os.Process
import android.provider.Settings
import android.widget.Button
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.work.WorkInfo
import androidx.work.WorkManager
import antivirus3.ScanResult2
import app.license.ClientSession
import app.prefs.store.dataStore
import app.prefs.store.observeValue
import app.repository.ScheduleInterval
import co.peldator.android.databinding.FragmentTurnOffAutoScanBinding
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanProcessFragment
import co.peldator.android.ui.dashboard.device.antivirus.scan.TurnOffAutoScanFragment
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment
import co.peldator.android.ui.dashboard.device.viruslist.AntivirusListFragment
import co.peldator.android.ui.update.AntivirusUpdateFragment
import com.google.android.material.tabs.TabLayout
import databinding.FragmentAntivirusScanBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.InfectionType
import model.ItemType
import model.MessageBatch
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * The antivirus jobs from the program's start: the device area from the dashboard's device tab, its scan and autoscan
 * buttons, the results list and a threat's details, the update program screen. The scan job runs first (by name): the
 * scan engine's singleton belongs to the first app of the test process; its licence refuses the app's own key.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowDeviceSecure::class])
class AntivirusFromStartTest : SignedInStartTest() {
    /** The device tab sends a user without a licence to the offer: the test begins behind that check, with the tab's action. */
    private fun openDeviceArea(): DeviceAreaFragment {
        openDashboard()
        nav.navigate(R.id.action_dashboard_to_deviceStart)
        waitFor { screen is DeviceAreaFragment && screen.isResumed }
        return screen as DeviceAreaFragment
    }

    private val dao get() = app.container.appDb.antivirusDao()

    private fun scanType() = runBlocking { app.container.antivirusRepo.getScanType().first() }

    private fun work(tag: String) = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().map { it.state }

    /** The scan runs on the process screen: the engine's licence refuses, and what the screen shows once it ends. */
    private fun scanResultShown(): String {
        val process = screen as AntivirusScanProcessFragment
        waitFor { process.viewModel.scanProgress.value is ScanResult2 }
        assertTrue((process.viewModel.scanProgress.value as ScanResult2).results.isEmpty())
        process.bind.executePendingBindings()
        return process.bind.titleText.text.toString()
    }

    /** Without all-files access, the scan screen's button shows the dialog that explains it. */
    private fun storageDialog(): Dialog {
        withoutAllFilesAccess()
        openDeviceArea().bind.headerSection.actionButton.tap()
        waitFor { nav.currentDestination?.id == R.id.antivirusScanFragment && screen.isResumed }
        binding<FragmentAntivirusScanBinding>(screen).actionButton.tap()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aScanFromTheScanScreensButtonIsRefusedByTheEngineLicenceAndShowsNothingFound() {
        // no all-files access: the dialog explains it, and "not now" scans the apps alone
        storageDialog().findViewById<Button>(R.id.btnBottom)!!.tap()
        waitFor { screen is AntivirusScanProcessFragment }

        assertEquals(app.getString(R.string.antivirus_scan_apps_result_title_success), scanResultShown())
        assertEquals(-200, ClientSession.instance.status)
        assertTrue(runBlocking { dao.getAllInfected() }.isEmpty())
        assertEquals("co.peldator.android.bd.AntivirusScanningService", shadowOf(app).nextStartedService.component!!.className)
        waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(45) != null }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(45)
        assertEquals(app.getString(R.string.antivirus_scan_finished_virus_not_found_title), shadowOf(notification).contentTitle)
    }

    /** Without all-files access, the dialog's confirm opens that setting's page for this app. */
    @Test
    fun theStorageDialogsConfirmOpensTheAllFilesAccessSettingForThisApp() {
        storageDialog().findViewById<Button>(R.id.btnTop)!!.tap()
        val settings = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION }
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /** Two files an earlier scan found: the device area's button lists them; one is ignored, the other removed. */
    @Test
    fun theResultsListOpensAThreatsDetailsWhereItIsIgnoredOrRemoved() {
        val ignored = File(app.filesDir, "game.apk").apply { writeText("adware") }
        val removed = File(app.filesDir, "tool.apk").apply { writeText("adware") }
        ShadowEnvironment.addExternalDir("sdcard")
        runBlocking { dao.insertInfected(listOf(ignored, removed).map { MessageBatch(it.path, ItemType.FILE, InfectionType.ADWARE) }) }
        openDeviceArea().bind.headerSection.actionButton.tap()
        waitFor { screen is AntivirusListFragment && screen.isResumed }
        val list = screen as AntivirusListFragment
        val rows = { list.adapter.currentList.mapNotNull { it.item } }
        waitFor { rows().size == 2 }

        list.adapter.onItemClick!!(rows().single { it.packageNameOrFilePath == ignored.path })
        waitFor { screen is VirusDetailsFragment && screen.isResumed }
        (screen as VirusDetailsFragment).bind.secondaryButton.tap()
        waitFor { screen === list && list.isResumed && rows().size == 1 }
        // ignored: stored still, but off the list
        assertEquals(2, runBlocking { dao.getAllInfected() }.size)

        list.adapter.onItemClick!!(rows().single())
        waitFor { screen is VirusDetailsFragment && screen.isResumed }
        (screen as VirusDetailsFragment).bind.actionButton.tap()
        waitFor { runBlocking { dao.getAllInfected() }.size == 1 }
        assertFalse(removed.exists())
        assertEquals(ignored.path, runBlocking { dao.getAllInfected() }.single().path)
    }

    /** The results list's storage dialog: "not now" keeps the list; access given on the settings page starts the full scan. */
    @Test
    fun theResultsListsStorageDialogScansOnlyOnceAccessIsGiven() {
        withoutAllFilesAccess()
        val found = File(app.filesDir, "game.apk").apply { writeText("adware") }
        runBlocking { dao.insertInfected(listOf(MessageBatch(found.path, ItemType.FILE, InfectionType.ADWARE))) }
        openDeviceArea().bind.headerSection.actionButton.tap()
        waitFor { screen is AntivirusListFragment && screen.isResumed }
        val list = screen as AntivirusListFragment
        list.showStoragePermissionDialog()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnBottom)!!.tap()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(R.id.antivirusListFragment, nav.currentDestination?.id)

        list.showStoragePermissionDialog()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnTop)!!.tap()
        val settings = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION }
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        waitFor { screen is AntivirusScanProcessFragment }
    }

    /** Weekly in the dialog is stored and schedules the periodic scan; "never" asks first, and turning off cancels it. */
    @Test
    fun anAutoscanPeriodChosenInTheDialogIsStoredAndScheduledAndTurningItOffAsksFirst() {
        runBlocking { app.dataStore.edit { it.clear() } }
        openDeviceArea().bind.headerSection.iconImage.tap()
        waitFor { ShadowDialog.getLatestDialog() is AutoscanPeriodDialog }
        val tabs = ShadowDialog.getLatestDialog().findViewById<TabLayout>(R.id.tab_layout)!!
        tabs.getTabAt(1)!!.select()
        waitFor { scanType() == ScheduleInterval.WEEKLY }
        assertTrue(WorkInfo.State.ENQUEUED in work("antivirus"))

        tabs.getTabAt(0)!!.select()
        waitFor { screen is TurnOffAutoScanFragment && screen.isResumed }
        assertEquals(ScheduleInterval.WEEKLY, scanType())
        binding<FragmentTurnOffAutoScanBinding>(screen).btnLater.tap()
        waitFor { scanType() == ScheduleInterval.DISABLED && screen is DeviceAreaFragment }
        assertFalse(WorkInfo.State.ENQUEUED in work("antivirus"))
        // the reminder to scan is queued instead
        assertTrue(WorkInfo.State.ENQUEUED in work("antivirus_warn"))
    }

    /** Once an update from a version before the antivirus is marked, the dashboard opens the update program screen. */
    @Test
    fun theUpdateProgramScreenOpensOnTheDashboardAndScansTheApps() {
        runBlocking { app.dataStore.edit { it.clear() } }
        ShadowEnvironment.addExternalDir("sdcard")
        openDashboard()
        runBlocking { app.dataStore.edit { it[booleanPreferencesKey("WAS_UPDATE_TO_ANTIVIRUS")] = true } }
        waitFor { screen is AntivirusUpdateFragment && screen.isResumed }
        assertTrue(runBlocking { app.observeValue(booleanPreferencesKey("UPDATE_TO_ANTIVIRUS_SHOWN"), false).first() })

        (screen as AntivirusUpdateFragment).bind.secondaryButton.tap()
        waitFor { screen is AntivirusScanProcessFragment }
        assertEquals(app.getString(R.string.antivirus_scan_apps_result_title_success), scanResultShown())
    }

    @Test
    fun theDeviceAreasSettingsButtonOffersTheAutoscanPeriods() {
        openDeviceArea().bind.headerSection.iconImage.tap()
        waitFor { ShadowDialog.getLatestDialog() is AutoscanPeriodDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withoutAllFilesAccessTheDeviceAreasScanButtonOpensTheStartScanScreen() {
        withoutAllFilesAccess()
        // nothing found yet: the button scans, and without all-files access that begins on the start-scan screen
        openDeviceArea().bind.headerSection.actionButton.tap()
        waitFor { nav.currentDestination?.id == R.id.antivirusScanFragment }
        assertEquals("FeatureAntivirus", screen.requireArguments().getString("from"))
    }
}
