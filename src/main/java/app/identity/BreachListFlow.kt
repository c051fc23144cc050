/*
 * Wraps a flow of breach lists so that every list reaching the collector is sorted by
 * DescendingBreachComparator. The source is collected only when this flow is collected. Each
 * emission is sorted into a new list before it is forwarded.
 */
package app.identity

import app.breach.model.BreachInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BreachListFlow(private val source: Flow<List<BreachInfo>>) :
    Flow<List<BreachInfo>> {
    class BreachListCollector(private val downstream: FlowCollector<List<BreachInfo>>) :
        FlowCollector<List<BreachInfo>> {
        override suspend fun emit(value: List<BreachInfo>) {
            val sorted = value.sortedWith(DescendingBreachComparator())
            downstream.emit(sorted)
        }

    }

    override suspend fun collect(collector: FlowCollector<List<BreachInfo>>) {
        source.collect(BreachListCollector(collector))
    }
}
