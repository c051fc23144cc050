package ikev2.network.sdk.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Creates the channel "8787" that the VPN service's foreground notification is posted on.
 */
object NotificationChannelManager {
    fun createNotificationChannelIfNeeded(context: Context, name: String, description: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel("8787", name, NotificationManager.IMPORTANCE_LOW)
        channel.description = description
        manager?.createNotificationChannel(channel)
    }
}
