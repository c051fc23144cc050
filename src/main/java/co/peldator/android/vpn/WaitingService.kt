/*
 * Runs as a foreground service whose notification warns about the network, opens the networking
 * start screen when tapped, and offers a button that broadcasts to NotificationActionReceiver to
 * disconnect the VPN. Each start command rebuilds the channel, both pending intents and the
 * notification, then promotes the service and logs an analytics event; binding is refused.
 */
package co.peldator.android.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker

import co.peldator.android.R

/**
 * Starts a foreground service for notification window
 * onStartCommand returns START_NOT_STICKY, so the service is not recreated after being killed.
 * Main operations comprises building [deepLinkIntent], [disableVpnIntent] intent,
 * notification channel, build Notification and run service in the foreground state.
 */
class WaitingService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O, and this one must exist before the notification
            // below, which names the same channel id, is posted; creating it again on later starts
            // does not add a second channel.
            val serviceChannel = NotificationChannel(
                "ForegroundServiceChannel",
                getString(R.string.networking_wifiSecure_feature_subtitle),
                NotificationManager.IMPORTANCE_LOW
            )

            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(serviceChannel)
        }

        val deepLinkIntent = NavDeepLinkBuilder(applicationContext)
                .setGraph(R.navigation.nav_main)
                .setDestination(R.id.networkingStartFragment)
                .setArguments(bundleOf("FROM_NOTIFICATION" to true))
                .createPendingIntent()

        // Request code 0 and an unchanging intent mean every start yields the same pending
        // broadcast, and the immutable flag is required for pending intents on newer platform
        // versions.
        val disableVpnIntent = PendingIntent.getBroadcast(this, 0,
            Intent(this, NotificationActionReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(this, "ForegroundServiceChannel").apply {
            setContentTitle(getString(R.string.networking_notification_title))
            setContentText(getString(R.string.networking_notification_text))
            setSmallIcon(R.drawable.ic_notification_connecting)
            setPriority(NotificationCompat.PRIORITY_LOW)
            addAction(R.drawable.arrow, getString(R.string.networking_notification_button_disable), disableVpnIntent)
            setStyle(NotificationCompat.BigTextStyle().also {
                it.bigText(getString(R.string.networking_notification_text))
            })
            setContentIntent(deepLinkIntent)
        }.build()

        // Foreground notification ids must be non-zero, and reusing 1 makes a repeated start
        // replace the existing notification instead of adding another.
        startForeground(1, notification)

        AnalyticsTracker.trackEvent(AnalyticsEvents.notificationSent,
                bundleOf("NotificationSent" to "unprotectedWifi"))

        return START_NOT_STICKY
    }

}
