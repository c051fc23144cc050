package co.peldator.android.spyware

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.peldator.android.App
import co.peldator.android.R
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.repository.IgnoredThreatsRepo

class ShowSpyNotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * The application context must be an App; injection here sets spyRepo before doWork reads it.
     */
    init {
        (appContext.applicationContext as App).component.injectSpyNotificationWorker(this)
    }

    @Inject
    lateinit var spyRepo: IgnoredThreatsRepo

    override suspend fun doWork(): Result {
        coroutineScope {
            // first() suspends until the flow emits, takes one snapshot, then stops collecting.
            val threats = spyRepo.observeThreatsList()
                .first()
            val threatsPackages = threats.map { it.packageName }
            // Channels exist only from API 26. They are recreated on every run, even without
            // threats; re-creating an existing ID does not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channels = ArrayList<NotificationChannel>()
                channels.add(
                    NotificationChannel(
                        "Spyware_warning",
                        applicationContext.getString(R.string.spyware_notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
                channels.add(
                    NotificationChannel(
                        "Spyweare_info",
                        applicationContext.getString(R.string.spyware_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannels(channels)
            }
            // With no threats nothing is posted, and the work still reports success.
            if (threatsPackages.isNotEmpty()) {
                val title = applicationContext.getString(R.string.spyware_notification_title)
                val text = applicationContext.getString(R.string.spyware_notification_text)
                val notification =
                    NotificationCompat.Builder(applicationContext, "Spyware_warning").apply {
                        setContentTitle(title)
                        setContentText(text)
                        setSmallIcon(R.drawable.ic_notification_connecting)
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setStyle(
                            NotificationCompat.BigTextStyle().apply {
                                bigText(text)
                            }
                        )
                        val pendingIntent = NavDeepLinkBuilder(applicationContext)
                            .setGraph(R.navigation.nav_main)
                            .setDestination(R.id.spywareListFragment)
                            .createPendingIntent()
                        setContentIntent(pendingIntent)
                    }
                // Tapping the notification opens the spyware list and dismisses it.
                notification.setAutoCancel(true)
                val alarmSound =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                notification.setSound(alarmSound)
                val builtNotification = notification.build()
                val notificationManager = NotificationManagerCompat.from(applicationContext)
                // A fixed ID makes each run replace the previous notification rather than add
                // another.
                val notificationId = 47
                notificationManager.notify(notificationId, builtNotification)
            }
        }
        return Result.success()
    }
}
