package co.peldator.android.jobs

import android.app.NotificationManager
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
import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import co.peldator.android.spyware.ShowSpyNotificationWorker
import co.peldator.android.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.app.job.JobScheduler
import app.license.ClientSession
import app.scan2.ScannerManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import spyware.scan.SpyScanResult

/**
 * The spyware jobs from the program's start: a signed-in user scans, lists what was found, opens its details and ignores
 * it, is notified of it by the spyware worker; a spy app
 * installed later goes to the install scan, which the scan engine's licence refuses. That job runs first (by name): the
 * scan engine's singleton belongs to the first app of the test process.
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

    /** A spy app from the remote-config list is installed; a new user starts the app and the licence gate opens the trial screen. */
    override fun start() {
        installSpyApp()
        super.start()
    }

    /** The spyware introduction (where the licence gate sends a new user) starts the scan with its confirm button. */
    private fun scan(): SpyScanResult {
        nav.navigate(R.id.spywareInitialScan)
        waitFor { screen is SpywareInitialScanFragment }
        (screen as SpywareInitialScanFragment).bind.confirmButton.tap()
        waitFor { nav.currentDestination?.id == R.id.spywareScanProcessFragment }
        val scan = screen as SpywareScanProcessFragment
        waitFor { scan.viewModel.state.value is SpyScanResult }
        return scan.viewModel.state.value as SpyScanResult
    }

    @Test
    fun theSpywareIntroductionNamesTheSignedInEmail() {
        start()
        nav.navigate(R.id.spywareInitialScan)
        waitFor { (screen as? SpywareInitialScanFragment)?.bind?.titleText?.text?.contains("@example.com") == true }
    }

    @Test
    fun theSpywareScanFindsTheInstalledSpyApp() {
        start()
        assertEquals(listOf("com.example.spyapp"), scan().infected)
    }

    /**
     * The install scan (the only caller of the worker's scheduler) is refused by the engine's licence, so WorkManager starts
     * the worker here for what the spyware scan stored. WorkManager belongs to the first app of the test process (the
     * install test's): this app gets its own, with the app's configuration, as a new process would.
     */
    @Test
    fun theSpywareWorkerNotifiesTheFoundAppAndTheNotificationOpensTheSpywareList() {
        start()
        scan()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration, WorkManagerTaskExecutor(app.workManagerConfiguration.taskExecutor)))
        try {
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(ShowSpyNotificationWorker::class.java).addTag("spy").build())
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            waitFor { notifications.getNotification(47) != null }
            val notification = notifications.getNotification(47)
            assertEquals(app.getString(R.string.spyware_notification_title), shadowOf(notification).contentTitle)

            val open = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, open.component!!.className)
            val opened = Robolectric.buildActivity(MainActivity::class.java, open).setup()
            try {
                val list = { opened.get().findNavController(R.id.main_container).runCatching { getBackStackEntry(R.id.spywareListFragment) }.isSuccess }
                waitFor(list)
            } finally {
                opened.pause().stop().destroy()
            }
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
    }

    private fun openFoundAppsDetails() {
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

    @Test
    fun theSpywareListShowsTheFoundAppAndItsDetailsOpen() = openFoundAppsDetails()

    /** The first box opens the first section, and only that one. */
    @Test
    fun theDetailsFirstBoxOpensTheFirstSection() {
        openFoundAppsDetails()
        waitFor { screen.isResumed }
        val details = (screen as SpyDetailsFragment).binding
        details.firstCheckBox.tap()
        waitFor { !details.hasPendingBindings() }
        assertEquals(View.VISIBLE, details.checkedOneContainer.visibility)
        assertEquals(View.GONE, details.checkedTwoContainer.visibility)
    }

    /** The first ignore asks to confirm; Room keeps the app as ignored and the list, now empty, closes. */
    @Test
    fun ignoringTheFoundAppInItsDetailsTakesItOffTheList() {
        openFoundAppsDetails()
        waitFor { screen.isResumed }
        (screen as SpyDetailsFragment).binding.secondaryButton.tap()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnTop)!!.tap()
        // the list, left with nothing to show, returns to the main screen
        waitFor { nav.currentDestination?.id == R.id.mainScreenPager }
        assertTrue(runBlocking { app.container.appDb.spywareDao().findSpyware("com.example.spyapp") }!!.enabled)
    }

    /**
     * The package manager's install broadcast, with the scan screen's switch for new apps on: the scan engine's licence
     * refuses the app's own key, so no install scan is queued, and nothing is stored or notified.
     */
    @Test
    fun aSpyAppInstalledLaterIsNotScannedWhileTheEngineLicenceRefusesTheAppsKey() {
        super.start()
        app.container.antivirusRepo.setAutoScanEnabled(true)
        installSpyApp()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.spyapp")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(-200, ClientSession.instance.status)
        assertTrue(ScannerManager.getInstance().prefs.prefs.getBoolean("ON_INSTALL_STATUS", false))
        assertFalse(ScannerManager.getInstance().canScanOnInstall())
        assertFalse(113 in app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.map { it.id })
        assertTrue(runBlocking { app.container.appDb.spywareDao().getAllSpyware() }.isEmpty())
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(47))
    }
}
