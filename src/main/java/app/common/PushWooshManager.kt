/*
 * Push registration component that can also be reset with attribution.
 */
package app.common

interface PushWooshManager : AttributionResettable {

    fun registerForPush()
}
