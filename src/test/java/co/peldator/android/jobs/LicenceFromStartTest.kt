package co.peldator.android.jobs

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.buy.TrialStartedFragment
import java.time.Duration
import license.LicenseVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The licence and trial jobs (issue 7) from the program's start, behind the licence checks:
 * the licence server stand-in refuses, and the billing stand-in sells only what a test sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class LicenceFromStartTest : SignedInStartTest() {
    @Before
    fun pauseFrames() {
        // The trial screen and the main pager animate forever: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun theGateOpensTheTrialScreenOverTheMainPagerForANewAccount() {
        start()
        assertEquals(R.id.mainScreenPager, nav.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun theTrialScreenAsksForTheTrialAndTheRefusalKeepsTheScreen() {
        start()
        val licence = ViewModelProvider(main)[LicenseVm::class.java]
        val answers = mutableListOf<Boolean>()
        licence.trialStarted.observeForever { answers += it }
        // The screen's trial request reaches the licence server stand-in, which refuses it: no trial, the screen stays.
        frames { answers.takeIf { it.size == 2 } }
        assertEquals(listOf(false, false), answers)
        assertEquals(R.id.trialStartedFragment, nav.currentDestination!!.id)
        assertTrue(screen is TrialStartedFragment)
    }

    /** Moves the paused clock frame by frame until [found] gives a value. */
    private fun <T> frames(found: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out at ${nav.currentDestination}")
    }
}
