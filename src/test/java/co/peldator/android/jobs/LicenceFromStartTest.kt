package co.peldator.android.jobs

import app.auth.deviceNotCoveredLicenceServer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.breach.model.LicenseSyncItem
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment
import co.peldator.android.ui.settings.SettingsStartFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.buy.TrialStartedFragment
import co.peldator.android.databinding.FragmentMainScreenPagerBinding
import co.peldator.android.databinding.FragmentTrialStartedBinding
import co.peldator.android.ui.auth.LoginSignupActivity
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import co.peldator.android.ui.managedevice.DeviceLimitFragment
import org.robolectric.Robolectric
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
 * The licence and trial jobs from the program's start, behind the licence checks:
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

    @Test
    fun theOffersPurchaseFromTheStoreQueuesItsReceiptAndTheRefusalShowsTheFailDialog() {
        // The test's own store: the offer's product and a purchase of it.
        withTheOfferBought(7) {
            start()
            frames { (screen as? TrialStartedFragment)?.view?.takeIf { it.isAttachedToWindow } }
            nav.navigate(R.id.settingsStartFragment)
            val settings = frames { (screen as? SettingsStartFragment)?.takeIf { it.view?.isLaidOut == true } }
            // The licence card's button opens the offer a new account gets.
            settings.bind.toggleRow.actionButton.tap()
            val offer = frames { (screen as? BuyOffer50PercFragment)?.takeIf { it.view != null } }
            frames { offer.bind.pager.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            buyTheAnnualPlan(offer)
            val dao = app.component.appDatabase.get().authDao()
            frames { runBlocking(Dispatchers.IO) { dao.items }.takeIf { it.isNotEmpty() } }
            assertEquals(listOf(LicenseSyncItem("token-7", offerProduct)), runBlocking(Dispatchers.IO) { dao.items })
            // The licence server stand-in refuses the receipt: the screen says the purchase failed.
            val failed = main.getString(R.string.monetization_pricing_screen_fail_dialog_title)
            frames { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textViewTitle)?.text?.takeIf { it.toString() == failed } }
            // The queued receipt leaves the licence not verified: the status shows the sync, and the gate keeps the screen.
            val status = ViewModelProvider(main)[LicenseVm::class.java].uiInfo
            status.observeForever { }
            frames { status.value?.takeIf { !it.isVerified } }
            assertEquals(main.getString(R.string.monetization_status_sync_in_progress_title), status.value!!.title)
            assertEquals(R.id.buyOffer50percFragment, nav.currentDestination!!.id)
        }
    }

    @Test
    fun theMainPagersUpgradeButtonIsHiddenWithoutATrial() {
        start()
        val trial = frames<View> { (screen as? TrialStartedFragment)?.view?.takeIf { it.isAttachedToWindow } }
        frames { trial.takeIf { it.isLaidOut } } // frames are paused: the screen is laid out only as the clock moves
        DataBindingUtil.getBinding<FragmentTrialStartedBinding>(trial)!!.firstButton.tap()
        val pager = frames { (screen as? MainScreenPagerFragment)?.view?.let { DataBindingUtil.getBinding<FragmentMainScreenPagerBinding>(it) } }
        // The button shows only for a trial (the pager's binding): a new account without one does not see it.
        assertEquals(View.GONE, pager.floatingActionButton.visibility)
    }

    @Test
    fun theDeviceLimitScreenOpensTheAccountsDevicePageOrSignsOut() {
        val backend = System.getProperty("peldator.backend")!!
        // The test's own licence server in front of the stand-in: another device holds the account's place.
        val licence = deviceNotCoveredLicenceServer(backend)
        licence.start()
        System.setProperty("peldator.backend", "http://127.0.0.1:${licence.address.port}/")
        try {
            runBlocking { app.container.authRepo.registerUser("limit@example.com", "Secret12", "User", false) }
            main = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible().get()
            // The gate replaces the main graph with the device limit screen.
            val limit = frames<View> { (screen as? DeviceLimitFragment)?.view?.takeIf { it.isAttachedToWindow } }
            assertEquals(R.id.device_limit, nav.currentDestination!!.id)
            frames { limit.takeIf { it.isLaidOut } }
            limit.findViewById<View>(R.id.btnGoAccount)!!.tap()
            val page = frames { shadowOf(main).nextStartedActivity }
            assertTrue(page.dataString!!.contains("/autologin?token="))
            limit.findViewById<View>(R.id.btnMore)!!.tap()
            val login = frames { shadowOf(app).nextStartedActivity }
            assertEquals(LoginSignupActivity::class.java.name, login.component!!.className)
            frames { true.takeIf { !app.container.authRepo.isDeviceLinked() } }
        } finally {
            System.setProperty("peldator.backend", backend)
            licence.stop(0)
        }
    }
}
