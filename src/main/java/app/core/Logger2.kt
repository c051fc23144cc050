package app.core

import app.analytics.AnalyticsTracker
import logging.LogLevel

object Logger2 {
    private val logger = TaggedLogger(null)

    var enabled = true

    var deviceId = ""

    @JvmOverloads
    fun debug(message : String, localOutputAllowed : Boolean = true) = logger.debug(message, localOutputAllowed)

    /**
     * @param message Log message
     * @param localOutputAllowed If false disable local logging. Default - true
     */
    @JvmOverloads
    fun log(message : String, localOutputAllowed : Boolean = true) {
        val tag = logger.tag
        if (tag != null) {
            ik.a_2.a(tag).d(message)
        } else {
            ik.a_2.b.d(message)
        }
        if (localOutputAllowed) {
            app.logging.Logger2.log(tag ?: "", message, LogLevel.WARNING)
        }

        // Remote output needs both the global switch and the per-call flag. deviceId is set again
        // before every message, so a later change to it takes effect.
        if (enabled && localOutputAllowed) {
            le.f.a().d(deviceId)
            le.f.a().b(message)
        }
    }

    fun recordException(message: String) {
        // The analytics event is sent even when enabled is false. Only the remote exception below
        // depends on it.
        AnalyticsTracker.trackFirebaseEvent(Pair(message, ""), e.d_2.d(Pair("deviceId", deviceId)))

        if (enabled) {
            le.f.a().d(deviceId)
            le.f.a().c(Exception(message))
        }
    }

    fun withTag(tag: String): TaggedLogger = TaggedLogger(tag)
}
