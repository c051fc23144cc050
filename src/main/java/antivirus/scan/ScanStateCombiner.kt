/*
 * Moves a multi-block scan forward as its blocks finish. It combines one status flow per block
 * type. When a completed block is seen, it raises the view model's percent to the next block's
 * index and starts that block. Each combination emits Unit if any block has completed and null if
 * none has, so collectors only see that a new combined state arrived.
 */
package antivirus.scan

import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM.ScanningBlockStatus.BlockStatus
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class ScanStateCombiner(
    val flows: Array<Flow<Pair<AntivirusScanVM.ScanBlockType, BlockStatus?>>>,
    val viewModel: AntivirusScanVM,
    val fullScan : Boolean,
    val items : List<AntivirusScanVM.ScanningBlockStatus>
) : Flow<Unit?> {
    override suspend fun collect(f: FlowCollector<Unit?>) {
        combineTransform(*flows) { combined -> val flow = this
            //TODO Optimize entire flows processing
            val lastCompletedBlock = combined.findLast { it.second == BlockStatus.COMPLETED }
            val res = if (lastCompletedBlock != null) {
                val scanTypesList =
                    if (fullScan) viewModel.fullScanTypes
                    else viewModel.appsScanTypes
                // If the type is not in the list, indexOf gives -1, so the index becomes 0. For
                // example, with four types and the second one completed, the next index is 2.
                val nextBlockIndex = scanTypesList.indexOf(lastCompletedBlock.first) + 1
                val validTypesValue =
                    if (fullScan) viewModel.fullScanTypes
                    else viewModel.appsScanTypes
                // The index is clamped to the last valid index. With four types and the last one
                // completed, 4 becomes 3.
                val nextBlock2Index =
                    min(nextBlockIndex, validTypesValue.size - 1)
                // Here percent holds a block index and may only grow, with null counting as 0. A
                // repeated emission for the same completed block therefore does not start the next
                // block again.
                if ((viewModel.percent.value ?: 0) < nextBlock2Index) {
                    viewModel.percent.value = nextBlock2Index
                    viewModel.startBlock(nextBlock2Index, items)
                }
                Unit
            } else {
                //NOOP all steps in progress or not started!
                null
            }
            flow.emit(res)
        }.collect(f)
    }
}
