/*
 * Handles Firebase push messages and token refreshes for the app. Pushwoosh messages are tracked
 * in analytics and then shown only if checkUpdateProgram allows it. Other messages are routed by
 * their "type" data field to a win-back offer, breach storage, license refresh, consent refresh or
 * the current scan id, and then logged. New tokens are saved to a preference, handed to Pushwoosh
 * and uploaded in the background. The injected repositories are filled in onCreate and read by
 * these handlers.
 */
package co.peldator.android.fcm

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import co.peldator.android.App
import co.peldator.android.common.ProductType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.firebase.PushwooshFcmHelper
import app.common.AppMigrationHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.Logger2 as Logger
import org.json.JSONObject
import breach.push.NewBreachPush
import app.repository.DeviceRepo
import app.repository.AntivirusDao as IdtgRepo
import app.repository.LicenseRepo
import app.repository.ScanRepo
import app.repository.SettingsRepo
import app.fcm.DeviceRegistrationUploader
import app.fcm.LicenseStatusRefresher
import app.fcm.NonPushwooshDispatchCoroutine
import app.util2.setStringPref
import app.util.AppUtils
import com.google.gson.Gson

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Decides whether a Pushwoosh message is displayed. Example: notification_type
         * "av_update_program" shows only when the first value from shouldShowUpdateProgram is
         * ANTIVIRUS, and "idtg_update_program" shows only for IDTG. Any other type, or no type
         * found, returns true.
         */
        suspend fun checkUpdateProgram(service: MyFirebaseMessagingService, remoteMessage: RemoteMessage): Boolean {
            val userProfile = service.userProfileRepo.fetchStatus()
            // A missing profile or missing consent value counts as true.
            val consents = userProfile?.userConsents?.appStatistics ?: true
            val consentsString = "consents: $consents"
            Logger.withTag("MyFirebaseMsgService").recordException(consentsString, true)

            var notificationType = ""
            // The first data value that parses as JSON with notification_type wins, so the map's
            // iteration order decides the result when several values carry the key.
            for (entry in remoteMessage.data.entries) {
                try {
                    notificationType = JSONObject(entry.value).getString("notification_type")
                    break
                } catch (e: Exception) {
                    // Values that are not JSON objects with this key are skipped.
                }
            }

            if (notificationType == "av_update_program") {
                // Suspends for one second before reading the flow, so this function must run
                // inside a coroutine such as the one launched in onMessageReceived.
                delay(1000)
                val t = service.appMigrationHelper.shouldShowUpdateProgram().first()
                if (t == ProductType.ANTIVIRUS) {
                    return true
                }
                return false
            } else if (notificationType == "idtg_update_program") {
                delay(1000)
                val t = service.appMigrationHelper.shouldShowUpdateProgram().first()
                if (t == ProductType.IDTG) {
                    return true
                }
                return false
            }
            return true
        }
    }

    /**
     * These lateinit fields are set only by the injection in onCreate, and reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountRepo: LicenseRepo

    @Inject
    lateinit var chatRepo: ScanRepo

    @Inject
    lateinit var vpnRepo: DeviceRepo

    @Inject
    lateinit var userProfileRepo: SettingsRepo

    @Inject
    lateinit var appMigrationHelper: AppMigrationHelper

    @Inject
    lateinit var idtgRepo: IdtgRepo

    override fun onCreate() {
        super.onCreate()
        (applicationContext as App).component.injectMyFirebaseMessagingService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.withTag("MyFirebaseMsgService").recordException("Message Notification Body: $remoteMessage", true)
        val isPushwooshMessage: Boolean = PushwooshFcmHelper.isPushwooshMessage(remoteMessage)
        // This branch returns early, so the type routing and the trailing logs below run only for
        // non-Pushwoosh messages.
        if (isPushwooshMessage) {
            var notificationId = ""
            for (entry in remoteMessage.data.entries) {
                try {
                    // If no value carries notification_id, the empty string is still sent in the
                    // analytics event.
                    notificationId = JSONObject(entry.value).getString("notification_id")
                    break
                } catch (e: Exception) {
                    // Values that are not JSON objects with this key are skipped.
                }
            }
            AnalyticsTracker.trackEvent(AnalyticsEvents.notificationSent, AppUtils.toBundle("NotificationSent" to notificationId))
            // The check runs on GlobalScope so its delay never blocks this callback, and the
            // actual display is switched to the main thread.
            GlobalScope.launch {
                val showMessage = checkUpdateProgram(this@MyFirebaseMessagingService, remoteMessage)
                if (showMessage) {
                    withContext(Dispatchers.Main) {
                        PushwooshFcmHelper.onMessageReceived(this@MyFirebaseMessagingService, remoteMessage)
                    }
                }
            }
            return
        }

        val type = remoteMessage.data["type"]
        // Matches by prefix, so any type beginning with win_back is accepted, and the full type is
        // passed on to the dispatcher.
        if (type != null && type.startsWith("win_back")) {
            remoteMessage.data["data"]?.let {
                try {
                    // A missing key or a non-boolean consent_required throws inside the try, so
                    // nothing is dispatched for that message.
                    val jsonObject = JSONObject(it)
                    val offer = jsonObject.getString("offer")
                    val message = jsonObject.getString("message")
                    val title = jsonObject.getString("title")
                    val consentrequired = jsonObject.getBoolean("consent_required")

                    Logger.withTag("MyFirebaseMsgService")
                        .recordException("win_back: $offer   $message  $title consentrequired = $consentrequired", true)
                    GlobalScope.launch(block = NonPushwooshDispatchCoroutine(this@MyFirebaseMessagingService, offer, title, message, consentrequired, type))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (type != null && type.startsWith("idtg_breach")) {
            remoteMessage.data["data"]?.let { data ->
                try {
                    // Malformed breach JSON throws and is caught below; insertScan is called
                    // directly on this callback's thread.
                    val obj = Gson().fromJson(data, NewBreachPush::class.java)
                    Logger.withTag("MyFirebaseMsgService").recordException("idtg_breach", true)
                    idtgRepo.insertScan(obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (type == "license_update") {
            // Unlike the prefix checks above, these two types must match exactly.
            GlobalScope.launch(block = LicenseStatusRefresher(this@MyFirebaseMessagingService))
        } else if (type == "consents_updated") {
            userProfileRepo.observeStatus(true)
        } else {
            // Fallback for every other or missing type, which sets the scan id from "Body", or an
            // empty string when it is absent.
            chatRepo.setCurrentScanId(remoteMessage.data["Body"].orEmpty())
        }

        // These logs run for every non-Pushwoosh message, including after a caught parse failure
        // in a branch above.
        Logger.withTag("MyFirebaseMsgService").recordException("From: ${remoteMessage.from}", true)

        Logger.withTag("MyFirebaseMsgService").recordException("Message data payload: ${remoteMessage.data}}", true)

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Logger.withTag("MyFirebaseMsgService").recordException("Message Notification Body: ${it.body}", true)
        }
    }

    override fun onNewToken(token: String) {
        Logger.withTag("MyFirebaseMsgService").recordException("Refreshed token", true)

        // The token is stored before Pushwoosh is told and before the background upload is
        // launched.
        applicationContext.setStringPref("TOKEN_PREF_KEY", token)

        PushwooshFcmHelper.onTokenRefresh(token)
        GlobalScope.launch(block = DeviceRegistrationUploader(this@MyFirebaseMessagingService))
    }
}
