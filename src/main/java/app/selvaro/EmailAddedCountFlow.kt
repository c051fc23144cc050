/*
 * Turns each emitted email list into its size, so collectors receive a running count of added
 * emails.
 */
package app.selvaro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailAddedCountFlow(private val upstream: Flow<List<Any?>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { emails ->
            collector.emit(emails.size)
        }
    }
}
