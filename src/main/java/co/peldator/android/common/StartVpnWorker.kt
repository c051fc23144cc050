/*
 * Runs as a WorkManager coroutine job that reads the "future" integer from its input data and
 * calls the matching enable method on the application's VpnManager.
 */
package co.peldator.android.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.peldator.android.App
import co.peldator.android.vpn.VpnManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class StartVpnWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The context is cast to App, so constructing this worker with any other Context type throws
     * ClassCastException.
     */
    private val vpnManager: VpnManager = (appContext as App).vpnManager

    override suspend fun doWork(): Result = coroutineScope {
        async {

            // A missing key reads as 0, which matches neither constant, so nothing is called and
            // the work still succeeds.
            when(inputData.getInt("future",0)){
                VALUE_ENABLE_KILL -> vpnManager.enableKill()
                VALUE_ENABLE_PRIVACY_PATCH -> vpnManager.enablePrivacyPatch()
            }
        }.await()
        Result.success()
    }

    companion object {
        const val VALUE_ENABLE_KILL = 1
        const val VALUE_ENABLE_PRIVACY_PATCH = 2
    }
}
