/*
 * Contract for the scan screen's data. Threats come as LiveData or a Flow of ChatMessage, and scan
 * status and results come as LiveData. The auto-scan period is set as a nullable Int but read back
 * as a Long. Threat removal, ignoring and period changes suspend, while the scan-id and state
 * calls are plain.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.breach.model.AgentProfile
import app.breach.model.ChatMessage
import app.common.AttributionResettable
import kotlinx.coroutines.flow.Flow

interface ScanRepo : AttributionResettable {

    fun observeThreatList(): LiveData<List<ChatMessage>>
    fun getThreats(): Flow<List<ChatMessage>>
    fun observeScanning(): LiveData<Boolean>
    fun getScanStatus(): AgentStatus
    fun observeScanStatus(): LiveData<AgentStatus>
    suspend fun getAutoScanPeriod(): Long
    suspend fun setAutoScanPeriod(period: Int?)
    fun observeScanResult(): LiveData<AgentProfile>
    suspend fun removeThreat(threat: ChatMessage)
    suspend fun ignoreThreat(packageName: String)
    fun setCurrentScanId(scanId: String)
    fun clearScanState()
    fun cancelScan()
    fun getScanId(): String?
    fun setScanId(scanId: String)
    fun addThreat(threat: ChatMessage)
}
