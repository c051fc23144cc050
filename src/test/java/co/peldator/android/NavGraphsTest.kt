package co.peldator.android

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.dashboard.listeners.NavDestinations
import co.peldator.android.ui.dashboard.device.viruslist.AntivirusListFragmentDirections
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragmentDirections
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The navigation graphs as the screens use them: each action the code navigates with, from the
 * destination that navigates it; the destinations it opens by id and by notification deep link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavGraphsTest {

    @Navigator.Name("fragment")
    class FragmentStub : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
        override fun navigate(
            d: FragmentNavigator.Destination, a: Bundle?, o: NavOptions?, e: Extras?
        ) = d
        override fun popBackStack() = true
    }

    @Navigator.Name("dialog")
    class DialogStub : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
        override fun navigate(
            d: DialogFragmentNavigator.Destination, a: Bundle?, o: NavOptions?, e: Extras?
        ) = d
        override fun popBackStack() = true
    }

    private fun controller(graph: Int, startArgs: Bundle? = null) =
        NavController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(FragmentStub())
            navigatorProvider.addNavigator(DialogStub())
            setGraph(graph, startArgs)
        }

    /** Source destination to the actions that the code navigates from it. */
    private val actions = mapOf(
        R.navigation.nav_main to mapOf(
            R.id.mainScreenPager to intArrayOf(R.id.action_dashboard_to_antivirusList,
                R.id.action_dashboard_to_antivirusUpdate, R.id.action_dashboard_to_browsingStart,
                R.id.action_dashboard_to_checklist, R.id.action_dashboard_to_deviceStart,
                R.id.action_dashboard_to_idtgAddEmail, R.id.action_dashboard_to_idtgStart,
                R.id.action_dashboard_to_idtgUpdate, R.id.action_dashboard_to_networkingStart,
                R.id.action_dashboard_to_resolution_center, R.id.action_dashboard_to_settings,
                R.id.action_mainScreenPager_to_checklistDone,
                R.id.action_quick_action_to_activationPrivateBrowsing,
                R.id.action_quick_action_to_antivirusScanProcess,
                R.id.action_quick_action_to_antivirusStarScan,
                R.id.action_quick_action_to_browsingChooseCountry,
                R.id.action_quick_action_to_turnOffSurvey,
                R.id.action_recommendation_ToGetDesktopFragment,
                R.id.action_recommendation_to_browsingVpnConnected,
                R.id.action_recommendation_to_idtgEmailVerificationFragment,
                R.id.action_recommendation_to_idtgReviewLeaksFragment),
            R.id.checklistFragment to intArrayOf(R.id.action_checklist_to_activationPrivateBrowsing,
                R.id.action_checklist_to_activationPublicWifiFragment,
                R.id.action_checklist_to_add_email, R.id.action_checklist_to_antivirusScanFragment,
                R.id.action_checklist_to_antivirusStartFragment,
                R.id.action_checklist_to_browsingVpnConnected,
                R.id.action_checklist_to_instAddAccountFragment),
            R.id.selvaRoFragment to intArrayOf(R.id.action_selvaRo_to_activationPrivateBrowsing,
                R.id.action_selvaRo_to_add_email, R.id.action_selvaRo_to_antivirusList,
                R.id.action_selvaRo_to_antivirusScanFragment,
                R.id.action_selvaRo_to_antivirusStartFragment,
                R.id.action_selvaRo_to_idtgEmailVerificationFragment,
                R.id.action_selvaRo_to_idtgReviewLeaksFragment, R.id.action_selvaRo_to_idtgStart,
                R.id.action_selvaRo_to_instAddAccountFragment,
                R.id.action_selvaRo_to_instagramProtection, R.id.action_selvaRo_to_sideMenu,
                R.id.action_selvaRo_to_spywareList, R.id.action_selvaRo_to_spywareScanFragment),
            R.id.settingsStartFragment to intArrayOf(R.id.action_settingsStartFragment_to_checklist,
                R.id.action_settingsStartFragment_to_settingsGetDesktop,
                R.id.action_settingsStartFragment_to_settingsImprove,
                R.id.action_settingsStartFragment_to_settingsLegalInfo),
            R.id.settingsImproveFragment to intArrayOf(R.id.action_settingsImprove_to_settingsConsent),
            R.id.settingsLegalInfoFragment to intArrayOf(
                R.id.action_settingsLeagalInfoFragment_to_settingsClearCacheFragment,
                R.id.action_settingsLeagalInfoFragment_to_settingsThirdPartyFragment),
            R.id.settingsGetDesktopFragment to intArrayOf(R.id.action_settingsDesktop_to_settingsDesktopDone),
            R.id.settingsGetDesktopDoneFragment to intArrayOf(R.id.action_settingsDesktopDone_to_settingsDesktop),
            R.id.deviceStartFragment to intArrayOf(R.id.action_deviceStart_to_antivirusList,
                R.id.action_deviceStart_to_scanProcess, R.id.action_deviceStart_to_spyScanProcess,
                R.id.action_deviceStart_to_spywareList, R.id.action_deviceStart_to_startScan,
                R.id.action_deviceStart_to_turnOffAutoScan),
            R.id.antivirusListFragment to intArrayOf(R.id.action_antivirusList_to_scan,
                AntivirusListFragmentDirections.actionAntivirusListToDetails("a.b", 1).actionId,
                AntivirusListFragmentDirections.actionAntivirusListToFeedback().actionId),
            R.id.antivirusScanFragment to intArrayOf(R.id.action_scanStart_to_scanProcess),
            R.id.antivirusInitialScanFragment to intArrayOf(R.id.action_initialScan_to_scanProcess),
            R.id.antivirusScanProcessFragment to intArrayOf(R.id.action_rescan_initial,
                R.id.action_rescan_device_area, R.id.action_scanResult_to_virusList),
            R.id.antivirusUpdateFragment to intArrayOf(R.id.action_update_to_scanProcess),
            R.id.spywareScanProcessFragment to intArrayOf(R.id.action_spyScanResult_to_virusList),
            R.id.spywareListFragment to intArrayOf(R.id.action_spywareList_to_details),
            R.id.idtgStartFragment to intArrayOf(R.id.action_idtgStart_to_addAccountSurvey,
                R.id.action_idtgStart_to_idtgAddEmail, R.id.action_idtgStart_to_instAddAccount,
                R.id.action_idtgStart_to_instFixIssues,
                R.id.action_idtgStartFragment_to_idtgEmailVerificationFragment,
                R.id.action_idtgStartFragment_to_idtgGreatNews,
                R.id.action_idtgStartFragment_to_idtgHistoryPagerFragment,
                R.id.action_idtgStartFragment_to_idtgRemoveEmailDialogFragment,
                R.id.action_idtgStartFragment_to_idtgReviewLeaksFragment,
                R.id.action_idtgStartFragment_to_instRemoveEmailDialogFragment),
            R.id.idtgAddEmailFragment to intArrayOf(R.id.action_idtgEnterEmail_to_idtgScanResult),
            R.id.idtgScanResultFragment to intArrayOf(R.id.action_idtgScanResult_to_idtgEmailVerification,
                R.id.action_scanResult_to_idtgAddEmail),
            R.id.idtgEmailVerificationFragment to intArrayOf(
                R.id.action_idtgEmailVerificationFragment_to_idtgReviewLeaksFragment),
            R.id.idtgReviewLeaksFragment to intArrayOf(R.id.action_idtgReviewLeaks_to_idtgReviewLeakDetails,
                IdtgLeaksFragmentDirections.actionIdtgReviewLeaksToFragmentRemoveEmailDialog("e").actionId),
            R.id.idtgHistoryPagerFragment to intArrayOf(R.id.action_history_to_breach_details,
                R.id.action_history_to_idtgAddEmail),
            R.id.instagramProtectionFragment to intArrayOf(R.id.inst_protection_to_activity_disabled,
                R.id.inst_protection_to_fix),
            R.id.instAddAccountFragment to intArrayOf(R.id.inst_add_account_to_fix),
            R.id.instagram2FAFragment to intArrayOf(R.id.inst_2fa_to_2fa_enabled),
            R.id.addAccountSurveyFragment to intArrayOf(R.id.action_add_survey_to_survey_done),
            R.id.browsingStartFragment to intArrayOf(R.id.action_browsingStart_to_activationPrivateBrowsing,
                R.id.action_browsingStart_to_browsingChooseCountry,
                R.id.action_browsingStart_to_turnOffSurvey),
            R.id.browsingChooseCountryFragment to intArrayOf(R.id.action_browsingCountry_to_browsingVpnConnected),
            R.id.networkingStartFragment to intArrayOf(
                R.id.action_networkingStart_to_activationPublicWifiFragment,
                R.id.action_networkingStart_to_browsingVpnConnected,
                R.id.action_networkingStart_to_turnOffSurvey),
        ),
        R.navigation.nav_auth to mapOf(
            R.id.onboardingEndFragment to intArrayOf(R.id.action_onboardingEnd_to_logInWithEmailPassword,
                R.id.action_onboardingEndFragment_to_signUpEmailPasswordFragment,
                R.id.action_onboardingEndFragment_to_signUpNameFragment),
            R.id.logInWithEmailPasswordFragment to intArrayOf(R.id.action_login_to_forgotPass,
                R.id.action_login_to_signUp),
            R.id.loginWithTokenFragment to intArrayOf(R.id.action_loginWithToken_to_loginStart),
            R.id.loginWithAppleFragment to intArrayOf(R.id.action_loginWithAppleFragment_to_signUpNameFragment),
            R.id.signUpEmailPasswordFragment to intArrayOf(R.id.signup_to_apple),
        ),
        R.navigation.nav_chat to mapOf(R.id.chatFragment to intArrayOf(R.id.action_chat_to_chatAgent)),
        R.navigation.nav_feedback to mapOf(
            R.id.feedbackStartFragment to intArrayOf(R.id.action_feedbackStart_to_feedbackWebView)),
    )

    /** Destinations of nav_main that the code opens, pops to or checks by their own id. */
    private val openedById = NavDestinations.allDestinationIds.toList() + listOf(R.id.buyNowFragment,
        R.id.buyOffer50percFragment, R.id.buyWinBack33percFragment, R.id.buyWinBack7daysFragment,
        R.id.trialStartedFragment, R.id.spywareInitialScan, R.id.selvaRoFragment,
        R.id.idtgReviewLeakDetailsFragment, R.id.turnOffAutoScanFragment, R.id.feedback_activity)

    private fun sourceFileOf(d: NavDestination): File {
        val name = when (d) {
            is FragmentNavigator.Destination -> d.className
            is DialogFragmentNavigator.Destination -> d.className
            else -> (d as ActivityNavigator.Destination).component!!.className
        }
        val base = "src/main/java/" + name.replace('.', '/')
        return listOf(File("$base.kt"), File("$base.java")).firstOrNull { it.exists() } ?: File(base)
    }

    @Test
    fun everyActionTheCodeNavigatesResolvesFromItsSourceToAScreenOfTheRepo() {
        for ((graphId, sources) in actions) {
            val graph = controller(graphId).graph
            for ((source, ids) in sources) {
                val node = graph.findNode(source)
                assertNotNull("destination ${name(source)}", node)
                for (id in ids) {
                    val action = node!!.getAction(id)
                    assertNotNull("${name(id)} from ${name(source)}", action)
                    assertNotNull("target of ${name(id)}", graph.findNode(action!!.destinationId))
                }
            }
            for (d in graph) {
                assertTrue("class of ${name(d.id)}: ${sourceFileOf(d)}", sourceFileOf(d).exists())
            }
        }
        val main = controller(R.navigation.nav_main).graph
        for (id in openedById) {
            assertNotNull(name(id), main.findNode(id))
        }
    }

    /** Notifications open screens through NavDeepLinkBuilder on nav_main, as MainActivity's host
     * then handles the intent: the main pager below the screen, the arguments handed on. */
    @Test
    fun notificationDeepLinksOpenTheirScreenAboveTheMainPager() {
        val app = RuntimeEnvironment.getApplication()
        val links = mapOf(
            R.id.antivirusListFragment to null,
            R.id.spywareListFragment to null,
            R.id.deviceStartFragment to null,
            R.id.networkingStartFragment to bundleOf("FROM_NOTIFICATION" to true),
            R.id.idtgEmailVerificationFragment to bundleOf("emailId" to "s1"),
            R.id.idtgReviewLeaksFragment to bundleOf("emailId" to "s1"),
            R.id.idtgReviewLeakDetailsFragment to
                bundleOf("scanItemId" to "s1", "leakItemId" to "b1", "itemsCount" to 1),
        )
        for ((id, args) in links) {
            val intents = NavDeepLinkBuilder(app).setGraph(R.navigation.nav_main)
                .setDestination(id).setArguments(args).createTaskStackBuilder().intents
            val nav = controller(R.navigation.nav_main)
            assertTrue(name(id), nav.handleDeepLink(intents.last()))
            assertEquals(name(id), id, nav.currentDestination!!.id)
            assertEquals(R.id.mainScreenPager, nav.previousBackStackEntry!!.destination.id)
            val got = nav.currentBackStackEntry!!.arguments!!
            args?.keySet()?.forEach { assertEquals(args.get(it), got.get(it)) }
        }
    }

    @Test
    fun replacingActionsLeaveNoCopyBehind() {
        // A rescan replaces the scan screen, and says how the flow was opened.
        val main = controller(R.navigation.nav_main)
        main.navigate(R.id.action_dashboard_to_deviceStart)
        main.navigate(R.id.action_deviceStart_to_scanProcess)
        assertFalse(main.currentBackStackEntry!!.arguments!!.getBoolean("initialScan"))
        main.navigate(R.id.action_rescan_initial)
        assertTrue(main.currentBackStackEntry!!.arguments!!.getBoolean("initialScan"))
        assertEquals(R.id.deviceStartFragment, main.previousBackStackEntry!!.destination.id)

        // The buy screens' exit pops the whole graph before the main pager opens.
        main.navigate(R.id.buyNowFragment)
        val exit = NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
        main.navigate(R.id.mainScreenPager, null, exit)
        assertEquals(listOf(R.id.nav_main, R.id.mainScreenPager), ids(main))

        // LoginSignupActivity starts at the token sign-in; a failed one leaves for the login screen.
        val auth = controller(R.navigation.nav_auth)
        val graph: NavGraph = auth.graph
        graph.startDestination = R.id.loginWithTokenFragment
        auth.setGraph(graph, bundleOf("token" to "t1"))
        assertEquals("t1", auth.currentBackStackEntry!!.arguments!!.getString("token"))
        auth.navigate(R.id.action_loginWithToken_to_loginStart)
        assertEquals(R.id.logInWithEmailPasswordFragment, auth.currentDestination!!.id)
        assertEquals(listOf(R.id.nav_auth, R.id.logInWithEmailPasswordFragment), ids(auth))
    }

    private fun ids(nav: NavController) = nav.backStack.map { it.destination.id }

    private fun name(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)
}
