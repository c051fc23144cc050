package app.scan

import antivirus3.ScanItem
import app.scan2.ScanResult2
import co.peldator.android.bd.ScanTarget
import co.peldator.android.bd.ThreatType

/**
 * Turns the scan engine's results into the antivirus result event: one item per scanned app or
 * file (a path). The engine's verdict codes are flags (scan/ScanUtils.toErrorCode): 1 malware,
 * 2 aggressive adware, 4 adware, 8 potentially unwanted; 0 is clean. Results with an error code
 * (below 0) or no target name carry no verdict and are left out.
 */
object ScanResultMapper {
    internal fun toScanResult(results: List<ScanResult2>): antivirus3.ScanResult2 =
        antivirus3.ScanResult2(results.filter { it.packageName != null && it.resultCode >= 0 }.map {
            val status = when (it.resultCode) {
                1 -> ThreatType.INFECTED
                2 -> ThreatType.AGGRESSIVE_ADWARE
                4 -> ThreatType.ADWARE
                8 -> ThreatType.POTENTIAL_UNWANTED_APP
                else -> ThreatType.CLEAN
            }
            ScanItem(status != ThreatType.CLEAN, status, it.packageName, if (it.packageName.startsWith("/")) ScanTarget.FILE else ScanTarget.APP)
        })
}
