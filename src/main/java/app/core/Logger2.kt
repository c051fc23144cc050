/*
 * Process-wide logging entry point. debug and log forward to one untagged TaggedLogger, and
 * recordException reports to analytics and Crashlytics. enabled and deviceId are shared state that
 * every TaggedLogger reads before it calls Crashlytics.
 */
package app.core

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LogLevel
import timber.log.Timber

object Logger2 {
    private val logger = TaggedLogger(null)

    /**
     * When false, Crashlytics calls are skipped here and in TaggedLogger. Analytics events are
     * still sent.
     */
    var enabled = true

    /**
     * Empty until it is set; used as the Crashlytics user id and in the analytics bundle.
     */
    var deviceId = ""

    @JvmOverloads
    fun debug(message : String, localOutputAllowed : Boolean = true) = logger.debug(message, localOutputAllowed)

    /**
     * @param message Log message
     * @param localOutputAllowed If false disable local logging. Default - true
     */
    @JvmOverloads
    fun log(message : String, localOutputAllowed : Boolean = true) = logger.log(message, localOutputAllowed)

    fun recordException(message: String) {
        // Sent whatever enabled is; only the Crashlytics part below depends on it.
        AnalyticsTracker.trackFirebaseEvent(Pair(message, ""), bundleOf(Pair("deviceId", deviceId)))

        if (enabled) {
            FirebaseCrashlytics.getInstance().setUserId(deviceId)
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
        }
    }

    /**
     * Builds a new logger on each call, in mode 0, so the tag is used unchanged.
     */
    fun withTag(tag: String): TaggedLogger = TaggedLogger(tag)
}
