/*
 * Turns the antivirus repository's flows into LiveData for the antivirus screen. Four repository
 * flows are merged into one AntivirusDataUI snapshot, and hasVirus, hasBeenScanned and
 * trackingData are each mapped from that snapshot. The threat list is also exposed separately,
 * with each item converted to display info using the application context. The auto-scan period is
 * read from the repository through autoScanPeriod and written back through setAutoScanPeriod.
 */
package antivirus

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import android.app.Application as App
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.repository.AntivirusRepo
import app.repository.ScheduleInterval
import app.util.MediaUtils
import java.util.concurrent.TimeUnit

class AntivirusAreaVM(app: App, private val antivirusRepo: AntivirusRepo) :
    AndroidViewModel(app) {

    init {
        TimeUnit.DAYS.toMillis(10L)
    }

    /**
     * Values are matched by position. The threat list's size becomes virusCount, and the settings
     * pair is destructured into isFullScan and lastScanTimeStamp. The third and fourth flows fill
     * isCurrentlyScaning and isAutoScanEnabled, in that order. Nothing is emitted until all four
     * flows have produced a value.
     */
    @JvmField
    val scanStatus = combine(
        antivirusRepo.getThreats(),
        antivirusRepo.getAutoScanSettings(),
        antivirusRepo.observeAutoScanEnabled(),
        antivirusRepo.isAutoScanEnabled()
    ) { infectedItems, (isFullScan, lastScanTimeStamp), isRunning, isAutoScanEnabled ->
        AntivirusDataUI(
            lastScanTimeStamp,
            infectedItems.size,
            !isFullScan,
            isRunning,
            isAutoScanEnabled
        )
    }.asLiveData()

    @JvmField
    val isAutoScanEnabled = antivirusRepo.observeAutoScanEnabled().asLiveData()

    @JvmField
    val isScanning = antivirusRepo.observeScanning()

    val repository get() = antivirusRepo

    @JvmField
    val infectedItems =
        antivirusRepo
            .getThreats()
            .map { listVirusItem ->
                listVirusItem.map {
                    // The application context is passed, not an Activity, so the built items do
                    // not depend on a screen's lifecycle.
                    MediaUtils.buildItemInfo(it, getApplication())
                }
            }.asLiveData()

    @JvmField
    val hasVirus: LiveData<Boolean> = scanStatus.map { it.hasViruses() }

    @JvmField
    val hasBeenScanned = scanStatus.map { it.hasBeenScanned() }

    @JvmField
    val trackingData = scanStatus.map {
        // Bundles the two flags so one observer gets both, and getStatusText can rank them.
        AntivirusTrackingData(it.hasViruses(), it.hasBeenScanned())
    }

    @JvmField
    var autoScanPeriod = antivirusRepo.getScanType().asLiveData()

    fun setAutoScanPeriod(period: ScheduleInterval) {
        antivirusRepo.setScanType(period)
    }

    data class AntivirusDataUI(
        val lastScanTimeStamp: Long,
        val virusCount: Int,
        val partiallyScan: Boolean,
        val isCurrentlyScaning: Boolean,
        val isAutoScanEnabled: Boolean
    ) {
        /**
         * A timestamp of 0 or below counts as never scanned.
         */
        fun hasBeenScanned() = lastScanTimeStamp > 0
        fun hasViruses() = virusCount > 0
    }

    data class AntivirusTrackingData(
        val virusFound: Boolean,
        val scannedBefore: Boolean
    ) {
        fun getStatusText(context: Context): String {
            // Branch order sets priority: any virus gives "Viruses" whatever the scan state. A
            // scanned device with no viruses is "FullScanned" only if storage access is complete.
            // On API 30 and above that means all-files access. Below 30 it means both read and
            // write external storage permissions are granted. For example, on API 29 with only
            // read granted, the result is "PartlyScanned".
            return when {
                virusFound -> "Viruses"
                scannedBefore -> {
                    val fullScan = if (Build.VERSION.SDK_INT >= 30) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) == PackageManager.PERMISSION_GRANTED
                    }
                    if (fullScan) "FullScanned" else "PartlyScanned"
                }
                else -> "NotScanned"
            }
        }
    }
}
