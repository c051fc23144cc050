/*
 * Adapts the scanner's callbacks into events on the per-scan flow. Each event is paired with a
 * Boolean that is true only on the last emission. Progress callbacks become ScanProgress events
 * with the phase chosen by type code. The finish callback clears the shared scanning state, then
 * maps the raw results to a ScanResult2 and emits it twice, first as not final and then as final.
 */
package antivirus3

import antivirus3.ScanProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.core.Logger2 as Logger
import app.scan.ScanResultMapper
import app.scan2.ScanResult2

internal class ScanCallback(private val resultFlow: MutableSharedFlow<Pair<ScanEvent, Boolean>>, private val isAntivirusCurrentlyScaning: MutableSharedFlow<Boolean>, private val scope: CoroutineScope) :
    app.scan2.ScanCallback {
    override fun onPackageProgress(type: Int, packageName: String?, progress: Int) {
        Logger.withTag("Antivirus").debug("progress $progress", true)

        // progress is never reported below 1
        val progressResult = if(progress < 1) 1 else progress

        // Type codes other than 1, 2 and 3 are dropped without any event.
        when (type) {
            // tryEmit does not suspend. If a collector falls behind and the buffer of two is full,
            // it returns false and that progress event is lost.
            1 -> resultFlow.tryEmit(
                ScanProgress(
                    progressResult,
                    ScanProgress.ScanPhase.BUILDING_PACKAGE_LIST,
                    packageName ?: ""
                ) to false
            )
            2 -> resultFlow.tryEmit(
                ScanProgress(
                    progressResult,
                    ScanProgress.ScanPhase.ANALYZING,
                    packageName ?: ""
                ) to false
            )
            3 -> resultFlow.tryEmit(
                ScanProgress(
                    progressResult,
                    ScanProgress.ScanPhase.ASKING_CLOUD,
                    packageName ?: ""
                ) to false
            )
        }
    }

    override fun onScanFinished(resultScan: ArrayList<ScanResult2>) {
        Logger.withTag("Antivirus").debug("result size = ${resultScan.size}", true)
        // The state is cleared before the results are mapped, so observers can see the scan as
        // stopped before the result arrives.
        isAntivirusCurrentlyScaning.tryEmit(false)
        // Mapping and emitting run in the controller's scope so that emit can suspend, which the
        // callback thread cannot do.
        scope.launch {

            val result = ScanResultMapper.toScanResult(resultScan)

            Logger.withTag("Antivirus").debug("result infected count ${result.getInfectedItems().size}", true)
            // emit suspends instead of dropping, so both result emissions always arrive, in this
            // order.
            resultFlow.emit(
                result to false
            )

            // The true flag marks this result as the last event for this scan.
            resultFlow.emit(
                result to true
            )
        }
    }
}
