/*
 * Emits true for each ScanProgress and false for each SpyScanResult, one Boolean per upstream
 * state.
 */
package spyware.scan

import kotlinx.coroutines.flow.FlowCollector

internal class ScanInProgressCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    val inProgress = value is ScanProgress
    collector.emit(inProgress)
  }
}
