package co.peldator.android.jobs

import android.app.AppOpsManager
import android.os.Process
import antivirus.AutoscanPeriodDialog
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.databinding.FragmentDashboardBinding
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The antivirus jobs from the program's start: the device area from the dashboard's device tab, its scan and autoscan buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class AntivirusFromStartTest : SignedInStartTest() {
    private fun openDeviceArea(): DeviceAreaFragment {
        binding<FragmentDashboardBinding>(openDashboard()).panelTop.performClick()
        waitFor { screen is DeviceAreaFragment && screen.isResumed }
        return screen as DeviceAreaFragment
    }

    @Test
    fun theDeviceAreasSettingsButtonOffersTheAutoscanPeriods() {
        openDeviceArea().bind.headerSection.iconImage.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AutoscanPeriodDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withoutAllFilesAccessTheDeviceAreasScanButtonOpensTheStartScanScreen() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        // nothing found yet: the button scans, and without all-files access that begins on the start-scan screen
        openDeviceArea().bind.headerSection.actionButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.antivirusScanFragment }
        assertEquals("FeatureAntivirus", screen.requireArguments().getString("from"))
    }
}
