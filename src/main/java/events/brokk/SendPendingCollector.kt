/*
 * Ignores the emitted list and just triggers a full send of whatever the DAO holds.
 */
package events.brokk

import app.eventlog.EventItem
import kotlinx.coroutines.flow.FlowCollector

class SendPendingCollector (val repo: EventRepoImpl) : FlowCollector<List<EventItem>>{
    override suspend fun emit(value: List<EventItem>) {
        repo.send()
    }
}
