/*
 * Maps each upstream LinkInfo to a Boolean, emitting one value per upstream value as it arrives.
 */
package app.selvaro

import app.breach.model.LinkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InstAccountAddedFlow(private val upstream: Flow<LinkInfo?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InstAccountAddedCollector(collector))
    }

    class InstAccountAddedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<LinkInfo?> {
        override suspend fun emit(value: LinkInfo?) {
            // Any non-null link counts as added, whatever its contents; null gives false.
            downstream.emit(value != null)
        }
    }
}
