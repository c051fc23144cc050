/*
 * Anything whose held attribution can be cleared from a coroutine.
 */
package app.common

interface AttributionResettable {
    suspend fun reset()
}
