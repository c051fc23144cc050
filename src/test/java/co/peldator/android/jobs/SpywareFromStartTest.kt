package co.peldator.android.jobs

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment
import co.peldator.android.ui.dashboard.device.spyware.list.SpywareListFragment
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareInitialScanFragment
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareScanProcessFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import spyware.scan.ScanResult2

/** The spyware jobs from the program's start: a signed-in user scans, lists what was found, opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class SpywareFromStartTest : SignedInStartTest() {
    private fun installSpyApp() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.example.spyapp"
        applicationInfo = ApplicationInfo().apply { packageName = "com.example.spyapp"; flags = 0 }
    })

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
}
