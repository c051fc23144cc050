package app.repository

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenseInfoTest {
    @Test
    fun onlyAnActiveNonTrialLicenceIsPaid() {
        assertTrue(LicenseInfo(LicenseStatus.OK, isActive = true, isTrial = false).isPaid())
        assertFalse(LicenseInfo(LicenseStatus.OK, isActive = true, isTrial = true).isPaid())
        assertFalse(LicenseInfo(LicenseStatus.OK, isActive = true).isPaid())
        assertFalse(LicenseInfo(LicenseStatus.NONE, isActive = true, isTrial = false).isPaid())
    }

    @Test
    fun aLicenceIsInactiveOnlyWhenTheServerSaysSo() {
        assertTrue(LicenseInfo(LicenseStatus.OK, isActive = false).isInactive())
        assertFalse(LicenseInfo(LicenseStatus.OK).isInactive())
        assertFalse(LicenseInfo(LicenseStatus.DEVICE_LIMIT_EXCEEDED, isActive = false).isInactive())
    }
}
