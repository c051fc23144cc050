package app.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.core.Logger2
import app.eventlog.EventItem
import events.brokk.AnalyticEvent
import events.brokk.AppHolder
import events.brokk.EventDaoHolder
import events.brokk.addEventCoroutine
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Suppressed because ctx keeps a Context in a static object.
 */
@SuppressLint("StaticFieldLeak")
object AnalyticsTracker {

    val FIREBASE_ENABLED = true
    val APPS_FLYER_ENABLED = true
    val FB_ENABLED = true
    var trackingEnabled = true

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var appsFlyerLib: AppsFlyerLib
    lateinit var fbLogger: AppEventsLogger

    lateinit var ctx: Context

    fun trackAppsFlyerEvent(eventName: String, bundle: Bundle?) {
        if (APPS_FLYER_ENABLED) {
            // A null bundle is still sent, with an empty map.
            if (bundle == null) {
                appsFlyerLib.trackEvent(
                    ctx,
                    eventName,
                    emptyMap(),
                )
            } else {
                val eventValue: MutableMap<String, Any?> = HashMap<String, Any?>()
                for (key in bundle.keySet()) {
                    // Read with getString, so entries that are not strings map to null.
                    eventValue[key] = bundle.getString(key)
                }
                appsFlyerLib.trackEvent(
                    ctx,
                    eventName,
                    eventValue,
                )
            }
        }
    }

    // The static forms Java callers use; the mask names the arguments left at their defaults.
    @JvmStatic fun logEvent(tracker: AnalyticsTracker, event: Pair<String, String>, bundle: Bundle?, toAll: Boolean, mask: Int) =
        tracker.trackEvent(event, bundle, toAll)
    @JvmStatic fun trackEventWithDefaults(tracker: AnalyticsTracker, event: Pair<String, String>, bundle: Bundle?, toAll: Boolean, mask: Int) =
        tracker.trackEvent(event, bundle, toAll)

    @JvmOverloads
    fun trackEvent(
        event: Pair<String, String>,
        bundle: Bundle? = null,
        toAllPlatformsAndSaveOnServer: Boolean = false,
    ) {
        // trackingEnabled gates only the server copy.
        if (trackingEnabled) {
            addAnalyticsOnServer(event, bundle)
        }
        // Third-party platforms get the event only when asked, regardless of trackingEnabled.
        if (toAllPlatformsAndSaveOnServer) {
            trackAppsFlyerEvent(event.first, bundle)
            trackFirebaseEvent(event, bundle)
            trackFacebookEvent(event.first)
        }
    }

    private fun addAnalyticsOnServer(
        event: Pair<String, String>,
        bundle: Bundle? = null,
    ) {
        // The pair is (sub, step): first also serves as the platform event name.
        val ev = event.second
        val sub = event.first

        val analyticEvent = AnalyticEvent(sub, payload = JsonObject(), step = ev)
        analyticEvent.affid = ""
        analyticEvent.prodid = "302"
        analyticEvent.timestamp = System.currentTimeMillis().toDouble()
        analyticEvent.bundleid = ""
        analyticEvent.trt = ""
        analyticEvent.version = "1.9.4.365512"
        val aId = Settings.Secure.getString(
            AppHolder.appContext.contentResolver, Settings.Secure.ANDROID_ID
        )
        analyticEvent.deviceId = aId
        // A fresh random id for every event.
        analyticEvent.uniqid = UUID.randomUUID().toString()

        if (bundle != null) {
            // Replaces the empty payload only when a bundle is given.
            val payload = JsonObject()
            for (key in bundle.keySet()) {
                // Every value is stringified, so null becomes "null" and numbers their text.
                val keyWithValue = "${bundle.get(key)}"
                val eventValue = JsonPrimitive(keyWithValue)
                payload.add(key, eventValue)
            }
            analyticEvent.payload = payload
        }
        Logger2.recordException("add event ${analyticEvent.step} $analyticEvent")
        val item = EventItem()
        item.time = System.currentTimeMillis()
        item.event = analyticEvent
        // Saved asynchronously; trackEvent returns before the item is stored.
        EventDaoHolder.scope.launch {
            addEventCoroutine(item)
        }
    }

    fun trackFacebookEvent(event: String) {
        if (AnalyticsTracker.FB_ENABLED) {
            fbLogger.logEvent(event, null)
        }
    }

    fun trackFirebaseEvent(
        event: Pair<String, String>,
        bundle: Bundle?,
    ) {
        if (AnalyticsTracker.FIREBASE_ENABLED) {
            firebaseAnalytics.logEvent(event.first, bundle)
        }
    }
}
