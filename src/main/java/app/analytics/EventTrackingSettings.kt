package app.analytics

object EventTrackingSettings {

    /**
     * Process-wide switch, on by default, shared by every caller.
     */
    var enabled: Boolean = true
}
