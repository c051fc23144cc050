/*
 * Emits true for each SpyScanResult and false for each ScanProgress, one Boolean per upstream
 * state.
 */
package spyware.scan

import kotlinx.coroutines.flow.FlowCollector

internal class ResultStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ScanState> {
  override suspend fun emit(value: ScanState) {
    // ScanState is sealed, so these two cases cover it and no else branch is needed.
    val state = when (value) {
      is ScanProgress -> false
      is SpyScanResult -> true
    }

    collector.emit(state)
  }
}
