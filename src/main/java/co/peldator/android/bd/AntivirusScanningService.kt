/*
 * Runs as a started service whose only job is to promote itself to the foreground. On Android O
 * and above each start registers a default-importance "Antivirus_warning" channel and a
 * low-importance "Antivirus_info" channel. It then posts a low-priority notification on the info
 * channel and calls startForeground. It is not restarted after being killed, and binding is not
 * supported.
 */
package co.peldator.android.bd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import co.peldator.android.R

class AntivirusScanningService : Service() {
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val context = applicationContext
        // Notification channels exist only from API 26. Creating a channel with an existing id
        // only updates its name, so calling this on every start does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelList = ArrayList<NotificationChannel>()
            channelList.add(
                NotificationChannel(
                    "Antivirus_warning",
                    context.getString(R.string.antivirus_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )

            channelList.add(
                NotificationChannel(
                    "Antivirus_info",
                    context.getString(R.string.antivirus_notification_info_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )

            val notificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannels(channelList)
        }

        // The channel id must match "Antivirus_info" created above, or on API 26+ the notification
        // has no channel to post to.
        val notification: Notification =
            NotificationCompat.Builder(this, "Antivirus_info")
                .apply {
                    setContentTitle(getString(R.string.notification_fg_service_title))
                    setContentText(getString(R.string.notification_fg_service_content))
                    setSmallIcon(R.drawable.ic_notification_connecting)
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setStyle(
                        NotificationCompat.BigTextStyle().bigText(
                            getString(R.string.notification_fg_service_content)
                        )
                    )
                }
                .build()

        // startForeground needs a non-zero id, and reusing the same id on later starts replaces
        // the notification rather than adding another.
        startForeground(14, notification)
        // After the system kills the service it is not recreated until startService is called
        // again.
        return START_NOT_STICKY
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
