/*
 * Emits the size of each upstream VirusItem list, one Int per list, with no state kept between
 * lists.
 */
package app.selvaro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotFixedVirusCountFlow(private val upState: Flow<List<VirusItem>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upState.collect(NotFixedVirusCountCollector(collector))
    }

    class NotFixedVirusCountCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<List<VirusItem>> {

        override suspend fun emit(value: List<VirusItem>) {
            // Each item counts as one, so an empty list emits 0.
            collector.emit(value.size)
        }
    }
}
