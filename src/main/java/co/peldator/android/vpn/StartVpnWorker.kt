/*
 * Runs in the background and, when its input asks for it, calls the VPN manager's feature check on
 * the main thread, then reports success. Its VPN manager is injected in init, which needs the
 * application context to be App.
 */
package co.peldator.android.vpn

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import co.peldator.android.App

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import app.vpn.VpnManager

class StartVpnWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    init {
        (appContext.applicationContext as App).component.injectStartVpnWorker(this)
    }

    @Inject
    lateinit var vpnManager: VpnManager

    override suspend fun doWork(): Result {
        return coroutineScope {
            // On the main thread, where the VPN manager sets its LiveData.
            val booster = async(Dispatchers.Main) {
                // A missing "future" key reads as 0, so only an explicit 2 makes the call and any
                // other value does nothing.
                when (inputData.getInt("future", 0)) {
                    2 -> vpnManager.isFeatureEnabled()
                    else -> {
                        //Do nothing
                    }
                }
            }
            booster.await()

            Result.success()
        }
    }
}
