/*
 * Runs antivirus scans and keeps their outcome: a scan starts a foreground service and the
 * controller's scan, forwards progress events through a LiveData, and on the final result stores
 * infected items through the DAO, drops ignored packages, records clean-scan timestamps and stops
 * the service. The `isScanning` flag and the current `scanResult` LiveData are shared between
 * calls, so a second scan request while one runs gets the running scan's LiveData. Auto-scan
 * settings and last-scan times live in DataStore preferences. `rescanFixedViruses` runs on
 * creation and whenever the update-shown flag emits true, removing stored threats whose file is
 * gone or whose app is disabled or uninstalled.
 */
package app.repository

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import antivirus3.AntivirusController
import antivirus3.showScanNotification
import antivirus3.ScanEvent
import antivirus3.ScanResult2
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.breach.dao.AntivirusDao
import app.common.ScreenCallbacks
import app.common.UpdateProgramState
import app.player.SingleLiveEvent
import app.prefs.store.observeValue
import app.prefs.store.saveValue
import app.storage.UsageStatsSource
import co.peldator.android.bd.AntivirusScanningService
import co.peldator.android.bd.ScanScope
import co.peldator.android.bd.ThreatType
import model.IgnoreEntry
import model.MessageBatch
import model.ItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.io.File
import timber.log.Timber

class AntivirusRepoImpl(
    private val context: Context,
    private val antivirusController: AntivirusController,
    dao: AntivirusDao,
    private val autoScanScheduler: ScreenCallbacks,
    private val preferences: UpdateProgramState,
    private val notifier: UsageStatsSource
) : AntivirusRepo {

    private val scanDao: AntivirusDao = dao

    private val virusFixedLiveData = SingleLiveEvent<Boolean>()


    /**
     * SupervisorJob keeps one failed launch from cancelling the others, including the long-lived
     * preference collector started in init.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Written from a coroutine on the Default dispatcher and read by `isScanning()` from other
     * threads, so it needs visibility across threads.
     */
    @Volatile
    private var isScanning = false

    /**
     * Replaced by a fresh instance at each new scan; observers of an earlier scan keep the old
     * instance and get no further events.
     */
    private var scanResult = MutableLiveData<ScanEvent>()


    init {

        Log.e("TESTTTTTTTT", "REPO CREATE")
        rescanFixedViruses()

        // This collection never completes by itself and lasts as long as `scope`.
        scope.launch {
            preferences.observeUpdateShown().collect {
                if (it) rescanFixedViruses()
            }

        }
    }

    /**
     * True for every interval except DISABLED.
     */
    override fun isAutoScanEnabled() = getScanType().map { it != ScheduleInterval.DISABLED }

    override suspend fun reset() {
        autoScanScheduler.hideProgress()
        autoScanScheduler.showProgress()
        antivirusController.setOnInstallStatus(false)
    }

    /**
     * The interval is stored by ordinal, so reordering the enum changes what saved values decode
     * to in `getScanType`.
     */
    override fun setScanType(scanType: ScheduleInterval) {
        scope.launch {
            if (scanType == ScheduleInterval.DISABLED) {
                autoScanScheduler.hideProgress()
                autoScanScheduler.showRetry()
            } else {
                autoScanScheduler.showProfile(scanType)
                autoScanScheduler.showProgress()
            }

            context.saveValue(intPreferencesKey("AUTO_SCAN_PERIOD"), scanType.ordinal)
        }
    }

    /**
     * The saved period wins when present. With none saved, the default is DAILY if
     * AUTO_SCAN_ENABLED is true, else DISABLED. transformLatest cancels the inner collection
     * whenever the enabled flag emits again.
     */
    override fun getScanType(): Flow<ScheduleInterval> {
        return context.observeValue(booleanPreferencesKey("AUTO_SCAN_ENABLED"), false)
            .transformLatest { enabled ->
                context.observeValue(
                    intPreferencesKey("AUTO_SCAN_PERIOD"),
                    if (enabled) ScheduleInterval.DAILY.ordinal else ScheduleInterval.DISABLED.ordinal
                )
                    .collect { emit(ScheduleInterval.values()[it]) }
            }
    }

    /**
     * The flag is true only when both timestamps are equal and non-zero, which a FULL scan
     * produces by writing one value to both. The second value is the later time. E.g. apps=1000,
     * files=1000 gives (true, 1000); apps=2000, files=1000 gives (false, 2000).
     */
    override fun getAutoScanSettings(): Flow<Pair<Boolean, Long>> {
        return context.observeValue(longPreferencesKey("LAST_APPS_SCAN_TIME_STAMP"), 0L)
            .combine(context.observeValue(longPreferencesKey("LAST_FILES_SCAN_TIME_STAMP"), 0L)) { first, second ->
                Pair(first == second && first != 0L, first.coerceAtLeast(second))
            }
    }


    override fun observeScanState(): LiveData<ScanEvent> = scan(ScanScope.APPS)

    override fun observeScanning(): SingleLiveEvent<Boolean> {
        return virusFixedLiveData
    }

    /**
     * An entry found for the package is re-inserted unchanged; otherwise a new IgnoreEntry with
     * ignored set to true is stored.
     */
    override fun removeScan(packageName: String) {
        scope.launch {
            val current = scanDao.findInfected(packageName)

            val ignoreItem = current ?: IgnoreEntry(packageName, true)
            scanDao.insertAttributes(ignoreItem)
        }
    }

    /**
     * Deletes the file at `path`. Any exception counts as not deleted. A successful delete
     * triggers a rescan, so the stored threat for that file is removed.
     */
    override fun startScan(path: String) {
        scope.launch {
            val deleted = try {
                File(path).delete()
            } catch (e: Exception) {
                false
            }
            if (deleted) {
                rescanFixedViruses()
            }
        }
    }

    override fun setAutoScanEnabled(enabled: Boolean) = antivirusController.setOnInstallStatus(enabled)

    /**
     * Elvis binds tighter than `==`, so items with no ignore entry or with `ignored` false are
     * kept.
     */
    override fun getThreats(): Flow<List<MessageBatch>> =
        scanDao.observeSummaries()
            .map { attrs -> attrs.filter { it.ignoreEntry?.ignored ?: false == false }.map { it.item } }

    override fun getThreat(id: String): Flow<MessageBatch?> = scanDao.observeInfectedItem(id)


    override fun observeAutoScanEnabled(): Flow<Boolean> = antivirusController.getScanningState()

    override fun isScanning(): Boolean {
        return isScanning;
    }

    override fun getThreatCount(): Flow<Int> =
        scanDao.observeSummaries().map { attrs -> attrs.count { it.ignoreEntry?.ignored ?: false == false } }

    /**
     * Synchronized so two callers cannot both pass the `isScanning` check and start two services.
     */
    @Synchronized
    fun scan(scanScope: ScanScope): LiveData<ScanEvent> {
        if (isScanning) {
            return scanResult
        }
        isScanning = true
        notifier.resetAntivirusScan()
        // start the scanning service in the foreground
        val serviceIntent = Intent(context, AntivirusScanningService::class.java)
        serviceIntent.putExtra(
            "inputExtra",
            "Service started at " + System.currentTimeMillis()
        )
        ContextCompat.startForegroundService(context, serviceIntent)
        scanResult = MutableLiveData<ScanEvent>()
        // takeWhile stops at the first pair whose second value is true, and that pair's event is
        // not delivered.
        val scanState = antivirusController.startScan(scanScope).takeWhile { !it.second }.map { it.first }
        scope.launch {
            scanState.collect {
                // Any event other than ScanResult2 is progress and is posted as is; a ScanResult2
                // is handled as the final result.
                if (it !is ScanResult2) {
                    scanResult.postValue(it)
                } else {
                    notifier.addAntivirusScanItems(it.results.size)

                    val hasThreat = it.results.firstOrNull { s ->
                        s.infected
                    }
                    // Timestamps are saved only when no result is infected, so the times read by
                    // `getAutoScanSettings` belong to clean scans only.
                    if (hasThreat == null) {
                        when(scanScope) {
                            ScanScope.APPS->{
                                context.saveValue(longPreferencesKey("LAST_APPS_SCAN_TIME_STAMP"), System.currentTimeMillis())
                            }
                            ScanScope.STORAGE->{
                                context.saveValue(longPreferencesKey("LAST_FILES_SCAN_TIME_STAMP"), System.currentTimeMillis())
                            }
                            ScanScope.FULL->{
                                val lastScanTime = System.currentTimeMillis()
                                context.saveValue(longPreferencesKey("LAST_FILES_SCAN_TIME_STAMP"), lastScanTime)
                                context.saveValue(longPreferencesKey("LAST_APPS_SCAN_TIME_STAMP"), lastScanTime)
                            }
                        }
                    }
                    // `markAndFilter` must run before posting, so observers see the result without
                    // ignored packages.
                    val r = markAndFilter(it)
                    scanResult.postValue(r)
                    if(!preferences.isUpdateShown()) {
                        showScanNotification(context, r)
                    }
                    val serviceIntent = Intent(context, AntivirusScanningService::class.java)
                    context.stopService(serviceIntent)
                    // The flag is cleared only here, after a ScanResult2 arrives, so the next
                    // `scan` call starts a new scan.
                    isScanning = false;
                }
            }
        }
        return scanResult
    }

    override fun observeThreats(): LiveData<ScanEvent> {
        // On API 30 and later, all-files access is needed. Older versions need both read and write
        // storage permissions.
        val permissionsStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Storage scanning needs the permissions above, so without them only apps are scanned.
        return if (permissionsStatus) {
            scan(ScanScope.FULL)
        } else {
            scan(ScanScope.APPS)
        }
    }

    override fun observeScanProgress(): LiveData<ScanEvent> {
        return scan(ScanScope.FULL)
    }

    /**
     * Threats are stored even when no notification follows. The notification is shown only when
     * the update flag is false and auto-scan is not DISABLED.
     */
    override fun saveScanResult(result: ScanResult2) {
        scope.launch {
            val s = markAndFilter(result)
            Log.d("AntivirusRepo", "apps canned ${s.results.size}")
            if (preferences.isUpdateShown()) {
                return@launch
            }
            val show = isAutoScanEnabled().first()
            if (show) {
                showScanNotification(context, s)
            }
        }
    }

    override fun rescanFixedViruses() {
        scope.launch {
            // One event is posted however many entries are removed, and none if nothing changed.
            var fixed = false
            scanDao.getAllInfected().forEach {
                when (it.type) {
                    ItemType.FILE -> {
                        // A file counts as fixed once it no longer exists. An exception while
                        // checking leaves the entry in place.
                        if (try {
                                val exists = File(it.path).exists()
                                !exists
                            } catch (e: Exception) {
                                false
                            }
                        ) {
                            // Inside this FILE branch, the conditional always picks
                            // `virusDeleted`.
                            AnalyticsTracker.trackEvent(
                                if (it.type == ItemType.APP) AnalyticsEvents.appUninstalled else AnalyticsEvents.virusDeleted
                            )
                            fixed = true
                            scanDao.removeInfected(it)
                            notifier.resetAntivirusInfectedFiles()
                        }
                    }
                    ItemType.APP -> {
                        // An app counts as fixed if it is disabled or not installed
                        // (NameNotFoundException).
                        if (try {
                                !context.packageManager.getApplicationInfo(it.path, 0).enabled
                            } catch (e: PackageManager.NameNotFoundException) {
                                true
                            }
                        ) {
                            AnalyticsTracker.trackEvent(
                                if (it.type == ItemType.APP) AnalyticsEvents.appUninstalled else AnalyticsEvents.virusDeleted
                            )
                            fixed = true
                            scanDao.removeInfected(it)
                            notifier.resetAntivirusInfectedApps()
                        }
                    }
                }
            }
            if (fixed) {
                Timber.tag("AntivirusRepoImpl").d("virus fixed event")
                virusFixedLiveData.postValue(true)
            }
        }
    }

    /**
     * Threats are items that are infected and not CLEAN. They are inserted before the ignored
     * package list is read. `skipped` is set on the original result objects, so the caller's
     * `result` is changed too.
     */
    private suspend fun markAndFilter(result: ScanResult2): ScanResult2 {
        val threats = result.results.filter { it.infected && it.status != ThreatType.CLEAN }
        scanDao.insertInfected(threats.map { it.toThreatItem() })
        val ignored = scanDao.listPackageNames(true)
        for (r in result.results) {
            r.skipped = ignored.contains(r.packageName)
        }

        return ScanResult2(result.results.filter { !it.skipped })
    }
}
