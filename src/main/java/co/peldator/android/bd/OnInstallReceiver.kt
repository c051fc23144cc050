package co.peldator.android.bd

import android.content.Context
import android.content.Intent
import app.repository.AntivirusRepo
import app.repository.IgnoredThreatsRepo
import converters.toScanResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import injection.InjectingBroadcastReceiver as BaseReceiver
import scanner.ScanResult
import javax.inject.Inject

class OnInstallReceiver : BaseReceiver() {

    @Inject
    lateinit var antivirusRepo: AntivirusRepo

    @Inject
    lateinit var spywareRepo: IgnoredThreatsRepo

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action ?: return) {
            "com.lantavia.scanner.ON_INSTALL_SCAN_RESULT" -> {
                val result = (intent.getSerializableExtra("RESULT_LIST") as? ArrayList<ScanResult>)
                result?.map { it.packageName }?.let {
                    if (it.isNotEmpty()) {
                        spywareRepo.setIgnoredPackages(it)
                    }
                }
                GlobalScope.launch {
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
