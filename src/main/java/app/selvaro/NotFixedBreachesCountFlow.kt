/*
 * Turns each upstream breach list into one total count, emitting once per list so the count
 * follows the list.
 */
package app.selvaro

import app.breach.model.BreachItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotFixedBreachesCountFlow(private val upState: Flow<List<BreachItem>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upState.collect(NotFixedBreachesCountCollector(collector))
    }

    class NotFixedBreachesCountCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<List<BreachItem>> {

        override suspend fun emit(value: List<BreachItem>) {
            // Sums breachCount across items rather than counting the items: counts of 2 and 3 emit
            // 5, and an empty list emits 0.
            collector.emit(value.map { it.breachCount }.sum())
        }
    }
}
