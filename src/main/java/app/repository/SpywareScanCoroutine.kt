package app.repository

import android.content.pm.PackageManager
import app.util.PreferenceKeys
import app.prefs.store.SettingsStore

class SpywareScanCoroutine(
    private val repository: SpywareRepoImpl,
) {
    suspend operator fun invoke(): Any? {
        val installedApps = repository.context.packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA
        )

        // The total counts every installed app, not just flagged ones, and is set before filtering
        // starts.
        repository.scanTracker.setTotalApps(installedApps.size)

        val appsWithPermissions = installedApps
            .filter { app -> repository.isSpyware(app.packageName) }

        // Record when this scan ran.
        SettingsStore.saveValue(
            context = repository.context,
            key = PreferenceKeys.longKey("LAST_SPYWARE_SCAN_TIME_STAMP"),
            value = System.currentTimeMillis()
        )

        // Only package names of flagged apps are passed on; the list is empty when none match.
        return saveResultsAndGetDueToIgnors(repository, appsWithPermissions.map { it.packageName })
    }
}
