/*
 * Contract for the ignored-package list and the ignored-threat views. The list is set and read
 * synchronously with nullable entries, or fetched by a suspend call as non-null strings. Entries,
 * scanning state and last scan time are observed as streams.
 */
package app.repository

import app.common.AttributionResettable
import app.player.SingleLiveEvent
import app.scan.result.PackageEntry
import kotlinx.coroutines.flow.Flow

interface IgnoredThreatsRepo : AttributionResettable {
    fun setIgnoredPackages(packages: List<String?>)
    fun getIgnoredPackages(): List<String?>
    suspend fun fetchIgnoredPackages(): List<String>
    fun ignoreThreat(threat: String)
    fun observeThreat(threatId: String): Flow<PackageEntry?>

    fun observeThreatsList(): Flow<List<PackageEntry>>
    fun observeIsScanning(): SingleLiveEvent<Boolean>
    fun observeLastScanTime(): Flow<Long>
}
