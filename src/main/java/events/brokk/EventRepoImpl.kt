/*
 * Uploads stored events to the server one at a time. Both the collector on the DAO's flow and
 * resumeSending call send, which does nothing while sending is off, and the mutex keeps two sends
 * from walking and deleting the same rows at once. Sending starts disabled, so nothing is uploaded
 * until resumeSending is called.
 */
package events.brokk

import app.analytics.AffidTrack
import app.core.Logger2
import app.eventlog.TaskDao
import app.net.EventApi
import app.repository.SettingsRepo
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventRepoImpl(
    private val dao: TaskDao,
    private val uploader: EventApi,
    private val mapper: SettingsRepo,
) : EventRepo {

    private val mutex = Mutex()
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO.plus(job))
    private var enabled: Boolean = false

    init {
        // every change of the stored events triggers a new send attempt
        scope.launch {
            // Conflated, so changes that arrive while a send is running collapse into a single
            // follow-up send.
            dao.observeAll().buffer(Channel.CONFLATED).collect(SendPendingCollector(this@EventRepoImpl))
        }
    }

    internal suspend fun send() {
        // Checked once per call, so pausing while the loop runs does not stop it.
        if (!enabled) return
        mutex.withLock {
            val itemsList = dao.loadAll()
            for (item in itemsList) {
                val event = item.event
                // Overwrites affid with the value current at send time.
                event.affid = AffidTrack.affid
                val json = Gson().toJsonTree(event).asJsonObject
                val sendResult = uploader.sendEvent(json)
                // only events the server accepted are removed from the cache
                if (sendResult.isSuccessful) {
                    dao.delete(item)
                }
            }
        }
    }

    override fun pauseSending() {
        enabled = false
    }

    override fun resumeSending() {
        enabled = true
        scope.launch { send() }
    }

    override fun clearCachedEvents() {
        Logger2.recordException("EventRepo:clearCachedEvents")

    }
}
