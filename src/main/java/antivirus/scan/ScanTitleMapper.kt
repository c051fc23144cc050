/*
 * Picks the scan screen's title from a scan event. It uses the same branches as the subtitle
 * mapper: running, infected, clean full scan, or clean apps scan.
 */
package antivirus.scan

import app.player.getAppString
import app.player.getAppStringWithParams
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import antivirus3.ScanEvent
import antivirus3.ScanResult2
import co.peldator.android.R
import antivirus3.ScanProgress
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import androidx.arch.core.util.Function as a_2

class ScanTitleMapper<I, O>(val scanViewModel: AntivirusScanVM) : a_2<ScanEvent, String> {
    override fun apply(input: ScanEvent): String {
        // A running scan passes its progressPercent as the string parameter, for example 42.
        val description = when (input) {
            is ScanProgress -> scanViewModel.getAppStringWithParams(R.string.antivirus_scan_progress_percent, input.progressPercent)
            is ScanResult2 ->
                if (input.hasInfectedItems())
                    // Infected results use a plural resource chosen by the number of infected
                    // items, so the title for 1 item and for 3 items can read differently.
                    scanViewModel.getQuantityStringDefaultFormat(
                        R.plurals.antivirus_scan_result_title_infected,
                        input.getInfectedItems().size
                    )
                else
                    if(scanViewModel.scanMode.value?.fullScan() == true)
                        // For clean results, only an explicit true from fullScan() selects the
                        // full-scan title; a null mode counts as an apps scan.
                        scanViewModel.getAppString(R.string.antivirus_scan_full_result_title_success)
                    else
                        scanViewModel.getAppString(R.string.antivirus_scan_apps_result_title_success)
        }
        return description
    }

}
