/*
 * Picks the scan screen's button label from a scan event, and reads the view model's scan mode to
 * tell full scans from app scans.
 */
package antivirus.scan

import app.player.getAppString
import antivirus3.ScanEvent
import antivirus3.ScanResult2
import co.peldator.android.R
import antivirus3.ScanProgress
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import androidx.arch.core.util.Function as a_2

class ScanButtonLabelMapper<I, O>(val scanViewModel: AntivirusScanVM) : a_2<ScanEvent, String> {
    override fun apply(input: ScanEvent) : String {
        // A running scan gets an empty label. For a finished result, infected items take priority
        // over the scan mode.
        val label = when (input) {
            is ScanProgress -> ""
            is ScanResult2 -> if (input.hasInfectedItems())
                scanViewModel.getAppString(R.string.antivirus_scan_result_btn_infected)
            else if(scanViewModel.scanMode.value?.fullScan() == true)
                scanViewModel.getAppString(R.string.antivirus_scan_result_full_btn_success)
            else
                scanViewModel.getAppString(R.string.antivirus_scan_result_apps_btn_success)
        }
        return label
    }
}
