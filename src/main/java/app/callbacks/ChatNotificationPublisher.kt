/*
 * Implements MessageSink by posting each sanitized message as a notification on the "Chat
 * messages" channel, and creates that channel first on API 26 and above. Tapping the notification
 * opens MainActivity with the FROM_CHAT_NOTIFICATION extra set to true, and every post is logged
 * as an analytics event.
 */
package app.callbacks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.player.TextSanitizer
import app.util.AppUtils
import co.peldator.android.R
import co.peldator.android.ui.MainActivity

class ChatNotificationPublisher(val context: Context) : MessageSink {

    override fun show(text: String) {
        val sanitized = TextSanitizer.sanitize(text).toString()
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists does not duplicate it, so running this on
            // every message is harmless.
            val channel = NotificationChannel(
                "Chat messages",
                context.getString(R.string.chat_notification_channel_name_android),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val mgr = context.getSystemService(NotificationManager::class.java)
            mgr?.createNotificationChannel(channel)
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("FROM_CHAT_NOTIFICATION", true)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every post reuse one PendingIntent, which
        // is updated in place.
        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, "Chat messages")
            .setContentTitle(context.getString(R.string.chat_notification_new_message_title))
            .setContentText(sanitized)
            .setSmallIcon(R.drawable.ic_notification_connecting)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        val style = NotificationCompat.BigTextStyle()
        // The expanded notification shows the full sanitized text, while the collapsed one shows
        // the content text.
        style.bigText(sanitized)
        builder.setStyle(style)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .setSound(sound)
        val notification = builder.build()
        var nc = NotificationManagerCompat.from(context)
        // The fixed id 5 makes each new message replace the previous chat notification instead of
        // stacking a new one.
        nc.notify(5, notification)
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.notificationSent,
            AppUtils.toBundle(Pair("NotificationSent", "chat"))
        )
    }
}
