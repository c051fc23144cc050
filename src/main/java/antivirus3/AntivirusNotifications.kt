/*
 * Posts the user-visible notification that ends a scan. showScanNotification registers the
 * channels first, then builds a title and text from the ScanResult2. The result falls into one of
 * three cases: some items infected, a single clean app (an install scan), or a clean scan in
 * general. Infected results go to the warning channel and clean ones to the info channel. Tapping
 * the notification opens the antivirus list screen through a navigation deep link.
 */
package antivirus3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import co.peldator.android.R
import co.peldator.android.bd.ScanTarget
import java.io.File

/**
 * Channels exist only from API 26, so older versions skip this step. The importance given to each
 * channel controls how it alerts on those versions.
 */
fun createNotificationChannels(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelList = arrayListOf<NotificationChannel>()
        channelList.add(
            NotificationChannel(
                WARNING_NOTIFICATION_CHANNEL,
                context.getString(R.string.antivirus_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        )

        channelList.add(
            NotificationChannel(
                INFO_NOTIFICATION_CHANNEL,
                context.getString(R.string.antivirus_notification_info_channel_name),
                NotificationManager.IMPORTANCE_LOW,
            )
        )


        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannels(channelList)
    }
}

internal fun showScanNotification(app: Context, scanResult: ScanResult2) {

    // The channels are created before every post, so the notification has a registered channel
    // even if nothing else created them.
    createNotificationChannels(app)
    val title = if(scanResult.hasInfectedItems()){
        val infected = scanResult.getInfectedItems().size

        // The count is passed both to pick the plural form and as the format argument. For
        // example, 3 infected items picks the "other" form, which reads 3.
        app.resources.getQuantityString(R.plurals.antivirus_scan_finished_virus_found_title, infected, infected)
    }else{
        // A single clean APP result is treated as an install scan, so the title names that app by
        // its installed label.
        if (scanResult.results.size == 1 && scanResult.results[0].type == ScanTarget.APP){
            // app install scan
            val packageLabel =
                app.packageManager.getPackageInfo(scanResult.results[0].packageName, 0).applicationInfo!!.loadLabel(app.packageManager).toString()

            app.getString(R.string.antivirus_scan_finished_app_install_virus_not_found_title, packageLabel)
        }else{
            app.getString(R.string.antivirus_scan_finished_virus_not_found_title)
        }
    }
    val text = if(scanResult.hasInfectedItems()) {
        // One infected item is named individually; two or more are reported only by their count.
        if (scanResult.getInfectedItems().size == 1)
        {
            val infected = scanResult.getInfectedItems().first()

            when (infected.type) {
                ScanTarget.FILE -> {
                    // For files the path is held in packageName, and File.name keeps the last
                    // segment. For example, "/sdcard/Download/a.apk" becomes "a.apk".
                    val name = try {
                        File(infected.packageName).name
                    }catch (e: Exception){
                        e.printStackTrace()
                        ""
                    }
                    app.getString(R.string.antivirus_scan_finished_virus_found_file_text, name)
                }
                ScanTarget.APP -> {
                    val packageLabel =
                        app.packageManager.getPackageInfo(infected.packageName, 0).applicationInfo!!.loadLabel(app.packageManager).toString()

                    app.getString(R.string.antivirus_scan_finished_virus_found_app_text, packageLabel)
                }
            }
        } else {
            app.getString(R.string.antivirus_scan_finished_virus_found_text, scanResult.getInfectedItems().size)
        }
    } else {
        // This mirrors the title logic, so the install-scan title and text always appear together.
        if (scanResult.results.size == 1 && scanResult.results[0].type == ScanTarget.APP) {
            app.getString(R.string.antivirus_scan_finished_app_install_virus_not_found_text)
        } else {
            app.getString(R.string.antivirus_scan_finished_virus_not_found_text)
        }
    }

    // Warning uses default importance and info uses low importance, so clean results alert less.
    val channel = if(scanResult.hasInfectedItems()) WARNING_NOTIFICATION_CHANNEL else INFO_NOTIFICATION_CHANNEL

    val builder = NotificationCompat.Builder(app, channel).apply {
        setContentTitle(title)
        setContentText(text)
        setSmallIcon(R.drawable.ic_notification_connecting)
        // The priority only affects versions before API 26. Later versions use the channel
        // importance instead.
        priority = NotificationCompat.PRIORITY_HIGH
        setStyle(NotificationCompat.BigTextStyle().bigText(text))
    }

    // The deep link opens antivirusListFragment inside the nav_main graph.
    val deepLinkIntent = NavDeepLinkBuilder(app)
        .setGraph(R.navigation.nav_main)
        .setDestination(R.id.antivirusListFragment)
        .createPendingIntent()

    builder.setContentIntent(deepLinkIntent);
    // Auto cancel removes the notification once the user taps it.
    builder.setAutoCancel(true)
    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    val notif = builder.build()


    // The ID is fixed, so each new scan notification replaces the previous one rather than
    // stacking.
    NotificationManagerCompat.from(app).notify(ANTIVIRUS_SCAN_NOTIFICATION_ID, notif)

}

/**
 * These IDs must match the ones registered in createNotificationChannels.
 */
private const val WARNING_NOTIFICATION_CHANNEL = "Antivirus_warning"
private const val INFO_NOTIFICATION_CHANNEL = "Antivirus_info"
private const val ANTIVIRUS_SCAN_NOTIFICATION_ID = 45
