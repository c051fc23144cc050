/*
 * Adapts a FlowCollector of T to take Pairs and forwards only each first element. For example,
 * emitting ("a", 1) passes "a" downstream and drops 1.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector

class PairFirstCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Pair<T, *>> {
    override suspend fun emit(value: Pair<T, *>) {
        collector.emit(value.first)
    }
}
