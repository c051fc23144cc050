package antivirus.scan

import app.player.getAppString
import app.player.getAppStringWithParams
import app.player.getQuantityString2 as getQuantityStringDefaultFormat
import antivirus3.ScanEvent
import antivirus3.ScanResult2
import co.peldator.android.R
import antivirus3.ScanProgress
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import n.a_2

class ScanTitleMapper<I, O>(val scanViewModel: AntivirusScanVM) : a_2<ScanEvent, String> {
    override fun apply(input: ScanEvent): String {
        // During progress the title shows progressPercent; a result shows the infected count or a
        // mode-specific success title.
        val description = when (input) {
            is ScanProgress -> getAppStringWithParams(scanViewModel, R.string.antivirus_scan_progress_percent, input.progressPercent)
            is ScanResult2 ->
                if (input.hasInfectedItems())
                    // The plural form follows the infected item count, so one infected item and
                    // several get different wording.
                    getQuantityStringDefaultFormat(
                        scanViewModel,
                        R.plurals.antivirus_scan_result_title_infected,
                        input.getInfectedItems().size
                    )
                else
                    if(scanViewModel.scanMode.value?.fullScan() == true)
                        getAppString(scanViewModel, R.string.antivirus_scan_full_result_title_success)
                    else
                        getAppString(scanViewModel, R.string.antivirus_scan_apps_result_title_success)
        }
        return description
    }

}
