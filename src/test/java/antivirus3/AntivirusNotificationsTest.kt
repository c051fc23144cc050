package antivirus3

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import co.peldator.android.R
import co.peldator.android.bd.ScanTarget
import co.peldator.android.bd.ThreatType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AntivirusNotificationsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun threatsAreNotifiedOnTheWarningChannelAndCleanScansOnTheInfoChannel() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.test.eicar"
            applicationInfo = ApplicationInfo().apply { packageName = "com.test.eicar" }
        })
        showScanNotification(app, ScanResult2(listOf(
            ScanItem(true, ThreatType.INFECTED, "com.test.eicar", ScanTarget.APP),
            ScanItem(true, ThreatType.ADWARE, "/sdcard/Download/game.apk", ScanTarget.FILE))))
        val warning = shadowOf(notifications).getNotification(45)
        assertEquals("Antivirus_warning", warning.channelId)
        assertEquals(app.resources.getQuantityString(R.plurals.antivirus_scan_finished_virus_found_title, 2, 2),
            shadowOf(warning).contentTitle)

        showScanNotification(app, ScanResult2(listOf(ScanItem(false, ThreatType.CLEAN, "/sdcard/a.apk", ScanTarget.FILE))))
        assertEquals("Antivirus_info", shadowOf(notifications).getNotification(45).channelId)
    }
}
