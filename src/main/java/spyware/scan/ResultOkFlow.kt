/*
 * Wraps a ScanState flow so that collecting it yields one Boolean per state, through
 * ResultOkCollector.
 */
package spyware.scan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResultOkFlow(val source: Flow<ScanState>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(ResultOkCollector(collector))
  }
}
