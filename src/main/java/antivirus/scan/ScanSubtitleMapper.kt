/*
 * Picks the scan screen's subtitle from a scan event. A running scan gets progress text and a
 * finished scan gets result text, and both are split by the view model's scan mode.
 */
package antivirus.scan

import app.player.getAppString
import app.player.getAppStringWithParams
import antivirus3.ScanEvent
import antivirus3.ScanResult2
import co.peldator.android.R
import antivirus3.ScanProgress
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import androidx.arch.core.util.Function as a_2

class ScanSubtitleMapper<I, O>(val scanViewModel: AntivirusScanVM) : a_2<ScanEvent, String> {
    override fun apply(input: ScanEvent): String {
        val title = when (input) {
            is ScanProgress -> if(scanViewModel.scanMode.value?.fullScan() == true)
                    scanViewModel.getAppString(R.string.antivirus_scan_full_progress_subtitle)
                else
                    scanViewModel.getAppString(R.string.antivirus_scan_apps_progress_subtitle)
            is ScanResult2 ->
                if (input.hasInfectedItems())
                    // Infected results take priority over the scan mode. Only a clean full scan
                    // passes results.size as a string parameter; for example, 120 results passes
                    // 120.
                    scanViewModel.getAppString(R.string.antivirus_scan_result_subtitle_infected)
                else
                    if(scanViewModel.scanMode.value?.fullScan() == true)
                        scanViewModel.getAppStringWithParams(R.string.antivirus_scan_full_result_subtitle_success, input.results.size)
                    else
                        scanViewModel.getAppString(R.string.antivirus_scan_apps_result_subtitle_success)
        }
        return title
    }
}
