/*
 * Turns each Long from the upstream flow into true when it is positive, so zero and negative
 * values give false.
 */
package app.buy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(private val upstream: Flow<Long>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            collector.emit(value > 0L)
        }
    }
}
