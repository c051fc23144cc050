package co.peldator.android.jobs

import app.dashboard.AppStatus
import app.dashboard.RecommendationFragment
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.selvaro.SelvaRoVM
import co.peldator.android.R
import app.dashboard.listeners.DashboardFragment
import co.peldator.android.ui.dashboard.QuickActionsFragment
import co.peldator.android.databinding.FragmentSelvaRoListBinding
import co.peldator.android.databinding.ItemSelvaRoBinding
import co.peldator.android.ui.selvaro.SelvaRoListFragment
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.shadows.ShadowDialog
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.databinding.FragmentDashboardBinding
import co.peldator.android.ui.mainpager.MainScreenPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.PersonalStatsFragment
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.databinding.ActionCardBinding
import app.prefs.store.saveValue
import co.peldator.android.ui.recommendation.checklist.ChecklistFragment
import kotlinx.coroutines.runBlocking

/** The home-screen jobs from the program's start: the screens the dashboard opens, for a signed-in user behind the trial screen. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowDeviceSecure::class])
class HomeFromStartTest : SignedInStartTest() {
    @Test
    fun theMainPagerTurnsFromTheDashboardToThePersonalStats() {
        openDashboard()
        val pager = (screen as MainScreenPagerFragment).binding.pagerContainer
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        waitFor { screen.childFragmentManager.fragments.any { it is PersonalStatsFragment && it.isResumed && it.view?.isShown == true } }
    }

    /** The dashboard's quick actions, once they watch the licence, whose purchase check the area tabs share. */
    private fun quickActions(dashboard: DashboardFragment): QuickActionsFragment {
        waitFor { dashboard.childFragmentManager.fragments.any { it is QuickActionsFragment && it.isResumed } }
        val actions = dashboard.childFragmentManager.fragments.first { it is QuickActionsFragment } as QuickActionsFragment
        waitFor { actions.binding.antivirusActionBinding.root.hasOnClickListeners() }
        return actions
    }

    /** Each of the four area tabs (device, identity, browsing, network) sends the new user without a licence to the offer. */
    @Test
    fun theDashboardsAreaTabsSendTheNewUserWithoutALicenceToTheOffer() {
        openDashboard()
        for (tab in listOf<(FragmentDashboardBinding) -> View>({ it.panelTop }, { it.panelBottom }, { it.closeButton }, { it.applyButton })) {
            waitFor { dashboard?.isResumed == true }
            val shown = dashboard as DashboardFragment
            quickActions(shown)
            tab(binding(shown)).tap()
            waitFor { nav.currentDestination?.id == R.id.buyOffer50percFragment }
            nav.popBackStack(R.id.mainScreenPager, false)
        }
    }

    /** The identity quick action (QuickActionClickListener kind 0): a new user without a licence is sent to the offer. */
    @Test
    fun theIdentityQuickActionSendsTheNewUserWithoutALicenceToTheOffer() {
        quickActions(openDashboard()).binding.antivirusActionBinding.root.tap()
        waitFor { nav.currentDestination?.id == R.id.buyOffer50percFragment }
    }

    @Test
    fun theRecommendationCardOffersTheNewUserWithoutALicenceTheOffer() {
        val dashboard = openDashboard()
        waitFor { dashboard.childFragmentManager.fragments.any { it is RecommendationFragment && it.appStatus != null } }
        val card = dashboard.childFragmentManager.fragments.first { it is RecommendationFragment } as RecommendationFragment
        assertEquals(AppStatus.TrialOverAppStatus(false), card.appStatus)
        assertEquals(app.getString(R.string.recommendation_title_subscription_expired, "User"), card.binding.footerView.text.toString())
        card.binding.root.tap()
        waitFor { nav.currentDestination?.id == R.id.buyOffer50percFragment }
    }

    /**
     * The resolution center's view model is the activity's, made by the dashboard's card (shown when remote config picks
     * it) before the user taps it: the list opens on the cards a new user has (nothing scanned yet). Its DataStore belongs
     * to the first app of the test process: this job runs first (by name).
     */
    @Test
    fun aTheResolutionCenterListsTheNewUsersCardsAndIgnoresOne() {
        val dashboard = openDashboard()
        val cards = ViewModelProvider(main, dashboard.viewModelFactory)[SelvaRoVM::class.java]
        waitFor { cards.dashboardCards.value.isNotEmpty() }
        nav.navigate(R.id.action_dashboard_to_resolution_center)
        waitFor { (screen as? SelvaRoListFragment)?.isResumed == true }
        val list = binding<FragmentSelvaRoListBinding>(screen).list
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = list.adapter!!.itemCount
        val before = cards.dashboardCards.value.size
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        DataBindingUtil.getBinding<ItemSelvaRoBinding>(list.getChildAt(0))!!.txtStatus.tap()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnTop)!!.tap()
        waitFor { cards.dashboardCards.value.size == before - 1 && list.adapter!!.itemCount == shown - 1 }
    }

    /** The user skips every open block of the checklist; back on the main pager the checklist-done screen opens (and leaves after its video). */
    @Test
    fun theSetupChecklistsSkippedBlocksOpenItsDoneScreen() {
        openDashboard()
        // The settings' checklist row is GONE (its binding hides it), and the recommendation card opens the checklist
        // only for a complete-setup status: the test takes the card's action.
        nav.navigate(R.id.action_dashboard_to_checklist)
        waitFor { (screen as? ChecklistFragment)?.isResumed == true }
        val checklist = screen as ChecklistFragment
        val list = checklist.bind.recyclerView
        val shown = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        try {
            waitFor { checklist.adapter.itemCount > 0 }
            while (checklist.adapter.currentList.any { !it.isResolved }) {
                val open = checklist.adapter.currentList.count { !it.isResolved }
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                (0 until list.childCount).map { DataBindingUtil.getBinding<ActionCardBinding>(list.getChildAt(it))!! }
                    .first { !it.cardModel.isResolved }.tvIgnore.tap()
                waitFor { checklist.adapter.currentList.count { !it.isResolved } == open - 1 }
            }
            waitFor { screen !is ChecklistFragment } // the checklist closes itself once every block is done
            nav.popBackStack(R.id.mainScreenPager, false) // back to the main pager, if not there yet
            // the main pager's prompt opens the done screen, which plays its video and leaves again
            waitFor { R.id.checklistDoneFragment in shown && nav.currentDestination?.id == R.id.mainScreenPager }
        } finally {
            runBlocking { app.saveValue(stringSetPreferencesKey("IGNORED_COMPLETE_SETUP_BLOCKS_KEY_STORE_KEY"), emptySet<String>()) }
        }
    }
}
