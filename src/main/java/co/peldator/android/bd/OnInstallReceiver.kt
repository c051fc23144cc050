/*
 * Handles broadcasts that carry the results of an on-install scan. Each reported package name is
 * stored as an ignored package. When auto-scan is enabled, the results are also converted and
 * saved.
 */
package co.peldator.android.bd

import android.content.Context
import android.content.Intent
import app.repository.AntivirusRepo
import app.repository.IgnoredThreatsRepo
import app.scan.ScanResultMapper.toScanResult
import app.scan2.ScanResult2
import injection.InjectingBroadcastReceiver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

class OnInstallReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var antivirusRepo: AntivirusRepo

    @Inject
    lateinit var spywareRepo: IgnoredThreatsRepo

    override fun onReceive(context: Context, intent: Intent) {
        // Runs before either injected repository is used, because reading a lateinit field while
        // it is unset throws.
        super.onReceive(context, intent)
        // A broadcast with no action returns at once.
        when (intent.action ?: return) {
            "com.lantavia.scanner.ON_INSTALL_SCAN_RESULT" -> {
                // If the extra is missing or has another type, the safe cast gives null, so
                // nothing is ignored or saved.
                val result = (intent.getSerializableExtra("RESULT_LIST") as? ArrayList<ScanResult2>)
                result?.map { it.packageName }?.let {
                    // An empty result list skips the call to setIgnoredPackages.
                    if (it.isNotEmpty()) {
                        spywareRepo.setIgnoredPackages(it)
                    }
                }
                // GlobalScope is used because first() suspends, so this work outlives the
                // onReceive call.
                GlobalScope.launch {
                    // Reads the current auto-scan setting once and then stops collecting.
                    val isAutoscanEnabled = antivirusRepo.observeAutoScanEnabled().first()
                    if (isAutoscanEnabled && result != null) {
                        val scanResult = toScanResult(result)
                        antivirusRepo.saveScanResult(scanResult)
                    }
                }
            }
            "com.lantavia.scanner.ON_INSTALL_SCAN_PROGRESS" -> {
                // Progress updates are not handled.
            }
        }
    }
}
