/*
 * Contract for starting scans and reading their outcome. Threat lists and counts come as Flows of
 * MessageBatch, and scan state and progress come as LiveData of ScanEvent. The schedule and the
 * auto-scan switch are set directly and read back through Flows. It also inherits
 * AttributionResettable.
 */
package app.repository

import androidx.lifecycle.LiveData
import antivirus3.ScanEvent
import antivirus3.ScanResult2
import app.common.AttributionResettable
import app.player.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import model.MessageBatch

interface AntivirusRepo:AttributionResettable {
    fun startScan(scanType: String)
    fun getThreats(): Flow<List<MessageBatch>>
    fun getThreat(threatId: String): Flow<MessageBatch?>
    /**
     * The schedule is set as a ScheduleInterval, while startScan takes its scan type as a String.
     */
    fun setScanType(scanType: ScheduleInterval)
    fun getScanType(): Flow<ScheduleInterval>
    fun observeScanState(): LiveData<ScanEvent>
    fun removeScan(scanId: String)
    fun isScanning(): Boolean
    fun saveScanResult(result: ScanResult2)
    fun observeThreats(): LiveData<ScanEvent>
    fun observeScanProgress(): LiveData<ScanEvent>
    fun isAutoScanEnabled(): Flow<Boolean>
    fun setAutoScanEnabled(enabled: Boolean)
    fun getThreatCount(): Flow<Int>

    fun getAutoScanSettings(): Flow<Pair<Boolean, Long>>
    fun observeScanning(): SingleLiveEvent<Boolean>
    fun observeAutoScanEnabled(): Flow<Boolean>
    /** Drops stored threats that are gone (file deleted, app removed); posts observeScanning's event. */
    fun rescanFixedViruses()
}
