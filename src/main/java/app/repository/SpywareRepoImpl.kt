/*
 * Finds installed apps whose package names are in a known list or start with a known prefix, saves
 * them through the dao and exposes them as flows. Candidates pass through setIgnoredPackages and
 * isVirusIgnored, then saveResultsAndGetDueToIgnors, and a notification is shown when a saved
 * package is not flagged ignored. The ignoredPackages list starts as the defaults and is rebuilt
 * on each packageSource emission. When the repository is built, and again each time
 * observeUpdateShown emits true, rescanFixedViruses drops stored entries for apps that are gone or
 * disabled and signals this through virusFixedEvent.
 */
package app.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.common.ScreenCallbacks
import app.common.UpdateProgramState
import app.di2.RemoteConfigManager
import app.breach.dao.SpywareDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.SingleLiveEvent
import app.core.Logger2
import app.scan.result.PackageEntry
import app.scan.result.PackageState
import app.prefs.store.observeValue
import app.storage.UsageStatsSource
import androidx.datastore.preferences.core.longPreferencesKey

class SpywareRepoImpl(
    internal val context: Context,
    private val dao: SpywareDao,
    private val notificationHelper: ScreenCallbacks,
    private val settingsStore: UpdateProgramState,
    internal val scanTracker: UsageStatsSource,
    private val packageSource: RemoteConfigManager,
) : IgnoredThreatsRepo {
    /**
     * This list is replaced, never changed in place, and the remote names are appended to the
     * defaults rather than replacing them.
     */
    private var ignoredPackages: List<String> =
        ArrayList(defaultIgnoredPackages)

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the long-running collectors started
     * in init.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Only rescanFixedViruses posts to this, and it only posts true.
     */
    private val virusFixedEvent = SingleLiveEvent<Boolean>()

    override suspend fun fetchIgnoredPackages(): List<String> {
        // The tracker is reset before the scan starts. The result is whatever SpywareScanCoroutine
        // returns when it is invoked with this repository on IO.
        scanTracker.resetSpywareScan()
        return withContext(Dispatchers.IO) {
            SpywareScanCoroutine(this@SpywareRepoImpl)()
        }
    }

    // Package names of the installed non-system apps
    override fun getIgnoredPackages(): List<String> {
        val pm = context.packageManager
        return pm.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
            .map { it.packageName }
    }

    override fun observeThreat(packageName: String): Flow<PackageEntry?> =
        dao.observeSpywareItem(packageName)

    /**
     * A summary with status null or enabled false is kept, and one with enabled true is dropped.
     */
    override fun observeThreatsList(): Flow<List<PackageEntry>> =
        dao.observeSpywareSummaries().map { list ->
            list.filter { !(it.status?.enabled ?: false) }.map { it.infectedItem }
        }

    override fun observeIsScanning() = virusFixedEvent

    /**
     * Emits 0 while the key has never been written.
     */
    override fun observeLastScanTime() =
        context.observeValue(longPreferencesKey("LAST_SPYWARE_SCAN_TIME_STAMP"), 0L)

    override fun ignoreThreat(packageName: String) {
        scope.launch {
            // The stored state is always written flagged true, replacing any existing one.
            val current =
                PackageState(packageName, true)
            dao.insertSpywareAttributes(current)
        }
    }

    override suspend fun reset() = Unit

    override fun setIgnoredPackages(packages: List<String?>) {
        // Null names are dropped. When nothing matches, no coroutine is launched.
        val duePackages = packages.filterNotNull().filter { isVirusIgnored(it) }
        if (duePackages.isNotEmpty()) {
            scope.launch {
                val dueToIgnore = saveResultsAndGetDueToIgnors(duePackages)
                if (dueToIgnore.isNotEmpty()) {
                    // Shown only when at least one saved package is absent from the dao's ignored
                    // list.
                    notificationHelper.showEmpty()
                }
            }
        }
    }

    internal suspend fun saveResultsAndGetDueToIgnors(packages: List<String>): List<String> {
        // The insert happens before the read, so packages ignored earlier are still stored. For
        // example, saving [a, b] while b is ignored returns [a].
        dao.insertSpyware(packages.map { PackageEntry(it) })
        val ignoredPackages = dao.listSpywarePackageNames(ignored = true)
        return packages.filter { !ignoredPackages.contains(it) }
    }

    fun isVirusIgnored(virus: String) =
        ignoredPackages.contains(virus) ||
                ignoredPackagePrefixes.any { virus.startsWith(it, ignoreCase = true) }

    private suspend fun rescanFixedViruses() {
        val spywarePackages = dao.getAllSpyware()
        var virusFixed = false
        spywarePackages.forEach { app ->
            val installedPackage = try {
                // A disabled app is handled the same as an uninstalled one, which is reported by
                // NameNotFoundException.
                context.packageManager.getApplicationInfo(app.packageName, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (!installedPackage) {
                virusFixed = true
                dao.removeInfected(app)
                // Called once for each removed entry.
                scanTracker.resetSpywareInfectedApps()
            }
        }

        // The event is posted once per rescan, however many entries were removed.
        if (virusFixed) {
            Logger2.withTag("SpywareRepo").log("virus fixed event")
            virusFixedEvent.postValue(true)
        }
    }

    init {
        scope.launch {
            rescanFixedViruses()
        }
        scope.launch {
            settingsStore.observeUpdateShown().collect {
                if (it) {
                    // Launching separately keeps collection going while a rescan runs, so two
                    // rescans can overlap.
                    scope.launch {
                        rescanFixedViruses()
                    }
                }
            }
        }
        scope.launch {
            packageSource.spyPackages().collect { packageNames ->
                ignoredPackages = defaultIgnoredPackages + packageNames
            }
        }
    }

    private companion object {
        val defaultIgnoredPackages = SpywarePackages.spywarePackages

        val ignoredPackagePrefixes = listOf(
            "com.sec.android.internet.im.service.im"
        )
    }
}
