/*
 * Contract for controlling upload of cached events: pausing, resuming and clearing.
 */
package events.brokk

interface EventRepo {
    fun pauseSending()
    fun resumeSending()
    fun clearCachedEvents()
}
