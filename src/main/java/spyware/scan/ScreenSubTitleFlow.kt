/*
 * Wraps a ScanState flow so that collecting it yields subtitle text per state, resolved through
 * the given DetailViewModel.
 */
package spyware.scan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenSubTitleFlow(val source: Flow<ScanState>, val context: DetailViewModel) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    source.collect(ScreenSubTitleCollector(collector, context))
  }
}
