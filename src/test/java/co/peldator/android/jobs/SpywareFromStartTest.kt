package co.peldator.android.jobs

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment
import co.peldator.android.ui.dashboard.device.spyware.list.SpywareListFragment
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareInitialScanFragment
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareScanProcessFragment
import android.net.Uri
import android.os.Looper
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Bundle
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import app.license.ClientSession
import com.lantavia.scanner.BDScanOnInstallService
import com.lantavia.scanner.MediatorReceiverServiceOnInstall
import com.lantavia.scanner.server.BDFalxService
import com.lantavia.scanner.server.BDScanService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import spyware.scan.ScanResult2

/**
 * The spyware jobs from the program's start: a signed-in user scans, lists what was found, opens its details; a spy app
 * installed later is found by the install scan and notified. That job runs first (by name): the scan engine's and
 * WorkManager's singletons belong to the first app of the test process.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowDeviceSecure::class])
class SpywareFromStartTest : SignedInStartTest() {
    private fun installSpyApp() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.example.spyapp"
        applicationInfo = ApplicationInfo().apply {
            packageName = "com.example.spyapp"
            flags = 0
            sourceDir = File(app.filesDir, "spyapp.apk").apply { writeText("spy") }.path
        }
    })

    /** Android binds the scan services the app starts, in this test's process. */
    private fun bindAsAndroid(service: Class<out android.app.Service>, intent: Intent = Intent(app, service)) =
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, service),
            Robolectric.setupService(service).onBind(intent))

    /** A spy app from the remote-config list is installed; a new user starts the app and the licence gate opens the trial screen. */
    override fun start() {
        installSpyApp()
        super.start()
    }

    /** The spyware introduction (where the licence gate sends a new user) starts the scan with its confirm button. */
    private fun scan(): ScanResult2 {
        nav.navigate(R.id.spywareInitialScan)
        waitFor { screen is SpywareInitialScanFragment }
        (screen as SpywareInitialScanFragment).bind.confirmButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.spywareScanProcessFragment }
        val scan = screen as SpywareScanProcessFragment
        waitFor { scan.viewModel.state.value is ScanResult2 }
        return scan.viewModel.state.value as ScanResult2
    }

    @Test
    fun theSpywareScanFindsTheInstalledSpyApp() {
        start()
        assertEquals(listOf("com.example.spyapp"), scan().infected)
    }

    @Test
    fun theSpywareListShowsTheFoundAppAndItsDetailsOpen() {
        start()
        scan()
        // The list is where the "spyware found" notification leads.
        nav.navigate(R.id.spywareListFragment)
        waitFor { screen is SpywareListFragment }
        val list = screen as SpywareListFragment
        waitFor { list.adapter.currentList.isNotEmpty() }
        assertEquals("com.example.spyapp", list.adapter.currentList.single().packageName)

        list.adapter.onItemClick!!(list.adapter.currentList.single())
        waitFor { nav.currentDestination?.id == R.id.spyDetailsFragment }
        assertEquals("com.example.spyapp", (screen as SpyDetailsFragment).requireArguments().getString("packageName"))
    }

    /**
     * The package manager's install broadcast starts the install scan (the scan engine's licence key and the scan
     * screen's switch for new apps set); its result stores the spy app and schedules the "spyware found" notification.
     */
    @Test
    fun aSpyAppInstalledLaterIsScannedStoredAndNotified() {
        super.start()
        ClientSession.init(app, "TESTKEY1", false, 0, null) // the engine's key, which the build leaves to its vendor
        app.container.antivirusRepo.setAutoScanEnabled(true)
        bindAsAndroid(BDScanService::class.java)
        bindAsAndroid(BDFalxService::class.java)
        installSpyApp()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.spyapp")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(113 in app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.map { it.id })

        // Android runs the scan job: the mediator hands the work to the bound install-scan service.
        val work = Intent(app, BDScanOnInstallService::class.java).setAction("scanning").putExtra("packageName", "com.example.spyapp")
        bindAsAndroid(BDScanOnInstallService::class.java, work)
        Robolectric.setupService(MediatorReceiverServiceOnInstall::class.java).onHandleWork(work)
        // The scan asks the scanner's cloud from its own threads: slower than waitFor's budget under load.
        waitFor { Thread.sleep(20); runBlocking { app.container.appDb.spywareDao().getAllSpyware() }.isNotEmpty() }
        assertEquals("com.example.spyapp", runBlocking { app.container.appDb.spywareDao().getAllSpyware() }.single().packageName)

        // The notification work waits an hour in JobScheduler; then Android starts WorkManager's job service for it.
        lateinit var job: JobInfo
        waitFor {
            val work = WorkManager.getInstance(app).getWorkInfosByTag("spy").get().map { it.id.toString() }
            app.getSystemService(JobScheduler::class.java)!!.allPendingJobs
                .firstOrNull { it.extras.getString("EXTRA_WORK_SPEC_ID") in work }?.also { job = it } != null
        }
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)
        Robolectric.buildService(SystemJobService::class.java).create().bind().get()
            .onStartJob(JobParameters(null, null, job.id, job.extras, Bundle(), null, 0, false, false, false, null, null, null))
        waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(47) != null }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(47)
        assertEquals(app.getString(R.string.spyware_notification_title), shadowOf(notification).contentTitle)
    }
}
