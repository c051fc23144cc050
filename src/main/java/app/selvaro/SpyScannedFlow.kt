/*
 * Maps each upstream Number to a Boolean, one output per input.
 */
package app.selvaro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpyScannedFlow(private val upstream: Flow<Number>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpyScannedCollector(collector))
    }

    class SpyScannedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Number> {
        override suspend fun emit(value: Number) {
            // The result is true only above zero after toLong truncation, so 0.9 and negative
            // values give false.
            downstream.emit(value.toLong() > 0)
        }
    }
}
