/*
 * Scans installed apps: it reports their count to the scan tracker, keeps the package names that
 * isVirusIgnored accepts, stores the scan time in preferences, and returns what
 * saveResultsAndGetDueToIgnors produces from those names.
 */
package app.repository

import android.content.pm.PackageManager
import androidx.datastore.preferences.core.longPreferencesKey
import app.prefs.store.saveValue

class SpywareScanCoroutine(
    private val repository: SpywareRepoImpl,
) {
    suspend operator fun invoke(): List<String> {
        val installedApps = repository.context.packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA
        )

        // The tracker gets the full installed count, before any filtering.
        repository.scanTracker.addSpywareScanItems(installedApps.size)

        val appsWithPermissions = installedApps
            .filter { app -> repository.isVirusIgnored(app.packageName) }

        // Record when this scan ran.
        repository.context.saveValue(
            key = longPreferencesKey("LAST_SPYWARE_SCAN_TIME_STAMP"),
            value = System.currentTimeMillis()
        )

        return repository.saveResultsAndGetDueToIgnors(appsWithPermissions.map { it.packageName })
    }
}
