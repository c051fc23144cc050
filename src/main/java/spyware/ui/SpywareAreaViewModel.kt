/*
 * Turns repository flows of threats, last scan time and scanning status into LiveData for the
 * spyware screen. The threat list and scan time are combined into one SpywareDataUI, and several
 * derived LiveData, along with the mapper classes in this package, read from it. The threat list
 * is also mapped into InfectedAppItem entries using the application context.
 */
package spyware.ui

import androidx.arch.core.util.Function
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import android.app.Application as App
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.repository.IgnoredThreatsRepo
import app.util.mapEntry

/**
 * Event states of spyware
 * 1) spyware scan not run ever
 * 2) spyware scan never encountered threats
 * 3) spyware scan encountered threats
 */
class SpywareAreaViewModel(
    app: App,
    private val spywareRepo: IgnoredThreatsRepo,
) : AndroidViewModel(app) {

    /**
     * combine emits only after both flows have produced a value, then again whenever either one
     * changes. virusCount is the size of the threat list.
     */
    @JvmField val details: LiveData<SpywareDataUI> =
        spywareRepo.observeThreatsList().combine(spywareRepo.observeLastScanTime()) { packagesThreat, lastScanTime ->
            SpywareDataUI(lastScanTime, packagesThreat.size)
        }.asLiveData()
    @JvmField val spywareFound: LiveData<Boolean> = details.map(HasVirusMapper()::apply)

    val scanState = spywareRepo.observeIsScanning()

    /**
     * Private and not read elsewhere in this class.
     */
    private val hasVirusScanned = details.map(HasScannedMapper()::apply)

    private val hasBeenScannedByVirus: LiveData<AntivirusTrackingData> =
        details.map { state ->
            AntivirusTrackingData(state.hasVirus(), state.hasBeenScanned())
        }

    /**
     * Collects the threat list on its own, separately from details, and maps each entry with the
     * application context.
     */
    val infectedItems: LiveData<List<InfectedAppItem>> =
        spywareRepo.observeThreatsList().map { packageList ->
            packageList.map {
                it.mapEntry(getApplication<Application>())
            }
        }.asLiveData()

    data class SpywareDataUI(
        val lastScanTimeStamp: Long,
        val virusCount: Int
    ) {
        // A timestamp of 0 or below is treated as "never scanned".
        fun hasBeenScanned() = lastScanTimeStamp > 0

        fun hasVirus() = virusCount > 0
    }

    private data class AntivirusTrackingData(
        val virusFound: Boolean,
        val scannedBefore: Boolean
    )

    class HasScannedMapper : Function<SpywareDataUI, Boolean?> {
        override fun apply(state: SpywareDataUI) = state.hasBeenScanned()
    }

    class HasVirusMapper : Function<SpywareDataUI, Boolean> {
        override fun apply(state: SpywareDataUI) = state.hasVirus()
    }

}
