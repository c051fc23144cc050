/*
 * Keeps sixteen persisted usage counters, each a StoredCounter bound to its own preference key,
 * and exposes them through UsageStatsSource as LiveData streams plus write methods. Reads go to a
 * counter's liveValue, or, for three counters, through a mapper that turns the count into a
 * Boolean. Writes go through add or update, which change the in-memory value, post it to observers
 * and persist it. reset clears every counter on the main thread.
 */
package app.storage

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

class UsageStats(context: Context) : UsageStatsSource {

    /**
     * Each counter reads its value from preferences once, at construction, and starts at 0 when
     * nothing was stored under its key.
     */
    private val ispUsed = StoredCounter(context, "STORAGE_KEY_ISP_USED")
    private val wifiSecureUsed = StoredCounter(context, "STORAGE_KEY_WIFI_SECURE_USED")
    private val wifiSecureEnabled = StoredCounter(context, "STORAGE_KEY_WIFI_SECURE_ENABLED")
    private val vpnUsedCounter = StoredCounter(context, "STORAGE_KEY_VPN_USED_COUNTER")
    private val fixedBreaches = StoredCounter(context, "STORAGE_KEY_FIXED_BREACHES_COUNTER")
    private val totalBreaches = StoredCounter(context, "STORAGE_KEY_TOTAL_BREACHES_COUNTER")
    private val archivedBreaches = StoredCounter(context, "STORAGE_KEY_ARCHIVED_BREACHES_COUNTER")
    private val restrictedContent = StoredCounter(context, "STORAGE_KEY_RESTRICTED_CONTENT_COUNTER")
    private val antivirusScan = StoredCounter(context, "STORAGE_KEY_ANTIVIRUS_SCAN_COUNTER")
    private val antivirusScanItems = StoredCounter(context, "STORAGE_KEY_ANTIVIRUS_SCAN_ITEMS_COUNTER")
    private val antivirusInfectedApps = StoredCounter(context, "STORAGE_KEY_ANTIVIRUS_INFECTED_APPS_COUNTER")
    private val antivirusInfectedFiles = StoredCounter(context, "STORAGE_KEY_ANTIVIRUS_INFECTED_FILES_COUNTER")
    private val spywareScan = StoredCounter(context, "STORAGE_KEY_SPYWARE_SCAN_COUNTER")
    private val spywareScanItems = StoredCounter(context, "STORAGE_KEY_SPYWARE_SCAN_ITEMS_COUNTER")
    private val spywareInfectedApps = StoredCounter(context, "STORAGE_KEY_SPYWARE_INFECTED_APPS_COUNTER")
    private val vpnUsedTime = StoredCounter(context, "STORAGE_KEY_VPN_USED_TIME")

    /**
     * Only counters in this list are cleared by reset. It holds all sixteen declared above, so a
     * new counter must be added here too.
     */
    private val counters = listOf(
        ispUsed, wifiSecureUsed, wifiSecureEnabled, vpnUsedCounter, fixedBreaches, totalBreaches, 
        archivedBreaches, restrictedContent, vpnUsedTime, antivirusScan, antivirusScanItems, 
        antivirusInfectedApps, antivirusInfectedFiles, spywareScan, spywareScanItems, spywareInfectedApps
    )

    /**
     * Each call builds a new mapped LiveData that emits false for 0 and true for any positive
     * count; for example, 3 gives true. It only updates while it is observed.
     */
    override fun observeIspUsed() = ispUsed.liveValue.map(IspUsedMapper()::apply)
    /**
     * Counts one event through add(), so the stored value goes up by one; for example, 0 becomes
     * 1, which flips observeIspUsed to true.
     */
    override fun resetIspUsed() = ispUsed.add()

    override fun observeWifiSecureEnabled() = wifiSecureEnabled.liveValue.map(WifiSecureEnabledMapper()::apply)
    override fun resetWifiSecureEnabled() = wifiSecureEnabled.add()

    override fun resetWifiSecureUsed() = wifiSecureUsed.add()
    override fun getWifiSecureUsed() = wifiSecureUsed.liveValue

    override fun getVpnUsedTimeLive(): LiveData<Long> = vpnUsedTime.liveValue

    /**
     * Reads the in-memory value directly, so it already includes an add whose posted LiveData
     * update has not yet reached observers.
     */
    override fun getVpnUsedTime(): Long = vpnUsedTime.value
    /**
     * Adds time to the running total; for example, 120 then 30 gives 150.
     */
    override fun addVpnUsedTime(time: Long) = vpnUsedTime.add(time)

    override fun observeVpnUsed() = vpnUsedCounter.liveValue.map(VpnUsedMapper()::apply)
    override fun resetVpnUsed() = vpnUsedCounter.add()

    /**
     * Replaces the stored value with the Int widened to Long instead of adding to it.
     */
    override fun setFixedBreaches(count: Int) = fixedBreaches.update(count.toLong())
    override fun getFixedBreaches() = fixedBreaches.liveValue

    override fun setTotalBreaches(count: Int) = totalBreaches.update(count.toLong())
    override fun getTotalBreaches() = totalBreaches.liveValue

    override fun setArchivedBreaches(count: Int) = archivedBreaches.update(count.toLong())
    override fun getArchivedBreaches() = archivedBreaches.liveValue

    override fun getRestrictedContent() = restrictedContent.liveValue
    override fun resetRestrictedContent() = restrictedContent.add()

    override fun getAntivirusScan() = antivirusScan.liveValue
    override fun resetAntivirusScan() = antivirusScan.add()

    override fun getAntivirusScanItems() = antivirusScanItems.liveValue
    /**
     * Adds rather than replaces: reporting 5 items and then 3 items leaves 8.
     */
    override fun addAntivirusScanItems(count: Int) = antivirusScanItems.add(count.toLong())

    override fun getAntivirusInfectedApps() = antivirusInfectedApps.liveValue
    override fun resetAntivirusInfectedApps() = antivirusInfectedApps.add()

    override fun getAntivirusInfectedFiles() = antivirusInfectedFiles.liveValue
    override fun resetAntivirusInfectedFiles() = antivirusInfectedFiles.add()

    override fun resetSpywareScan() = spywareScan.add()

    override fun addSpywareScanItems(count: Int) = spywareScanItems.add(count.toLong())

    override fun resetSpywareInfectedApps() = spywareInfectedApps.add()

    /**
     * Runs on Dispatchers.Main because it sets liveValue.value directly, which LiveData only
     * allows on the main thread. As a result, observers see 0 at once instead of through
     * postValue.
     */
    override suspend fun reset() = withContext(Dispatchers.Main) {
        counters.forEach { it.value = 0L; it.liveValue.value = 0L; it.persist(0L) }
    }

    /**
     * Used by observeIspUsed; all three mappers apply the same test, input greater than zero.
     */
    class IspUsedMapper : androidx.arch.core.util.Function<Long, Boolean> {
        override fun apply(input: Long) = input > 0L
    }

    class WifiSecureEnabledMapper : androidx.arch.core.util.Function<Long, Boolean> {
        override fun apply(input: Long) = input > 0L
    }

    class VpnUsedMapper : androidx.arch.core.util.Function<Long, Boolean> {
        override fun apply(input: Long) = input > 0L
    }
}
