package co.peldator.android.jobs

import co.peldator.android.R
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
}
