/*
 * Wraps an upstream flow of breach lists so that every emitted list reaches the collector
 * re-sorted by descending riskScore. The inner collector sorts each emission into a new list and
 * passes it downstream.
 */
package app.identity

import app.breach.model.BreachInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArchivedBreachesFlow(private val upstream: Flow<List<BreachInfo>>) : Flow<List<BreachInfo>> {

  override suspend fun collect(collector: FlowCollector<List<BreachInfo>>) {
    upstream.collect(ArchivedBreachesFlowCollector(collector))
  }

  internal class ArchivedBreachesFlowCollector(private val downstream: FlowCollector<List<BreachInfo>>) : FlowCollector<List<BreachInfo>> {

    override suspend fun emit(value: List<BreachInfo>) {
      downstream.emit(value.sortedWith(DescendingScoreComparator()))
    }

  }

}
