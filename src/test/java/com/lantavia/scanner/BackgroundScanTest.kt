package com.lantavia.scanner

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import antivirus3.AntivirusControllerImpl
import app.license.ClientSession
import app.scan2.ScanTestSupport
import app.scan2.ScannerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [co.peldator.android.ShadowDeviceSecure::class])
class BackgroundScanTest {
    private val support = ScanTestSupport()
    private val app = support.app

    @After
    fun stop() = support.stop()

    @Test
    fun aMountedStorageIsNotScannedWhileTheEngineLicenceRefusesTheAppsKey() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // mount scanning on, as an earlier version's setting leaves it
        app.getSharedPreferences("LANTAVIA_SETTINGS", Context.MODE_PRIVATE).edit().putString("SCAN_SD_MOUNT_STATUS", "ON").commit()
        AntivirusControllerImpl(app)
        assertTrue(ScannerManager.getInstance().prefs.prefs.getBoolean("ON_MOUNT_STATUS", false))
        assertEquals(-200, ClientSession.instance.status)

        // the mount broadcast, as the manifest delivers it: no scan job is queued
        ScanReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())))
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertTrue(jobs.isEmpty())
    }
}
