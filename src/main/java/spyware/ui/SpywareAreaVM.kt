package spyware.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import co.peldator.android.App
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.repository.IgnoredThreatsRepo
import app.scan.NavController2

/**
 * Event states of spyware
 * 1) spyware scan not run ever
 * 2) spyware scan never encountered threats
 * 3) spyware scan encountered threats
 */
class SpywareAreaVM(
    app: App,
    private val spywareRepo: IgnoredThreatsRepo,
) : AndroidViewModel(app) {

    /**
     * Emits again when either the threat list or the last scan time changes. virusCount is the
     * list size, e.g. 2 packages gives 2.
     */
    val spywareData: LiveData<SpywareDataUI> =
        spywareRepo.observeThreatsList().combine(spywareRepo.observeLastScanTime()) { packagesThreat, lastScanTime ->
            SpywareDataUI(lastScanTime, packagesThreat.size)
        }.asLiveData()
    val virusFound: LiveData<Boolean> = Transformations.map(spywareData, HasVirusMapper())

    val scanState = spywareRepo.observeIsScanning()

    private val hasVirusScanned = Transformations.map(spywareData, HasScannedMapper())

    /**
     * The argument order matches the constructor: virus flag first, then scanned flag.
     */
    private val hasBeenScannedByVirus: LiveData<AntivirusTrackingData> =
        Transformations.map(spywareData) { state ->
            AntivirusTrackingData(state.hasVirus(), state.hasBeenScanned())
        }

    /**
     * Each emission of the list maps every package again, not just the new ones.
     */
    val infectedItems: LiveData<List<SpyUIInfectedItem>> =
        spywareRepo.observeThreatsList().map { packageList ->
            packageList.map {
                NavController2.toInfectedItem(it, getApplication<Application>())
            }
        }.asLiveData()

    data class SpywareDataUI(
        val lastScanTimeStamp: Long,
        val virusCount: Int
    ) {
        // A timestamp of zero or below counts as never scanned.
        fun hasBeenScanned() = lastScanTimeStamp > 0

        fun hasVirus() = virusCount > 0
    }

    private data class AntivirusTrackingData(
        val virusFound: Boolean,
        val scannedBefore: Boolean
    )

    class HasScannedMapper : n.a_2<SpywareDataUI, Boolean?> {
        override fun apply(state: SpywareDataUI) = state.hasBeenScanned()
    }

    class HasVirusMapper : n.a_2<SpywareDataUI, Boolean> {
        override fun apply(state: SpywareDataUI) = state.hasVirus()
    }

}
