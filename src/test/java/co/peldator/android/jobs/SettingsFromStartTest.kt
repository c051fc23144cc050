package co.peldator.android.jobs

import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.util2.getLongPrefWithDefault
import app.util2.setLongPrefWithDefault
import co.peldator.android.databinding.FragmentTrialStartedBinding
import co.peldator.android.R
import co.peldator.android.journal.TickTimeAfterSignUpWorker
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.feedback.FeedbackStartFragment
import co.peldator.android.ui.feedback.FeedbackWebViewFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import java.time.Duration
import java.util.concurrent.TimeUnit
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.databinding.FragmentSettingsClearCacheBinding
import co.peldator.android.databinding.FragmentSettingsGetDesktopBinding
import co.peldator.android.databinding.FragmentSettingsImproveBinding
import co.peldator.android.databinding.FragmentSettingsLegalInfoBinding
import co.peldator.android.databinding.FragmentSettingsThirdPartyBinding
import co.peldator.android.ui.feedback.FeedbackActivity
import co.peldator.android.ui.feedback.SurveyType
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import co.peldator.android.ui.settings.SettingsConsentFragment
import co.peldator.android.ui.settings.SettingsImproveFragment
import co.peldator.android.ui.settings.SettingsStartFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings jobs from the program's start: the main pager's settings button, then the entries the user taps. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowDeviceSecure::class])
class SettingsFromStartTest : SignedInStartTest() {
    private fun openSettings(): SettingsStartFragment {
        openDashboard()
        (screen as MainScreenPagerFragment).binding.icon.tap() // the settings button
        waitFor { screen is SettingsStartFragment && screen.isResumed }
        return screen as SettingsStartFragment
    }

    @Test
    fun theConsentScreenWithdrawsTheStatisticsConsentAndImproveGivesItAgain() {
        openSettings().bind.label5Text.tap()
        waitFor { screen is SettingsImproveFragment && screen.isResumed }
        val improve = screen as SettingsImproveFragment
        val profile = improve.userProfileRepo.observeStatus(false)
        // the new user agreed to the app statistics at sign-up: the switch opens the consent screen
        waitFor { profile.value?.userConsents?.appStatistics == true }
        binding<FragmentSettingsImproveBinding>(improve).footerLayout.tap()
        waitFor { screen is SettingsConsentFragment && screen.isResumed }
        (screen as SettingsConsentFragment).bind.firstButton.tap()
        waitFor { profile.value?.userConsents?.appStatistics == false && screen is SettingsImproveFragment && screen.isResumed }

        // switched on again from the improve screen
        binding<FragmentSettingsImproveBinding>(screen).footerLayout.tap()
        waitFor { profile.value?.userConsents?.appStatistics == true }
    }

    @Test
    fun getDesktopSendsTheLinkToTheTypedAddress() {
        // The get-desktop row shows only with a licence that has not expired, which a new account lacks.
        openSettings()
        nav.navigate(R.id.action_settingsStartFragment_to_settingsGetDesktop)
        waitFor { nav.currentDestination?.id == R.id.settingsGetDesktopFragment && screen.isResumed }
        val form = binding<FragmentSettingsGetDesktopBinding>(screen)
        form.inputEmail.setText("desk@example.com")
        form.btnSubmit.tap()
        waitFor { nav.currentDestination?.id == R.id.settingsGetDesktopDoneFragment }
        assertEquals("desk@example.com", screen.requireArguments().getString("email"))
    }

    @Test
    fun theLegalPagesShowTheThirdPartyNoticesAndClearTheCache() {
        openSettings().bind.hintText.tap()
        waitFor { nav.currentDestination?.id == R.id.settingsLegalInfoFragment && screen.isResumed }
        binding<FragmentSettingsLegalInfoBinding>(screen).trailingText.tap()
        waitFor { nav.currentDestination?.id == R.id.settingsThirdPartyFragment && screen.isResumed }
        assertEquals("file:///android_asset/android_third_party.html",
            shadowOf(binding<FragmentSettingsThirdPartyBinding>(screen).webView).lastLoadedUrl)

        nav.popBackStack()
        waitFor { nav.currentDestination?.id == R.id.settingsLegalInfoFragment && screen.isResumed }
        binding<FragmentSettingsLegalInfoBinding>(screen).actionText.tap()
        waitFor { nav.currentDestination?.id == R.id.settingsClearCacheFragment && screen.isResumed }
        binding<FragmentSettingsClearCacheBinding>(screen).btnAlertContinue.tap()
        waitFor { nav.currentDestination?.id == R.id.settingsLegalInfoFragment }
    }

    @Test
    fun improveStartsTheFirstImpressionSurveyInTheFeedbackActivity() {
        openSettings().bind.label5Text.tap()
        waitFor { screen is SettingsImproveFragment && screen.isResumed }
        binding<FragmentSettingsImproveBinding>(screen).actionLayout.tap()
        val survey = shadowOf(main).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, survey.component!!.className)
        assertEquals(SurveyType.FIRST_IMPRESSION, survey.getSerializableExtra("type"))
    }

    /** WorkManager belongs to the first app of the test process: this job runs first (by name). */
    @Test
    fun aTheTickWorkerADayAfterSignUpPostsTheFeelOfProtectionSurveyNotification() {
        runBlocking { app.container.authRepo.registerUser("tick@example.com", "Secret12", "User", false) }
        app.setLongPrefWithDefault("KEY_SIGN_UP_TIME", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25))
        val work = OneTimeWorkRequest.Builder(TickTimeAfterSignUpWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(work)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.getNotification(2) != null }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get().state)
        val open = shadowOf(notifications.getNotification(2).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals(SurveyType.FEEL_PROTECTED, open.getSerializableExtra("type"))
    }

    @Test
    fun theFeedbackActivityLoadsTheSurveyPageAndItsBridgeClosesItWhenSubmitted() {
        openSettings().bind.label5Text.tap()
        waitFor { screen is SettingsImproveFragment && screen.isResumed }
        binding<FragmentSettingsImproveBinding>(screen).actionLayout.tap()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = feedback.supportFragmentManager.findFragmentById(R.id.main_container)!!
        val page = { host.childFragmentManager.primaryNavigationFragment }
        waitFor { (page() as? FeedbackStartFragment)?.isResumed == true }
        (page() as FeedbackStartFragment).bind.actionButton.tap()
        waitFor { (page() as? FeedbackWebViewFragment)?.isResumed == true }
        val web = shadowOf((page() as FeedbackWebViewFragment).bind.webView)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(System.getProperty("peldator.backend") + "customer-lab/mobileSurvey/"))
        // the survey page posts "submitted" to the Peldator bridge once the answer is sent
        (web.getJavascriptInterface("Peldator") as FeedbackWebViewFragment.JsBridge).postMessage("submitted")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun myAccountOpensTheAutoLoginLinkFromTheBackend() {
        openSettings().bind.containerLayout.tap()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString, page.dataString!!.contains("/autologin?token="))
    }

    @Test
    fun shareInviteOffersTheInviteLink() {
        openSettings().bind.summaryText.tap()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://links.vendor.example/invite", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun sendFeedbackLogsSharesTheZippedLogs() {
        val settings = openSettings()
        repeat(10) { settings.bind.titleText.tap() } // ten taps on the title reveal the send-logs row
        settings.bind.footerText.tap()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/zip", share.type)
        assertEquals("content://co.peldator.android.provider/logs/temp.zip", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
    }

    /** Waits, moving the clock, until the dashboard has started the feedback activity for the survey [type]. */
    private fun waitForSurvey(type: SurveyType) {
        val surveys = mutableListOf<Any?>()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            generateSequence { shadowOf(main).nextStartedActivity }
                .filter { it.component?.className == FeedbackActivity::class.java.name }
                .forEach { surveys += it.getSerializableExtra("type") }
            type in surveys
        }
    }

    /** The user comes back to the dashboard [hours] after the sign-up time the first session stored. */
    private fun backToTheDashboardAfter(hours: Long) {
        start()
        waitFor { app.getLongPrefWithDefault("KEY_SIGN_UP_TIME", 0L) != 0L }
        app.setLongPrefWithDefault("KEY_SIGN_UP_TIME", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours))
        binding<FragmentTrialStartedBinding>(screen).firstButton.tap()
    }

    @Test
    fun theDashboardPromptsTheFirstImpressionSurveyInTheAppAnHourAfterSignUp() {
        backToTheDashboardAfter(2)
        waitForSurvey(SurveyType.FIRST_IMPRESSION)
    }

    @Test
    fun theDashboardPromptsTheDeepDiveSurveyTwoDaysAfterSignUp() {
        backToTheDashboardAfter(49)
        waitForSurvey(SurveyType.OVERALL)
    }

    /**
     * The in-app prompt needs the app in the foreground, which the process lifecycle tells. Android starts it from the
     * manifest's androidx-startup provider (Robolectric creates none, and only once a JVM): this job sets it up as
     * SessionFromStartTest does and runs last by name, so no other test here sees the process in the foreground.
     */
    @Test
    fun yesterdaysNewUserIsAskedInTheAppHowProtectedTheyFeel() {
        val startup = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA)
        startup.metaData.remove("androidx.work.WorkManagerInitializer") // WorkManager started with the first test
        shadowOf(app.packageManager).addOrUpdateProvider(startup)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        backToTheDashboardAfter(25)
        waitForSurvey(SurveyType.FEEL_PROTECTED)
        // shown in the app: no survey notification
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2))
    }

    /** Waits as [waitFor] does, moving the clock in frame steps. */
    private fun tick(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    @Test
    fun buyNowOpensThePricingScreenANewAccountGets() {
        openSettings().bind.toggleRow.actionButton.tap() // the licence card
        waitFor { screen is BuyOffer50PercFragment && screen.isResumed }
        assertEquals("Settings", screen.requireArguments().getString("From"))
    }

    /**
     * Billing help is the cancel button of the dialog settings show when an unverified licence's receipt fails to sync:
     * the test's store sells the offer, the licence server stand-in refuses the receipt.
     */
    @Test
    fun billingHelpAfterTheUnverifiedLicencesSyncFailsSendsThePresetMessageToTheChat() {
        withTheOfferBought(8) {
            openSettings().bind.toggleRow.actionButton.tap() // the licence card
            tick { (screen as? BuyOffer50PercFragment)?.isResumed == true && ((screen as BuyOffer50PercFragment).bind.pager.adapter?.itemCount ?: 0) > 0 }
            val offer = screen as BuyOffer50PercFragment
            buyTheAnnualPlan(offer)
            // The receipt is refused: the offer says so; the user closes the dialog and the offer.
            val failed = main.getString(R.string.monetization_pricing_screen_fail_dialog_title)
            tick { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textViewTitle)?.text?.toString() == failed }
            val offerDialog = ShadowDialog.getLatestDialog()
            offerDialog.findViewById<View>(R.id.btnTop)!!.tap()
            offer.bind.image.tap()
            tick { screen is SettingsStartFragment && screen.isResumed }
            // The settings' licence card shows the unverified receipt; its button syncs it again and is refused again.
            val card = (screen as SettingsStartFragment).bind.toggleRow
            tick { card.title.text.toString() == main.getString(R.string.monetization_status_sync_in_progress_title) }
            card.actionButton.tap()
            tick { ShadowDialog.getLatestDialog().let { it !== offerDialog && it.findViewById<TextView>(R.id.textViewTitle)?.text?.toString() == failed } }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnBottom)!!.tap()
            val help = main.getString(R.string.chat_preset_message_billing_problem)
            tick { runBlocking { app.container.appDb.chatDao().getMessages(MessageStatus.SENT, MessageType.INCOME) }.any { it.text == help } }
            tick { main.chatVM.bottomSheetState.state == BottomSheetBehavior.STATE_EXPANDED }
        }
    }
}
