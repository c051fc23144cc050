/*
 * Turns each emitted Int into the ScheduleInterval at that index of values(): 0 gives the first
 * constant, and an out-of-range value throws ArrayIndexOutOfBoundsException.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector

class ScanTypeCollector(
    private val collector: FlowCollector<ScheduleInterval>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(ScheduleInterval.values()[value])
    }
}
