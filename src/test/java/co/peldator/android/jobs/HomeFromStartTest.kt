package co.peldator.android.jobs

import app.dashboard.AppStatus
import app.dashboard.RecommendationFragment
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.databinding.FragmentDashboardBinding
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import co.peldator.android.ui.settings.SettingsStartFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.PersonalStatsFragment

/** The home-screen jobs from the program's start: the screens the dashboard opens, for a signed-in user behind the trial screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class HomeFromStartTest : SignedInStartTest() {
    @Test
    fun theSetupChecklistOpensFromItsSettingsEntry() {
        openDashboard()
        (screen as MainScreenPagerFragment).binding.icon.performClick() // the settings button
        waitFor { screen is SettingsStartFragment && screen.isResumed }
        (screen as SettingsStartFragment).bind.label2Text.performClick()
        waitFor { nav.currentDestination?.id == R.id.checklistFragment }
    }

    @Test
    fun theMainPagerTurnsFromTheDashboardToThePersonalStats() {
        openDashboard()
        val pager = (screen as MainScreenPagerFragment).binding.pagerContainer
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        waitFor { screen.childFragmentManager.fragments.any { it is PersonalStatsFragment && it.isResumed && it.view?.isShown == true } }
    }

    @Test
    fun theDashboardsIdentityTabOpensTheIdentityArea() {
        val dashboard = openDashboard()
        binding<FragmentDashboardBinding>(dashboard).panelBottom.performClick()
        waitFor { nav.currentDestination?.id == R.id.idtgStartFragment }
    }

    @Test
    fun theRecommendationCardOffersTheNewUserWithoutALicenceTheOffer() {
        val dashboard = openDashboard()
        waitFor { dashboard.childFragmentManager.fragments.any { it is RecommendationFragment && it.appStatus != null } }
        val card = dashboard.childFragmentManager.fragments.first { it is RecommendationFragment } as RecommendationFragment
        assertEquals(AppStatus.TrialOverAppStatus(false), card.appStatus)
        assertEquals(app.getString(R.string.recommendation_title_subscription_expired, "User"), card.binding.footerView.text.toString())
        card.binding.root.performClick()
        waitFor { nav.currentDestination?.id == R.id.buyOffer50percFragment }
    }
}
