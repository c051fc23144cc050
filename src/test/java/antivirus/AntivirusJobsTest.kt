package antivirus

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Message
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import antivirus.details.VirusDetailsVM
import antivirus3.AntivirusControllerImpl
import antivirus3.ScanEvent
import antivirus3.ScanItem
import antivirus3.ScanProgress
import antivirus3.ScanResult2
import app.analytics.AnalyticsTracker
import app.breach.dao.DatabaseMigrations
import app.common.ScreenCallbacks
import app.prefs.store.dataStore
import androidx.datastore.preferences.core.edit
import app.common.UpdateProgramState
import app.license.ClientSession
import app.repository.AntivirusRepoImpl
import app.repository.ScheduleInterval
import app.scan2.EICAR
import app.scan2.LegacyScanner
import app.scan2.ScanCallback
import app.scan2.ScanHandler
import app.scan2.ScanServiceConnection
import app.scan2.ScanTestSupport
import app.storage.UsageStats
import co.peldator.android.R
import co.peldator.android.bd.ScanScope
import co.peldator.android.bd.ScanTarget
import co.peldator.android.bd.ThreatType
import co.peldator.android.data.store.db.AppDatabase
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM.ScanBlockType
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM.ScanningBlockStatus
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM.ScanningBlockStatus.BlockStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import model.InfectionType
import model.ItemType
import model.MessageBatch
import scan.ScanTypeRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The antivirus jobs at view-model and repository level, joined as AppComponent joins them: the
 * screens' view models on AntivirusRepoImpl (in-memory Room) over AntivirusControllerImpl and the
 * scan engine (the on-device engine stand-in and the backend's scanner cloud). The controller opens
 * the engine with the app's placeholder key, which the engine's licence refuses: scans run behind it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AntivirusJobsTest {
    private val support = ScanTestSupport()
    private val app = support.app
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
        .addMigrations(DatabaseMigrations.MIGRATION).allowMainThreadQueries().build()
    private val scheduler = RecordingScheduler()
    private val controller = AntivirusControllerImpl(app)
    private val repo = newRepo()

    private fun newRepo() = AntivirusRepoImpl(app, controller, db.antivirusDao(), scheduler, object : UpdateProgramState {
        // the app is in the background, so finished scans are notified
        override fun isUpdateShown() = false
        override fun observeUpdateShown() = flowOf(false)
    }, UsageStats(app))

    init {
        // the server copy of analytics needs App's context
        AnalyticsTracker.trackingEnabled = false
        // the app's DataStore outlives a test in this process: start from empty settings
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun stop() {
        support.stop()
        db.close()
    }

    private fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever {} }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun threats() = runBlocking { db.antivirusDao().getAllInfected() }

    /** Starts an apps scan from the scan screen's view model and waits for its result. */
    private fun scanApps(vm: AntivirusScanVM = AntivirusScanVM(app, repo)): ScanResult2 {
        vm.startScanApps()
        support.waitFor { vm.scanProgress.value is ScanResult2 }
        return vm.scanProgress.value as ScanResult2
    }

    @Test
    fun anAppsScanFromTheScanScreenIsRefusedByTheEngineLicenceAndReportsNothingFound() {
        support.install("com.test.eicar", EICAR)
        val vm = AntivirusScanVM(app, repo)
        val result = scanApps(vm)
        support.waitFor { !repo.isScanning() }

        // the engine answers the app's key with its licence status alone, which the result leaves out
        assertEquals(-200, ClientSession.instance.status)
        assertTrue(result.results.isEmpty())
        assertEquals(app.getString(R.string.antivirus_scan_apps_result_title_success),
            antivirus.scan.ScanTitleMapper<Any, Any>(vm).apply(result))
        assertTrue(threats().isEmpty())
        // the scan ran in the foreground service, stopped once the result came
        assertEquals("co.peldator.android.bd.AntivirusScanningService", shadowOf(app).nextStartedService.component!!.className)
        assertEquals("co.peldator.android.bd.AntivirusScanningService", shadowOf(app).nextStoppedService.component!!.className)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(45)
        assertEquals("Antivirus_info", notification.channelId)
        assertEquals(app.getString(R.string.antivirus_scan_finished_virus_not_found_title), shadowOf(notification).contentTitle)
    }

    /** The scan service's result file can't be read: the scan finishes with an error result, not an empty (clean) list. */
    @Test
    fun anUnreadableResultFileFinishesTheScanWithAnErrorResult() {
        val scanner = LegacyScanner(app)
        val request = ScanTypeRequest(1, 0, null)
        var finished: List<app.scan2.ScanResult2>? = null
        scanner.connector.connectionsByRequest[request.requestId] = ScanServiceConnection(scanner.connector, request, object : ScanCallback {
            override fun onPackageProgress(action: Int, pkgName: String?, i: Int) {}
            override fun onScanFinished(scanResults: ArrayList<app.scan2.ScanResult2>) { finished = scanResults }
        })
        File(app.filesDir, "scanresults").apply { mkdirs() }.resolve("scan_${request.requestId}").writeText("truncated")
        ScanHandler(app, scanner).handleMessage(Message.obtain(null, 4).apply { data = bundleOf("request_id" to request.requestId) })
        assertTrue(finished!!.single().resultCode < 0)
    }

    @Test
    fun theDeviceCardFollowsTheScansAndTheStoragePermission() {
        support.install("com.test.clean", "an ordinary app")
        val area = AntivirusAreaVM(app, repo)
        area.scanStatus.observed()
        area.trackingData.observed()
        support.waitFor { area.scanStatus.value != null }
        assertFalse(area.scanStatus.value!!.hasBeenScanned())
        assertEquals(app.getString(R.string.device_area_status_screen_subtitle_not_scanned), ScanSubtitleMapper(area).apply(area.scanStatus.value!!))
        assertEquals("NotScanned", area.trackingData.value!!.getStatusText(app))

        // the background scan covers apps only while all-files access is not granted (API 30+)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        val appOps = shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
        appOps.setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName,
            android.app.AppOpsManager.MODE_ERRORED)
        val apps = repo.observeThreats().observed()
        support.waitFor { apps.value is ScanResult2 && !repo.isScanning() && area.scanStatus.value!!.hasBeenScanned() }
        assertTrue(area.scanStatus.value!!.partiallyScan)
        assertEquals("PartlyScanned", area.trackingData.value!!.getStatusText(app))

        appOps.setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName,
            android.app.AppOpsManager.MODE_ALLOWED)
        val full = repo.observeThreats().observed()
        support.waitFor { full.value is ScanResult2 && !area.scanStatus.value!!.partiallyScan }
        assertEquals("FullScanned", area.trackingData.value!!.getStatusText(app))
        assertEquals(app.getString(R.string.device_area_status_screen_title), ScanTitleMapper(area).apply(area.scanStatus.value!!))
    }

    @Test
    fun theVerdictsAsTheScreensShowThem() {
        support.install("com.a", "an app")
        support.install("com.b", "another app")
        val file = File(app.filesDir, "x.apk").apply { writeText(EICAR) }
        val vm = AntivirusScanVM(app, repo)
        val result = ScanResult2(listOf(
            ScanItem(true, ThreatType.INFECTED, "com.a", ScanTarget.APP),
            ScanItem(true, ThreatType.POTENTIAL_UNWANTED_APP, "com.b", ScanTarget.APP),
            ScanItem(true, ThreatType.AGGRESSIVE_ADWARE, file.path, ScanTarget.FILE),
            ScanItem(false, ThreatType.CLEAN, "com.c", ScanTarget.APP)))
        val clean = ScanResult2(listOf(ScanItem(false, ThreatType.CLEAN, "com.c", ScanTarget.APP)))
        val title = antivirus.scan.ScanTitleMapper<Any, Any>(vm)
        val subtitle = antivirus.scan.ScanSubtitleMapper<Any, Any>(vm)
        val button = antivirus.scan.ScanButtonLabelMapper<Any, Any>(vm)

        assertEquals(app.resources.getQuantityString(R.plurals.antivirus_scan_result_title_infected, 3, 3), title.apply(result))
        assertEquals(app.getString(R.string.antivirus_scan_result_subtitle_infected), subtitle.apply(result))
        assertEquals(app.getString(R.string.antivirus_scan_result_btn_infected), button.apply(result))
        assertTrue(antivirus.scan.InfectedResultPredicate<Any, Any>().apply(result))
        assertEquals(app.getString(R.string.antivirus_scan_apps_result_title_success), title.apply(clean))
        assertEquals(app.getString(R.string.antivirus_scan_result_apps_btn_success), button.apply(clean))
        vm.scanMode.value = ScanScope.FULL
        assertEquals(app.getString(R.string.antivirus_scan_full_result_subtitle_success, 1), subtitle.apply(clean))
        assertEquals(app.getString(R.string.antivirus_scan_result_full_btn_success), button.apply(clean))

        // only threats are stored, each with its kind and category
        repo.saveScanResult(result)
        support.waitFor { threats().size == 3 }
        assertEquals(setOf(
            MessageBatch("com.a", ItemType.APP, InfectionType.ADWARE),
            MessageBatch("com.b", ItemType.APP, InfectionType.POTENTIAL_UNWANTED_APP),
            MessageBatch(file.path, ItemType.FILE, InfectionType.ADWARE)), threats().toSet())
    }

    @Test
    fun progressMovesTheScanBlocksAndTheTitle() {
        val vm = AntivirusScanVM(app, repo)
        val progress = MutableLiveData<ScanEvent>(ScanProgress(10, ScanProgress.ScanPhase.ANALYZING, "com.test.clean"))
        val blocks = ScanBlockType.values().map { ScanningBlockStatus(it, progress, app, true) }
        blocks.forEach { it.uiItem.observed() }
        blocks[0].updateStatus(BlockStatus.IN_PROGRESS)
        assertEquals(app.getString(R.string.antivirus_scan_progress_percent, 10), antivirus.scan.ScanTitleMapper<Any, Any>(vm).apply(progress.value!!))
        assertTrue(antivirus.scan.InProgressPredicate<Any, Any>().apply(progress.value!!))

        // at 45% the first two blocks finish (20% and 40%), the others do not
        progress.value = ScanProgress(45, ScanProgress.ScanPhase.ASKING_CLOUD, null)
        support.waitFor { blocks[1].statusPair.value!!.second == BlockStatus.COMPLETED }
        assertEquals(BlockStatus.COMPLETED, blocks[0].statusPair.value!!.second)
        assertEquals(BlockStatus.IDLE, blocks[2].statusPair.value!!.second)
        assertEquals(app.getString(R.string.antivirus_scan_block_2_title_complete), blocks[1].uiItem.value!!.text)
        // only a result finishes the apps block
        progress.value = ScanResult2(emptyList())
        support.waitFor { blocks[3].statusPair.value!!.second == BlockStatus.COMPLETED }
        assertTrue(antivirus.scan.NotInProgressPredicate<Any, Any>().apply(progress.value!!))
    }

    @Test
    fun aScanAskedForWhileOneRunsJoinsIt() {
        support.install("com.test.clean", "an ordinary app")
        val first = repo.observeScanState()
        assertTrue(repo.isScanning())
        assertTrue(first === repo.observeScanProgress())
        first.observed()
        support.waitFor { first.value is ScanResult2 && !repo.isScanning() }
        assertFalse(first === repo.observeScanState())
    }

    @Test
    fun anIgnoredThreatLeavesTheList() {
        support.install("com.test.eicar", EICAR)
        repo.saveScanResult(ScanResult2(listOf(ScanItem(true, ThreatType.INFECTED, "com.test.eicar", ScanTarget.APP))))
        val area = AntivirusAreaVM(app, repo)
        val listed = area.infectedItems.observed()
        support.waitFor { listed.value?.size == 1 }
        assertTrue(listed.value!![0].isApp())
        val details = VirusDetailsVM(app, "com.test.eicar", repo)
        details.currentItem.observed()
        support.waitFor { details.currentItem.value != null }

        details.onSecondaryClick()
        assertNull(details.currentItem.value)
        support.waitFor { listed.value!!.isEmpty() }
        assertEquals(1, threats().size)
    }

    @Test
    fun removingAFileDeletesItAndAnAppGoesToItsSettingsUntilUninstalled() {
        support.install("com.test.eicar", EICAR)
        val file = File(app.filesDir, "game.apk").apply { writeText(EICAR) }
        repo.saveScanResult(ScanResult2(listOf(
            ScanItem(true, ThreatType.ADWARE, file.path, ScanTarget.FILE),
            ScanItem(true, ThreatType.INFECTED, "com.test.eicar", ScanTarget.APP))))
        support.waitFor { threats().size == 2 }

        val fileDetails = VirusDetailsVM(app, file.path, repo)
        fileDetails.currentItem.observed()
        support.waitFor { fileDetails.currentItem.value != null }
        fileDetails.onActionClick()
        support.waitFor { threats().size == 1 && fileDetails.currentItem.value == null }
        assertFalse(file.exists())

        val appDetails = VirusDetailsVM(app, "com.test.eicar", repo)
        appDetails.currentItem.observed()
        support.waitFor { appDetails.currentItem.value != null }
        appDetails.onActionClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.test.eicar", settings.dataString)
        assertNull(appDetails.currentItem.value)
        assertEquals(1, threats().size)
        // once uninstalled, the repository finds it fixed
        shadowOf(app.packageManager).deletePackage("com.test.eicar")
        newRepo()
        support.waitFor { threats().isEmpty() }
    }

    @Test
    fun theAutoscanPeriodIsStoredAndScheduled() {
        val area = AntivirusAreaVM(app, repo)
        val period = area.autoScanPeriod.observed()
        support.waitFor { period.value != null }
        assertEquals(ScheduleInterval.DISABLED, period.value)

        area.setAutoScanPeriod(ScheduleInterval.WEEKLY)
        support.waitFor { period.value == ScheduleInterval.WEEKLY }
        assertEquals(listOf("profile WEEKLY", "progress"), scheduler.calls)
        assertTrue(runBlocking { repo.isAutoScanEnabled().first() })

        scheduler.calls.clear()
        area.setAutoScanPeriod(ScheduleInterval.DISABLED)
        support.waitFor { period.value == ScheduleInterval.DISABLED }
        assertEquals(listOf("hide", "retry"), scheduler.calls)
    }

    @Test
    fun anInstallScanResultIsStoredAndNotifiedWhileAutoscanIsOn() {
        support.install("com.test.eicar", EICAR)
        val install = ScanResult2(listOf(ScanItem(true, ThreatType.INFECTED, "com.test.eicar", ScanTarget.APP)))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        repo.saveScanResult(install)
        support.waitFor { threats().size == 1 }
        assertNull(notifications.getNotification(45))

        repo.setScanType(ScheduleInterval.DAILY)
        support.waitFor { runBlocking { repo.isAutoScanEnabled().first() } }
        repo.saveScanResult(install)
        support.waitFor { notifications.getNotification(45) != null }
        assertEquals("Antivirus_warning", notifications.getNotification(45).channelId)
    }

    @Test
    fun theScanServiceRunsInTheForegroundAndTheReminderWorkerNotifies() {
        val service = org.robolectric.Robolectric.buildService(co.peldator.android.bd.AntivirusScanningService::class.java,
            Intent()).create().startCommand(0, 1).get()
        assertEquals(14, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Antivirus_info", shadowOf(service).lastForegroundNotification.channelId)

        val executor = java.util.concurrent.Executor { it.run() }
        val worker = co.peldator.android.bd.ShowAntivirusNotificationWorker(app, androidx.work.WorkerParameters(
            java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), androidx.work.WorkerParameters.RuntimeExtras(),
            0, 0, executor, androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor),
            androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }))
        assertEquals(androidx.work.ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(46)
        assertNotNull(reminder)
        assertEquals(app.getString(R.string.antivirus_scan_needed_title), shadowOf(reminder).contentTitle)
    }

    /** The work scheduler's calls, as AntivirusRepoImpl makes them. */
    private class RecordingScheduler : ScreenCallbacks {
        val calls = mutableListOf<String>()
        override fun showProgress() { calls.add("progress") }
        override fun hideProgress() { calls.add("hide") }
        override fun showProfile(period: ScheduleInterval) { calls.add("profile $period") }
        override fun showRange(minutes: Int, future: Int) { calls.add("range") }
        override fun showEmpty() { calls.add("empty") }
        override fun showRetry() { calls.add("retry") }
    }
}
