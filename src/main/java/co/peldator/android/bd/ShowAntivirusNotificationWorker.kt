/*
 * Posts a high-priority notification telling the user an antivirus scan is needed. Before building
 * it, the worker registers the notification channels on Android 8.0 and later. Tapping the
 * notification deep-links into the main navigation graph. A fixed notification id means each run
 * replaces the previous notification instead of adding another.
 */
package co.peldator.android.bd

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.peldator.android.R
import kotlinx.coroutines.coroutineScope

class ShowAntivirusNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork() = coroutineScope {
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not reset its importance, so running this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = ArrayList<NotificationChannel>()
            channels.add(
                NotificationChannel(
                    "Antivirus_warning",
                    applicationContext.getString(R.string.antivirus_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            channels.add(
                NotificationChannel(
                    "Antivirus_info",
                    applicationContext.getString(R.string.antivirus_notification_info_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannels(channels)
        }

        // This id must match the warning channel registered above, or the notification will not
        // post on API 26 and later. Older versions ignore the id.
        val notification = NotificationCompat.Builder(
            applicationContext, "Antivirus_warning"
        ).apply {
            setContentTitle(applicationContext.getString(R.string.antivirus_scan_needed_title))
            setContentText(applicationContext.getString(R.string.antivirus_scan_needed_text))
            setSmallIcon(R.drawable.ic_notification_connecting)
            // Priority applies only before API 26. From API 26 on, the channel's default
            // importance decides how the notification is shown.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setStyle(NotificationCompat.BigTextStyle().bigText(applicationContext.getString(R.string.antivirus_scan_needed_text)))
            // Builds a PendingIntent that opens deviceStartFragment inside nav_main, with the
            // graph's back stack.
            setContentIntent(
                NavDeepLinkBuilder(applicationContext)
                    .setGraph(R.navigation.nav_main)
                    .setDestination(R.id.deviceStartFragment)
                    .createPendingIntent()
            )
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            // Removes the notification once the user taps it.
            setAutoCancel(true)
        }.build()

        // The constant id 46 makes later runs overwrite this notification rather than stack new
        // ones.
        NotificationManagerCompat.from(applicationContext).notify(
            46, notification
        )

        // Always reports success, so WorkManager never retries this work.
        return@coroutineScope Result.success()
    }
}
