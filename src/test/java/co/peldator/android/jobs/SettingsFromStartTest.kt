package co.peldator.android.jobs

import android.app.NotificationManager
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
        (screen as MainScreenPagerFragment).binding.icon.performClick() // the settings button
        waitFor { screen is SettingsStartFragment && screen.isResumed }
        return screen as SettingsStartFragment
    }

    @Test
    fun theConsentScreenWithdrawsTheStatisticsConsentAndImproveGivesItAgain() {
        openSettings().bind.label5Text.performClick()
        waitFor { screen is SettingsImproveFragment && screen.isResumed }
        val improve = screen as SettingsImproveFragment
        val profile = improve.userProfileRepo.observeStatus(false)
        // the new user agreed to the app statistics at sign-up: the switch opens the consent screen
        waitFor { profile.value?.userConsents?.appStatistics == true }
        binding<FragmentSettingsImproveBinding>(improve).footerLayout.performClick()
        waitFor { screen is SettingsConsentFragment && screen.isResumed }
        (screen as SettingsConsentFragment).bind.firstButton.performClick()
        waitFor { profile.value?.userConsents?.appStatistics == false && screen is SettingsImproveFragment && screen.isResumed }

        // switched on again from the improve screen
        binding<FragmentSettingsImproveBinding>(screen).footerLayout.performClick()
        waitFor { profile.value?.userConsents?.appStatistics == true }
    }

    @Test
    fun getDesktopSendsTheLinkToTheTypedAddress() {
        openSettings().bind.label4Text.performClick()
        waitFor { nav.currentDestination?.id == R.id.settingsGetDesktopFragment && screen.isResumed }
        val form = binding<FragmentSettingsGetDesktopBinding>(screen)
        form.inputEmail.setText("desk@example.com")
        form.btnSubmit.performClick()
        waitFor { nav.currentDestination?.id == R.id.settingsGetDesktopDoneFragment }
        assertEquals("desk@example.com", screen.requireArguments().getString("email"))
    }

    @Test
    fun theLegalPagesShowTheThirdPartyNoticesAndClearTheCache() {
        openSettings().bind.hintText.performClick()
        waitFor { nav.currentDestination?.id == R.id.settingsLegalInfoFragment && screen.isResumed }
        binding<FragmentSettingsLegalInfoBinding>(screen).trailingText.performClick()
        waitFor { nav.currentDestination?.id == R.id.settingsThirdPartyFragment && screen.isResumed }
        assertEquals("file:///android_asset/android_third_party.html",
            shadowOf(binding<FragmentSettingsThirdPartyBinding>(screen).webView).lastLoadedUrl)

        nav.popBackStack()
        waitFor { nav.currentDestination?.id == R.id.settingsLegalInfoFragment && screen.isResumed }
        binding<FragmentSettingsLegalInfoBinding>(screen).actionText.performClick()
        waitFor { nav.currentDestination?.id == R.id.settingsClearCacheFragment && screen.isResumed }
        binding<FragmentSettingsClearCacheBinding>(screen).btnAlertContinue.performClick()
        waitFor { nav.currentDestination?.id == R.id.settingsLegalInfoFragment }
    }

    @Test
    fun improveStartsTheFirstImpressionSurveyInTheFeedbackActivity() {
        openSettings().bind.label5Text.performClick()
        waitFor { screen is SettingsImproveFragment && screen.isResumed }
        binding<FragmentSettingsImproveBinding>(screen).actionLayout.performClick()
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
        openSettings().bind.label5Text.performClick()
        waitFor { screen is SettingsImproveFragment && screen.isResumed }
        binding<FragmentSettingsImproveBinding>(screen).actionLayout.performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = feedback.supportFragmentManager.findFragmentById(R.id.main_container)!!
        val page = { host.childFragmentManager.primaryNavigationFragment }
        waitFor { (page() as? FeedbackStartFragment)?.isResumed == true }
        (page() as FeedbackStartFragment).bind.actionButton.performClick()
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
        openSettings().bind.containerLayout.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString, page.dataString!!.contains("/autologin?token="))
    }

    @Test
    fun shareInviteOffersTheInviteLink() {
        openSettings().bind.summaryText.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://links.vendor.example/invite", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun sendFeedbackLogsSharesTheZippedLogs() {
        openSettings().bind.footerText.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/zip", share.type)
        assertEquals("content://co.peldator.android.provider/logs/temp.zip", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun theDashboardPromptsTheFirstImpressionSurveyInTheAppAnHourAfterSignUp() {
        start()
        // the first session stored the sign-up time; the user comes back to the dashboard two hours later
        waitFor { app.getLongPrefWithDefault("KEY_SIGN_UP_TIME", 0L) != 0L }
        app.setLongPrefWithDefault("KEY_SIGN_UP_TIME", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2))
        binding<FragmentTrialStartedBinding>(screen).firstButton.performClick()
        val surveys = mutableListOf<Any?>()
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            generateSequence { shadowOf(main).nextStartedActivity }
                .filter { it.component?.className == FeedbackActivity::class.java.name }
                .forEach { surveys += it.getSerializableExtra("type") }
            SurveyType.FIRST_IMPRESSION in surveys
        }
    }
}
