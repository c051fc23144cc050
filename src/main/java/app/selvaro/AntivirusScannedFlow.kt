/*
 * Maps each upstream scan pair to a Boolean, emitting one value per upstream value with no
 * buffering or state between values.
 */
package app.selvaro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AntivirusScannedFlow(private val upstream: Flow<Pair<ScanResult, Number>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AntivirusScannedCollector(collector))
    }

    class AntivirusScannedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Pair<ScanResult, Number>> {
        override suspend fun emit(value: Pair<ScanResult, Number>) {
            // Only the Number counts: toLong truncates, so 0.5 gives false and 3 gives true.
            downstream.emit(value.second.toLong() > 0)
        }
    }
}
