/*
 * Emits the number of items in each upstream AppMalwareItem list, one Int per list as it arrives.
 */
package app.selvaro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotFixedSpyCountFlow(private val upState: Flow<List<AppMalwareItem>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upState.collect(NotFixedSpyCountCollector(collector))
    }

    class NotFixedSpyCountCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<List<AppMalwareItem>> {

        override suspend fun emit(value: List<AppMalwareItem>) {
            // Counts entries, not their contents, so an empty list emits 0.
            collector.emit(value.size)
        }
    }
}
