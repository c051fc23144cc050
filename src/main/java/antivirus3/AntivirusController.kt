/*
 * Interface for starting scans by scope and observing whether a scan is running.
 */
package antivirus3

import co.peldator.android.bd.ScanScope
import kotlinx.coroutines.flow.Flow

interface AntivirusController {

    fun startScan(scanType: ScanScope) : Flow<Pair<ScanEvent, Boolean>>
    fun getScanningState(): Flow<Boolean>
    fun setOnInstallStatus(onInstall: Boolean)
}
