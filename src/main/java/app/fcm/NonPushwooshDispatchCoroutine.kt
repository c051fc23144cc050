/*
 * Reads the user profile and then, on the main thread, stores the offer, posts a notification and
 * logs an analytics event for it. The silent flag makes showing the notification depend on
 * marketing consent. The notification opens MainActivity with the win-back type as an extra. The
 * factory function wraps the call as a coroutine block for the service to launch.
 */
package app.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.util.AppUtils
import app.util2.setStringPref
import co.peldator.android.R
import co.peldator.android.fcm.MyFirebaseMessagingService
import co.peldator.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The service launches the win-back notification under this name. */
fun NonPushwooshDispatchCoroutine(service: MyFirebaseMessagingService, offer: String, title: String, text: String, silent: Boolean, winBackType: String): suspend CoroutineScope.() -> Unit =
    { service.nonPushwooshDispatch(offer, title, text, silent, winBackType) }

suspend fun MyFirebaseMessagingService.nonPushwooshDispatch(
    offer: String,
    title: String,
    text: String,
    silent: Boolean,
    winBackType: String
) {
    val userRepository = userProfileRepo
    val profile = userRepository.fetchStatus()
    // A null profile or missing consent value counts as consent, so a null result from
    // fetchStatus() still lets silent notifications show.
    val marketingConsent: Boolean = profile?.userConsents?.marketingNotifications ?: true
    withContext(Dispatchers.Main) {
        // The offer is saved before the consent check, so it is stored even when no notification
        // follows.
        applicationContext.setStringPref(
            "STORE_KEY_WIN_BACK_TYPE_FROM_PUSH",
            offer
        )
        // When the flag is set, the notification is only shown with marketing consent
        if (silent && !marketingConsent) return@withContext
        // Notification channels exist only from API 26. The "Discount" ID must match the ID passed
        // to the builder below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Discount",
                applicationContext.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notifyMgr =
                applicationContext.getSystemService(NotificationManager::class.java)
            notifyMgr?.createNotificationChannel(channel)
        }
        val target = Intent(applicationContext, MainActivity::class.java)
        target.putExtra("FROM_WIN_BACK_NOTIFICATION", true)
        target.putExtra("WIN_BACK_TYPE", winBackType)
        // With request code 0 and FLAG_UPDATE_CURRENT, a later push replaces the extras of the
        // existing pending intent. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        val pi = PendingIntent.getActivity(
            applicationContext,
            0,
            target,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultSound: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // From API 26 the channel's IMPORTANCE_DEFAULT decides how the notification alerts, so
        // PRIORITY_HIGH matters only on older versions.
        val notification = NotificationCompat.Builder(applicationContext, "Discount").also {
            it.setContentTitle(title)
            it.setContentText(text)
            it.setSmallIcon(R.drawable.ic_notification_connecting)
            it.setPriority(NotificationCompat.PRIORITY_HIGH)
        }.setStyle(NotificationCompat.BigTextStyle().bigText(text)).also {
            it.setContentIntent(pi)
            it.setAutoCancel(true)
            it.setSound(defaultSound)
        }.build()
        // Because the ID is fixed at 9, a new notification replaces the previous one instead of
        // stacking.
        NotificationManagerCompat.from(applicationContext).notify(
            9,
            notification
        )
        // The event is logged only when a notification was posted, because the consent return
        // skips this step.
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.notificationSent,
            AppUtils.toBundle(
                "NotificationSent" to winBackType
            )
        )
    }
}
