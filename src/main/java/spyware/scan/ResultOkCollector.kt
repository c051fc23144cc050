/*
 * Maps each ScanState to true only for a SpyScanResult whose infected list is empty; ScanProgress
 * always gives false.
 */
package spyware.scan

import kotlinx.coroutines.flow.FlowCollector

internal class ResultOkCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    val inProgress = value is SpyScanResult && !value.hasInfected
    collector.emit(inProgress)
  }
}
