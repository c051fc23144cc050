package co.peldator.android.jobs

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.breach.model.BodyKind
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.databinding.ChatMessageBinding
import app.databinding.ChatRatingBinding
import app.player.BindingViewHolder
import androidx.lifecycle.ViewModelProvider
import app.chat.list.ChatPromoViewModel
import app.util2.getBoolPref
import app.util2.setBoolPref
import app.repository.AgentStatus
import co.peldator.android.App
import co.peldator.android.BackendStartTest
import co.peldator.android.R
import co.peldator.android.ShadowDeviceSecure
import co.peldator.android.databinding.FragmentTrialStartedBinding
import co.peldator.android.fcm.MyFirebaseMessagingService
import co.peldator.android.ui.MainActivity
import co.peldator.android.ui.buy.TrialStartedFragment
import co.peldator.android.ui.chat.ChatFragment
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment
import co.peldator.android.ui.dashboard.networking.NetworkingStartFragment
import org.robolectric.shadows.ShadowDialog
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Support chat jobs from the program's start: App -> MainActivity -> the chat sheet (chat_container). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class])
class ChatFromStartTest : BackendStartTest() {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val dao get() = app.container.appDb.chatDao()

    private fun signIn(email: String) {
        runBlocking { app.container.authRepo.registerUser(email, "Secret12", "", false) }
    }

    private fun launch(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume().visible().get()

    /**
     * The licence gate opens the trial screen over the main pager for a new user, and the chat sheet shows only on the
     * main graph's screens: the user closes the trial screen with its first button, as SignedInStartTest.openDashboard.
     */
    private fun leaveTheTrialScreen(main: MainActivity) {
        val nav = main.findNavController(R.id.main_container)
        val screen = { main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment }
        var trial: View? = null
        waitFor { trial = (screen() as? TrialStartedFragment)?.view?.takeIf { it.isLaidOut }; trial != null }
        DataBindingUtil.getBinding<FragmentTrialStartedBinding>(trial!!)!!.firstButton.tap()
        waitFor { nav.currentDestination?.id == R.id.mainScreenPager }
    }

    private fun sent(text: String) = runBlocking { dao.getMessages(MessageStatus.SENT, MessageType.INCOME) }.any { it.text == text }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun chat(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.chat_container)!!.childFragmentManager.primaryNavigationFragment as ChatFragment

    /** The bindings of the chat list's rows once the sheet shows one of type T. */
    private inline fun <reified T> row(main: MainActivity): T {
        main.expandChat()
        var found: T? = null
        waitFor {
            val list = chat(main).bind.recyclerList
            // Lays the list out as a frame would.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            found = (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as BindingViewHolder<*>).binding }
                .filterIsInstance<T>().firstOrNull()
            found != null
        }
        return found!!
    }

    private fun openWithMessage(email: String, text: String): MainActivity {
        signIn(email)
        val main = launch(Intent(Intent.ACTION_VIEW, Uri.parse("peldator://chat?message=" + Uri.encode(text)), app, MainActivity::class.java))
        leaveTheTrialScreen(main)
        // The chat repository opens a room on the stand-in and posts the message there.
        waitFor { sent(text) }
        return main
    }

    @Test
    fun theChatDeepLinkSendsTheMessageToTheAgentsRoom() {
        val main = openWithMessage("chat-link@example.com", "My scan is stuck")
        assertTrue(app.container.chatRepo.getScanId() != null)
        // The chat sheet shows it.
        waitFor { main.chatVM.messages.value?.any { it.text == "My scan is stuck" } == true }
    }

    @Test
    fun theAgentHeaderOpensTheAgentProfile() {
        val main = openWithMessage("chat-agent@example.com", "Hello")
        waitFor { main.chatVM.chatStatus.value == AgentStatus.ACTIVE && main.chatVM.agentProfile.value != null }
        main.expandChat()
        val chat = main.supportFragmentManager.findFragmentById(R.id.chat_container)!!.childFragmentManager.primaryNavigationFragment as ChatFragment
        waitFor { chat.bind.chatHeaderIcon.hasOnClickListeners() }
        chat.bind.chatHeaderIcon.tap()
        val nav = main.findNavController(R.id.chat_container)
        waitFor { nav.currentDestination?.id == R.id.chatAgentProfileFragment }
        val profile = main.supportFragmentManager.findFragmentById(R.id.chat_container)!!.childFragmentManager.primaryNavigationFragment!!
        val name = main.chatVM.agentProfile.value!!.name
        waitFor { texts(profile.requireView()).any { name!! in it } }
    }

    @Test
    fun aChatPushNotifiesAndTheNotificationOpensTheChat() {
        signIn("chat-push@example.com")
        // Android starts the messaging service in the app's process for the push.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(bundleOf("Body" to "Your agent answered")))
        val manager = app.getSystemService(NotificationManager::class.java)
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Chat messages", notification.channelId)
        assertEquals("Your agent answered", shadowOf(notification).contentText.toString())

        val main = launch(shadowOf(notification.contentIntent).savedIntent)
        waitFor { main.chatVM.bottomSheetState.state == BottomSheetBehavior.STATE_EXPANDED }
        assertTrue(main.chatVM.bottomSheetStateLive.value!!.state == BottomSheetBehavior.STATE_EXPANDED)
    }

    @Test
    fun theUsersRatingOfTheAgentWhoClosedTheChatReachesTheRoom() {
        val main = openWithMessage("chat-rate@example.com", "It works now, thanks")
        waitFor { main.chatVM.chatStatus.value == AgentStatus.ACTIVE }
        // The agent closes the room; the app's long poll gets 444 and asks for a rating.
        server.agent("chat-rate@example.com", "close", null)
        waitFor { main.chatVM.chatStatus.value == AgentStatus.AGENT_RATING_QUESTION }
        val rating = row<ChatRatingBinding>(main)
        rating.mboundView2.rating = 4f
        rating.mboundView3.tap()
        waitFor { server.agent("chat-rate@example.com", null, null)["rating"].asInt == 4 }
        waitFor { main.chatVM.chatStatus.value == AgentStatus.HISTORY_AVAILABLE }
    }

    @Test
    fun theAgentsLogsRequestUploadsTheAppsLogsToTheRoom() {
        val main = openWithMessage("chat-logs@example.com", "The VPN keeps dropping")
        server.agent("chat-logs@example.com", "comment", "//send_logs Could you send us the app's logs?")
        waitFor { runBlocking { dao.getMessages(MessageStatus.NONE, MessageType.COMMENT) }.any { it.bodyKind == BodyKind.SEND_LOGS } }
        row<ChatMessageBinding>(main).actionButton.tap()
        waitFor { runBlocking { dao.getMessages(MessageStatus.SENT, MessageType.COMMENT) }.any { it.bodyKind == BodyKind.SEND_LOGS } }
        val logs = server.agent("chat-logs@example.com", null, null)["logs"].asJsonArray.map { it.asJsonObject["name"].asString }
        assertTrue(logs.toString(), "logs" in logs && "device_id" in logs)
        // The archive the app uploaded holds its own log files.
        assertTrue(ZipFile(File(app.filesDir, "logss/temp.zip")).use { it.size() } > 0)
    }

    /** A screen's preset help message: the location dialog of public Wi-Fi protection's activation has "ask an expert". */
    @Test
    fun theLocationDialogsExpertButtonSendsItsPresetHelpMessageToTheChat() {
        signIn("chat-preset@example.com")
        val main = launch(Intent(app, MainActivity::class.java))
        val nav = main.findNavController(R.id.main_container)
        val screen = { main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment }
        waitFor { nav.currentDestination?.id == R.id.trialStartedFragment }
        // The area links need a licence (a new account has none), so the area opens by its destination id, as MainActivity's links do.
        nav.navigate(R.id.networkingStartFragment)
        waitFor { (screen() as? NetworkingStartFragment)?.isResumed == true }
        (screen() as NetworkingStartFragment).bind.bindingHolder.toggleSwitch.tap()
        waitFor { (screen() as? ActivationPublicWifiFragment)?.isResumed == true }
        (screen() as ActivationPublicWifiFragment).bind.secondaryButton.tap()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnBottom)!!.tap()

        waitFor { sent(app.getString(R.string.chat_preset_message_location_permission)) }
        waitFor { main.chatVM.bottomSheetState.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    /** The send button takes taps only once there is a draft to send. */
    @Test
    fun theSendButtonIsClickableOnlyWithADraft() {
        signIn("chat-draft@example.com")
        val main = launch(Intent(app, MainActivity::class.java))
        leaveTheTrialScreen(main)
        waitFor { main.supportFragmentManager.findFragmentById(R.id.chat_container)?.childFragmentManager?.primaryNavigationFragment?.view != null }
        val bind = chat(main).bind
        bind.executePendingBindings()
        assertFalse(bind.menuButton.isClickable)
        bind.searchInput.setText("Hello")
        bind.executePendingBindings()
        assertTrue(bind.menuButton.isClickable)
    }

    /** The chat's intro promo: the first opening of the sheet fades its overlay in over the chat; a tap fades it out for good. */
    @Test
    fun theChatPromoShowsOnTheFirstOpeningAndATapHidesIt() {
        signIn("chat-promo@example.com")
        // The promo reads its flag from the application its view model got: AndroidViewModelFactory keeps the JVM's first
        // one. The flag outlives a test there, so the chat opens here for the first time, as on a new install.
        val promoApp = ViewModelProvider.AndroidViewModelFactory.getInstance(app).create(ChatPromoViewModel::class.java).appContext
        promoApp.setBoolPref("needToShowAgentAnimation", true)
        try {
            val main = launch(Intent(app, MainActivity::class.java))
            leaveTheTrialScreen(main)
            waitFor { main.supportFragmentManager.findFragmentById(R.id.chat_container)?.childFragmentManager?.primaryNavigationFragment?.view != null }
            val overlay = chat(main).bind.toolbar.root
            assertEquals(View.VISIBLE, chat(main).bind.btnFakeSend.visibility)
            main.expandChat()
            waitFor { overlay.visibility == View.VISIBLE && overlay.alpha == 1f }
            // cleared through the sheet's context (the test's application)
            assertEquals(false, app.getBoolPref("needToShowAgentAnimation", true))
            overlay.tap()
            waitFor { overlay.visibility == View.GONE && main.servicePromoVm.container == null }
        } finally {
            promoApp.setBoolPref("needToShowAgentAnimation", true)
        }
    }
}
