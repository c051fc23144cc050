/*
 * Declares the usage-statistics contract as read streams and write calls. Counts are exposed as
 * LiveData<Long>, three counts are mapped to LiveData<Boolean>, and the VPN time can also be read
 * synchronously. The contract extends AttributionResettable.
 */
package app.storage

import androidx.lifecycle.LiveData
import app.common.AttributionResettable

interface UsageStatsSource : AttributionResettable {
    fun observeIspUsed(): LiveData<Boolean>
    fun resetIspUsed()

    fun observeWifiSecureEnabled(): LiveData<Boolean>
    fun resetWifiSecureEnabled()

    fun resetWifiSecureUsed()
    fun getWifiSecureUsed(): LiveData<Long>

    fun getVpnUsedTimeLive(): LiveData<Long>
    /**
     * Plain Long read, for callers that need the current total without observing.
     */
    fun getVpnUsedTime(): Long
    fun addVpnUsedTime(time: Long)
    fun observeVpnUsed(): LiveData<Boolean>
    fun resetVpnUsed()

    /**
     * In UsageStats, the set methods take Int counts and replace the stored figure.
     */
    fun setFixedBreaches(count: Int)
    fun getFixedBreaches(): LiveData<Long>

    fun setTotalBreaches(count: Int)
    fun getTotalBreaches(): LiveData<Long>

    fun setArchivedBreaches(count: Int)
    fun getArchivedBreaches(): LiveData<Long>

    fun getRestrictedContent(): LiveData<Long>
    fun resetRestrictedContent()

    fun getAntivirusScan(): LiveData<Long>
    fun resetAntivirusScan()

    fun getAntivirusScanItems(): LiveData<Long>
    fun addAntivirusScanItems(count: Int)

    fun getAntivirusInfectedApps(): LiveData<Long>
    fun resetAntivirusInfectedApps()

    fun getAntivirusInfectedFiles(): LiveData<Long>
    fun resetAntivirusInfectedFiles()

    fun resetSpywareScan()

    fun addSpywareScanItems(count: Int)

    fun resetSpywareInfectedApps()
}
