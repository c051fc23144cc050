/*
 * Inserts an event through EventDaoHolder's DAO, which must be assigned first.
 */
package events.brokk

import app.eventlog.EventItem

suspend inline fun addEventCoroutine(entry: EventItem) {
    val dao = EventDaoHolder.dao
    dao.insert(entry)
}
