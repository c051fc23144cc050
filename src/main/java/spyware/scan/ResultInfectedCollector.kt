/*
 * Maps each ScanState to true only for a SpyScanResult with at least one infected entry;
 * everything else gives false.
 */
package spyware.scan

import kotlinx.coroutines.flow.FlowCollector

internal class ResultInfectedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    val inProgress = value is SpyScanResult && value.hasInfected
    collector.emit(inProgress)
  }
}
