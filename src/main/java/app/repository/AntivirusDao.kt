/*
 * Declares storage access for scan threats and scans. Threat and scan lists come as Flows, a
 * single scan comes as LiveData, and lookups and code checks are suspend calls. The default
 * methods at the end give second names that forward to the abstract members. An implementation
 * therefore only provides those members, and every alias follows them.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.breach.model.BreachInfo
import app.breach.model.BreachItem
import app.breach.model.BreachStatus
import app.net.OperationResult
import breach.push.NewBreachPush
import kotlinx.coroutines.flow.Flow

interface AntivirusDao {
    // Threats
    fun observeThreats(): Flow<List<BreachInfo>>
    fun observeIgnoredThreats(): Flow<List<BreachInfo>>
    fun observeThreatsByScan(scanId: String): Flow<List<BreachInfo>>
    suspend fun loadThreats(scanId: String): List<BreachInfo>
    /**
     * isNew defaults to true here. Interface defaults carry over to every implementation and
     * cannot be redeclared in an override.
     */
    fun saveResults(
        scanId: String,
        threatIds: List<String>,
        status: BreachStatus,
        isNew: Boolean = true
    )

    fun removeIgnored(packageName: String)
    fun clearAll()

    // Scans
    fun observeScans(): Flow<List<BreachItem>>
    fun observeScan(scanId: String): LiveData<BreachItem?>
    fun insertScan(scan: NewBreachPush)
    suspend fun findScanById(scanId: String): OperationResult<BreachItem?, SaveResult>
    suspend fun getScanResult(packageName: String, publicKey: String): VerificationResult
    suspend fun verifyCode(code: String): SendCodeResult
    fun removeScan(scanId: String)
    suspend fun updateAutoScan(isAutoScanEnabled: Boolean)
    fun deleteEmail(scanId: String)

    // The names the identity screens call these under
    fun observeEmails() = observeScans()
    fun getBreachItem(scanId: String) = observeScan(scanId)
    /**
     * Unlike saveResults, this alias has no default for isNew, so callers always pass it.
     */
    fun updateBreachStatus(scanId: String, threatIds: List<String>, status: BreachStatus, isNew: Boolean) =
        saveResults(scanId, threatIds, status, isNew)
    /**
     * Both fixed aliases return the same stream as observeThreats, and both ignored aliases return
     * that of observeIgnoredThreats, with no further filtering.
     */
    fun fixedBreaches() = observeThreats()
    fun fixedLeaks() = observeThreats()
    fun ignoredBreaches() = observeIgnoredThreats()
    fun ignoredLeaks() = observeIgnoredThreats()
}
