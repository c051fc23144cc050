/*
 * Holds one process-wide tracking switch that starts enabled and is exposed to Java as a static
 * field.
 */
package app.analytics

object EventTrackingSettings {

    @JvmField
    var enabled: Boolean = true
}
