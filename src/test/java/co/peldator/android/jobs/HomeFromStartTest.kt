package co.peldator.android.jobs

import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home-screen jobs from the program's start: the screens the dashboard opens, for a signed-in user behind the trial screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class HomeFromStartTest : SignedInStartTest() {
    @Test
    fun theSetupChecklistOpens() {
        start()
        nav.navigate(R.id.checklistFragment)
        waitFor { nav.currentDestination?.id == R.id.checklistFragment }
    }
}
