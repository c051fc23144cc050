package co.peldator.android.jobs

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import co.peldator.android.App
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment
import co.peldator.android.ui.dashboard.device.spyware.list.SpywareListFragment
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareInitialScanFragment
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareScanProcessFragment
import co.peldator.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import spyware.scan.ScanResult2

/** The spyware jobs from the program's start: a signed-in user scans, lists what was found, opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class SpywareFromStartTest {
    companion object {
        private val server = BackendServer()
        private var users = 0

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("peldator.backend", "http://127.0.0.1:${server.start(0)}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var main: MainActivity
    private val nav: NavController get() = main.findNavController(R.id.main_container)
    private val screen: Fragment
        get() = main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun installSpyApp() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.example.spyapp"
        applicationInfo = ApplicationInfo().apply { packageName = "com.example.spyapp"; flags = 0 }
    })

    /** A spy app from the remote-config list is installed; a new user starts the app and the licence gate opens the trial screen. */
    private fun start() {
        installSpyApp()
        runBlocking { app.container.authRepo.registerUser("spy${users++}@example.com", "Secret12", "Spy", false) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.start().postCreate(null).resume().visible()
        main = controller.get()
        waitFor { nav.currentDestination?.id == R.id.trialStartedFragment }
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
}
