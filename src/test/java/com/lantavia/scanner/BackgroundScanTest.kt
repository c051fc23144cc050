package com.lantavia.scanner

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import app.license.ClientSession
import app.scan2.EICAR
import app.scan2.ScanResult2
import app.scan2.ScanTestSupport
import app.scan2.ScannerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [co.peldator.android.ShadowDeviceSecure::class])
class BackgroundScanTest {
    private val support = ScanTestSupport()
    private val app = support.app

    @After
    fun stop() = support.stop()

    @Test
    fun aNewlyInstalledInfectedAppIsScannedAndItsResultBroadcast() {
        support.install("com.test.eicar", EICAR)
        ClientSession.init(app, "TESTKEY1", false, 0, null)
        ScannerManager.initialize(app)
        ScannerManager.getInstance().prefs.prefs.edit().putBoolean("ON_INSTALL_STATUS", true).apply()

        // the package manager's broadcast, as ScannerManager registered the receiver for it
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.test.eicar")))
        shadowOf(Looper.getMainLooper()).idle()
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(listOf(113), jobs.map { it.id })

        // Android then runs the job: the mediator hands the work to the bound install-scan service
        val work = Intent(app, BDScanOnInstallService::class.java).setAction("scanning").putExtra("packageName", "com.test.eicar")
        val scanService = Robolectric.setupService(BDScanOnInstallService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(work,
            ComponentName(app, BDScanOnInstallService::class.java), scanService.onBind(work))
        Robolectric.setupService(MediatorReceiverServiceOnInstall::class.java).onHandleWork(work)

        var result: ArrayList<*>? = null
        support.waitFor {
            result = shadowOf(app).broadcastIntents.firstOrNull { it.action == "com.lantavia.scanner.ON_INSTALL_SCAN_RESULT" }
                ?.getSerializableExtra("RESULT_LIST") as ArrayList<*>?
            result != null
        }
        val verdict = result!!.single() as ScanResult2
        assertEquals("com.test.eicar", verdict.packageName)
        assertEquals(1, verdict.resultCode)
    }

    @Test
    fun aMountedStorageIsScannedForInfectedApks() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val apk = File(Environment.getExternalStorageDirectory(), "Download/game.apk").apply { parentFile!!.mkdirs(); writeText(EICAR) }
        ClientSession.init(app, "TESTKEY1", false, 0, null)
        ScannerManager.initialize(app)
        ScannerManager.getInstance().prefs.prefs.edit().putBoolean("ON_MOUNT_STATUS", true).apply()

        ScanReceiver().onReceive(app, Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())))
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(listOf(112), jobs.map { it.id })

        Robolectric.setupService(BDScanOnMountService::class.java).onStartCommand(Intent().setAction("scanning"), 0, 1)
        var results: ArrayList<*>? = null
        support.waitFor {
            results = shadowOf(app).broadcastIntents.firstOrNull { it.action == "com.lantavia.scanner.ON_MOUNT_SCAN_RESULT" }
                ?.getSerializableExtra("RESULT_LIST") as ArrayList<*>?
            results != null
        }
        val verdict = results!!.map { it as ScanResult2 }.single { it.packageName == apk.canonicalPath }
        assertEquals(1, verdict.resultCode)
    }
}
