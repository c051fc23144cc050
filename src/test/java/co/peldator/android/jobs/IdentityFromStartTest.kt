package co.peldator.android.jobs

import co.peldator.android.App
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment
import co.peldator.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import android.content.ClipboardManager
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.SnackbarContentLayout
import app.databinding.AddEmailBinding
import androidx.databinding.DataBindingUtil
import co.peldator.android.databinding.FragmentIdtgScanResultBinding
import co.peldator.android.databinding.FragmentRemoveEmailDialogBinding
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment
import kotlinx.coroutines.flow.first
import androidx.lifecycle.ViewModelProvider
import co.peldator.android.ui.dashboard.identity.idtg.IdtgEmailVerificationFragment
import co.peldator.android.ui.dashboard.identity.idtg.IdtgVM
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryPagerFragment
import co.peldator.android.ui.buy.TrialStartedFragment
import co.peldator.android.ui.dashboard.identity.idtg.btnHistory
import co.peldator.android.databinding.FragmentTrialStartedBinding
import co.peldator.android.common.ProductType
import co.peldator.android.fcm.MyFirebaseMessagingService
import android.app.NotificationManager
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.navigation.findNavController
import app.prefs.store.saveValue
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.os.Looper
import java.time.Duration
import org.junit.Test
import app.databinding.ItemBinding
import app.breach.model.BreachStatus
import app.breach.ui.id
import events.brokk.EventDaoHolder
import kotlinx.coroutines.Dispatchers
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The identity jobs from the program's start: App -> MainActivity -> its deep link to the identity area. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class IdentityFromStartTest : IdentityAreaStartTest() {
    /** Adds [email] from the start screen's button and the add-email screen; the scan result opens. */
    private fun addEmail(email: String) {
        openIdentityArea().binding.primaryButton.tap()
        waitFor { nav.currentDestination?.id == R.id.idtgAddEmailFragment }
        val add = screen() as IdtgAddEmailFragment
        add.bind.emailField.setText(email)
        add.bind.submitButton.tap()
        waitFor { nav.currentDestination?.id == R.id.idtgScanResultFragment }
    }

    private val idtgVm get() = ViewModelProvider(main, main.viewModelFactory)[IdtgVM::class.java]

    private fun monitored() = runBlocking { idtgVm.repository.observeEmails().first() }.map { it.email }

    @Test
    fun theStartShowsNoEmailsAndAnAddedEmailIsScannedForLeaks() {
        assertTrue(texts(openIdentityArea().requireView()).contains(app.getString(R.string.identity_area_title_noAccounts)))
        main.finish()
        addEmail("leaked@example.com")
        waitFor { texts(screen().requireView()).contains(app.getString(R.string.idtg_addEmail_screen_leaksFound_title_android, "5")) }
        assertEquals(listOf("leaked@example.com"), monitored())
    }

    /** The scan result's button that opens the verification: it shows when leaks were found. */
    private fun verifyFromScanResult() = DataBindingUtil.getBinding<FragmentIdtgScanResultBinding>(screen().requireView())!!.thirdButton.tap()

    @Test
    fun theScanResultTracksItsResultOnceAfterItsViewIsCreatedAgain() {
        addEmail("leaked@example.com")
        // To the verification and back: the scan result's view is created again.
        verifyFromScanResult()
        waitFor { nav.currentDestination?.id == R.id.idtgEmailVerificationFragment }
        main.onBackPressedDispatcher.onBackPressed()
        // The events stored so far have reached the backend.
        val uploaded = { EventDaoHolder.job.children.none() && runBlocking(Dispatchers.IO) { EventDaoHolder.dao.loadAll() }.isEmpty() }
        waitFor { nav.currentDestination?.id == R.id.idtgScanResultFragment && uploaded() }
        val tracked = { server.events.count { it["substep"].asString == "ResultBadShown" } }
        val before = tracked()
        idtgVm.selectedItem.notifyChange()
        waitFor { uploaded() && tracked() > before }
        assertEquals(before + 1, tracked())
    }

    /** Adds [email] and verifies it with the code the stand-in e-mails ([verify] opens the verification); its leaks screen opens. */
    private fun verifiedLeaks(email: String, verify: () -> Unit = ::verifyFromScanResult): IdtgLeaksFragment {
        addEmail(email)
        // The stand-in prints the code it e-mails.
        val printed = printedWhile { printedSoFar ->
            verify()
            waitFor { nav.currentDestination?.id == R.id.idtgEmailVerificationFragment && "code for $email" in printedSoFar() }
        }
        val code = Regex("code for $email: (\\d{4})").find(printed)!!.groupValues[1]
        (screen() as IdtgEmailVerificationFragment).bind.inputField.setText(code)
        waitFor { nav.currentDestination?.id == R.id.idtgReviewLeaksFragment }
        return screen() as IdtgLeaksFragment
    }

    /** Taps the first leak row of the leaks screen; its details open. Answers the row's texts. */
    private fun openFirstLeak(): List<String> {
        val list = (screen() as IdtgLeaksFragment).bind.recyclerView
        val rows = { (0 until list.childCount).map(list::getChildAt).filter { it.hasOnClickListeners() } }
        waitFor { rows().isNotEmpty() }
        val shown = texts(rows().first())
        rows().first().tap()
        waitFor { nav.currentDestination?.id == R.id.idtgReviewLeakDetailsFragment }
        return shown
    }

    private val details get() = screen() as IdtgLeakDetailsFragment

    /** Opens the first leak's details and ignores it there. Answers the row's texts. */
    private fun ignoreFirstLeak(): List<String> {
        val row = openFirstLeak()
        waitFor { details.bind.btnPositive.hasOnClickListeners() }
        details.bind.btnPositive.tap()
        return row
    }

    /** The monitored e-mail as the backend counts it now. */
    private fun counted() = runBlocking {
        idtgVm.repository.updateAutoScan(true)
        idtgVm.repository.observeScans().first().single()
    }

    @Test
    fun theVerifiedEmailOpensItsLeaksAndCanBeRemoved() {
        // The leaks screen's remove button, then the dialog's remove.
        verifiedLeaks("leaked@example.com").bind.imageButton.tap()
        waitFor { nav.currentDestination?.id == R.id.idtgRemoveEmailDialogFragment }
        main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.last()
            .requireView().let { DataBindingUtil.getBinding<FragmentRemoveEmailDialogBinding>(it)!! }.declineButton.tap()
        waitFor { monitored().isEmpty() }
    }

    @Test
    fun aLeakRowOpensItsDetails() {
        verifiedLeaks("leaked@example.com")
        val row = openFirstLeak()
        // The details name the breach of the row and the leaked e-mail.
        waitFor { texts(details.requireView()).let { shown -> "leaked@example.com" in shown && shown.any { row.first() in it } } }
    }

    @Test
    fun aLeakIgnoredAndAnotherMarkedFixedReachTheBackend() {
        verifiedLeaks("leaked@example.com")
        ignoreFirstLeak()
        waitFor { nav.currentDestination?.id == R.id.idtgReviewLeaksFragment && counted().archivedBreaches > 0 }
        openFirstLeak()
        waitFor { details.bind.btnNegative.hasOnClickListeners() }
        details.bind.btnNegative.tap()
        waitFor { counted().fixedBreaches > 0 }
    }

    @Test
    fun theLowRiskHeaderShowsItsTextOnceTheHighRiskLeaksAreIgnored() {
        val leaks = verifiedLeaks("leaked@example.com")
        val low = app.getString(R.string.idtg_details_breach_list_header_low_risk)
        waitFor { texts(leaks.bind.recyclerView).firstOrNull() == app.getString(R.string.idtg_details_breach_list_header_high_risk) }
        // The leaks above the low-risk header are the high-risk ones: ignoring them leaves that header on top.
        val high = leaks.adapter.currentList.takeWhile { it.headerText != low }.mapNotNull { it.item?.id }
        idtgVm.repository.updateBreachStatus(runBlocking { idtgVm.repository.observeEmails().first() }.single().id, high, BreachStatus.ARCHIVED, true)
        waitFor { texts(leaks.bind.recyclerView).firstOrNull() == low }
    }

    @Test
    fun aVerifiedEmailWithoutLeaksOpensTheGreatNewsFromTheStart() {
        // Without leaks the scan result offers no verification: its back button leads to the start, whose row of the e-mail opens it.
        val leaks = verifiedLeaks("clean@example.com") {
            DataBindingUtil.getBinding<FragmentIdtgScanResultBinding>(screen().requireView())!!.imageView.tap()
            waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
            val emails = (screen() as IdtgStartFragment).binding.listView
            waitFor { emails.childCount > 0 && emails.getChildAt(0).hasOnClickListeners() }
            emails.getChildAt(0).tap()
        }
        // Back from the leaks screen, once it is shown (its own back leads to the start).
        waitFor { leaks.isResumed }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
        val list = (screen() as IdtgStartFragment).binding.listView
        // The start's list binds its rows after a background diff: tap the row once it holds the verified e-mail.
        waitFor { list.childCount > 0 && DataBindingUtil.getBinding<ItemBinding>(list.getChildAt(0))?.item?.isSelected() == true }
        list.getChildAt(0).tap()
        waitFor { nav.currentDestination?.id == R.id.idtgGreatNews }
        assertTrue(texts(screen().requireView()).any { "clean@example.com" in it })
        DataBindingUtil.getBinding<AddEmailBinding>(screen().requireView())!!.actionButton.tap()
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
    }

    @Test
    fun anIgnoredLeakReturnsWithTheSnackbarsUndo() {
        verifiedLeaks("leaked@example.com")
        ignoreFirstLeak()
        waitFor { counted().archivedBreaches > 0 }
        fun undo(view: View): View? = if (view is SnackbarContentLayout) view.actionView
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { undo(group.getChildAt(it)) } }
        waitFor { undo(main.window.decorView) != null }
        undo(main.window.decorView)!!.tap()
        waitFor { counted().archivedBreaches == 0 }
    }

    @Test
    fun theLeakDetailsCopyAFieldAndAskForHelpInTheChat() {
        verifiedLeaks("leaked@example.com")
        openFirstLeak()
        waitFor { details.bind.subtitle10.hasOnClickListeners() }
        details.bind.subtitle5.performLongClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(texts(details.requireView()).any { clip in it })
        // Get help: the sheet's one item sends the preset breach-fix message to the chat, over the main pager.
        details.bind.subtitle10.tap()
        (ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_item)!!.parent as View).tap()
        val message = app.getString(R.string.chat_preset_message_breach_fix, "leaked@example.com")
        waitFor { nav.currentDestination?.id == R.id.mainScreenPager && main.chatVM.messages.value?.any { it.text == message } == true }
    }

    @Test
    fun theHistoryListsAnIgnoredLeakAndOpensItsDetails() {
        verifiedLeaks("leaked@example.com")
        val row = ignoreFirstLeak()
        waitFor { nav.currentDestination?.id == R.id.idtgReviewLeaksFragment }
        // Back from the leaks goes home to the identity start; its history button.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
        (screen() as IdtgStartFragment).binding.btnHistory.tap()
        waitFor { nav.currentDestination?.id == R.id.idtgHistoryPagerFragment }
        val history = screen() as IdtgHistoryPagerFragment
        history.bind.tabLayout.getTabAt(1)!!.select()
        waitFor { texts(history.bind.recyclerView).contains(row.first()) }
        // Its row opens the breach's details.
        history.bind.recyclerView.getChildAt(0).tap()
        waitFor { nav.currentDestination?.id == R.id.idtgHistoryBreachDetailsFragment && texts(screen().requireView()).any { row.first() in it } }
    }

    @Test
    fun aBreachPushForAnUnverifiedEmailNotifiesAndItsNotificationOpensTheVerification() {
        addEmail("leaked@example.com")
        val id = runBlocking { idtgVm.repository.observeEmails().first() }.single().id
        val data = """{"scan_item_id":"$id","title":"New leak","message":"Verify your e-mail"}"""
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(bundleOf("type" to "idtg_breach", "data" to data)))
        val manager = app.getSystemService(NotificationManager::class.java)
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New leak", shadowOf(notification).contentTitle.toString())
        main = launch(shadowOf(notification.contentIntent).savedIntent)
        nav = main.findNavController(R.id.main_container)
        // Its deep link opens the e-mail's verification; a user without a licence sees the trial screen over it.
        waitFor { screen() is TrialStartedFragment }
        assertEquals(id, nav.getBackStackEntry(R.id.idtgEmailVerificationFragment).arguments!!.getString("emailId"))
    }

    @Test
    fun afterAnUpdateTheMainScreenOpensTheIdentityUpdateScreen() {
        // What App's start leaves for a user updated from a version before identity monitoring.
        runBlocking { app.saveValue(booleanPreferencesKey("WAS_UPDATE_TO_IDTG"), true) }
        runBlocking { app.container.authRepo.registerUser("update@example.com", "Secret12", "Alex", false) }
        main = launch()
        nav = main.findNavController(R.id.main_container)
        // The dashboard and the trial screen animate forever: the clock moves in bounded steps.
        fun until(done: () -> Boolean) {
            repeat(1000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (done()) return; Thread.sleep(10) }
            throw AssertionError("timed out at ${nav.currentDestination}")
        }
        val shown = { runCatching { nav.getBackStackEntry(R.id.idtgUpdateFragment) }.isSuccess }
        val trial = { main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.filterIsInstance<TrialStartedFragment>().firstOrNull()?.view }
        until { shown() || trial() != null }
        // Past the trial screen, the dashboard opens the update screen once.
        if (!shown()) DataBindingUtil.getBinding<FragmentTrialStartedBinding>(trial()!!)!!.firstButton.tap()
        until { shown() && runBlocking { app.container.appMigrationHelper.shouldShowUpdateProgram().first() } == ProductType.NONE }
    }
}
