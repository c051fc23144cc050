/*
 * Provides access to stored EventItem records, either as an observable stream or as a one-time
 * list.
 */
package app.eventlog

import kotlinx.coroutines.flow.Flow

interface TaskDao {
    fun observeAll(): Flow<List<EventItem>>

    fun loadAll(): List<EventItem>

    fun insert(e: EventItem)

    fun delete(e: EventItem)
}
