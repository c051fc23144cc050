package app.chat.list

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.MediatorLiveData
import app.breach.model.ChatMessage
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.network.RetrofitBuilder
import app.repository.AgentStatus
import app.repository.ChatRepoImpl
import app.repository.ChatTestSupport
import co.peldator.android.R
import co.peldator.android.ui.chat.RatingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The chat sheet's jobs through its view models, on the chat repository and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatViewModelTest {
    private val chat = ChatTestSupport()
    private lateinit var vm: ChatViewModel

    @Before
    fun start() {
        chat.start()
        vm = ChatViewModel(chat.context, chat.repo)
        listOf(vm.messages, vm.unreadCount, vm.chatStatus, vm.agentProfile).forEach { it.observeForever {} }
    }

    @After
    fun stop() = chat.stop()

    private fun sent(text: String) = vm.messages.value.orEmpty()
        .any { it.text == text && it.type == MessageType.INCOME && it.status == MessageStatus.SENT }

    @Test
    fun theTypedMessageGoesToANewRoomAndItsAgentIsShown() {
        vm.messageDraft.set("My VPN does not connect")
        vm.sendCurrentMessage()
        assertEquals("", vm.messageDraft.get())
        chat.await("the message sent") { sent("My VPN does not connect") }
        chat.await("the agent") { vm.chatStatus.value == AgentStatus.ACTIVE }
        assertNotNull(chat.repo.getScanId())
        val agent = vm.agentProfile.value!!
        assertEquals("Maya", agent.name)
        assertEquals(1240, agent.customersHelped)
        assertTrue(agent.hasRating())
        // the sheet stays as it is for the user's own message
        assertNull(vm.expandedEvent.value)
    }

    @Test
    fun theAgentsMessagesCountAsUnreadUntilTheChatMarksThemRead() {
        runBlocking { chat.db.chatDao().insertMessage(ChatMessage("a1", MessageType.OUTCOME, "Hi, I'm Maya", 1_000L)) }
        chat.await("the unread count") { vm.unreadCount.value == 1 }
        runBlocking { MarkAllReadCoroutine(vm).invoke(this) }
        chat.await("no unread") { vm.unreadCount.value == 0 }
    }

    @Test
    fun aPresetHelpMessageIsSentAndOpensTheChat() {
        val preset = chat.context.getString(R.string.chat_preset_message_billing_problem)
        vm.sendMessage(preset)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, vm.expandedEvent.value)
        chat.await("the preset message sent") { sent(preset) }
    }

    @Test
    fun aLinkedMessageLeavesTheSheetAndABlankOneIsDropped() {
        vm.sendMessage("", false)
        vm.sendMessage("Hello from a link", false)
        assertNull(vm.expandedEvent.value)
        chat.await("the linked message sent") { sent("Hello from a link") }
        assertEquals(1, vm.messages.value!!.size)
    }

    @Test
    fun ratingTheAgentClosesTheRoomAndLeavesTheHistory() {
        vm.sendMessage("Thanks", false)
        chat.await("the agent") { vm.chatStatus.value == AgentStatus.ACTIVE }
        val rating = RatingViewModel(chat.repo)
        assertEquals("Maya", rating.agentName)
        rating.chatScore.set(5)
        runBlocking { RateAgentCoroutine(rating).invoke(this) }
        assertEquals(RatingViewModel.RatingState.RATED, rating.ratingState.get())
        chat.await("the history") { vm.chatStatus.value == AgentStatus.HISTORY_AVAILABLE }
        assertNull(chat.repo.getScanId())
        val latest = runBlocking {
            val urls = chat.chatApi.authorize("device-1", RetrofitBuilder.API_KEY, chat.tokens.accessToken).body()!!
            chat.chatApi.getLatestRoom(urls.latestRoomApiUrl!!, ChatRepoImpl.CHAT_TYPE)
        }
        assertEquals(false, latest.body()!!.isOpened)
    }

    @Test
    fun aClosedRoomAsksForTheRatingInTheList() {
        vm.chatListLive = MediatorLiveData<ChatViewModel.ChatListState>().apply {
            addSource(vm.messages, ChatStateObserver(vm, this, 2))
            addSource(vm.chatStatus, ChatStateObserver(vm, this, 3))
            observeForever {}
        }
        vm.sendMessage("Is my account safe?", false)
        chat.await("the agent") { vm.chatStatus.value == AgentStatus.ACTIVE }
        // the agent ends the chat: the room's poll answers 444
        val room = chat.repo.roomInfo!!
        runBlocking { chat.chatApi.rateRoom(room.rating!!, 4) }
        chat.await("the rating question") { vm.chatStatus.value == AgentStatus.AGENT_RATING_QUESTION }
        assertNotNull(vm.chatListState.rateTransaction)
        assertNull(vm.chatListState.dividerTransaction)
        // skipping the rating leaves the history; the next message opens another room
        runBlocking { SkipRatingCoroutine(vm.chatListState.rateTransaction!!.rate).invoke(this) }
        chat.await("the history") { vm.chatStatus.value == AgentStatus.HISTORY_AVAILABLE }
        vm.sendMessage("One more question", false)
        chat.await("another room") { chat.repo.getScanId() != null && chat.repo.getScanId() != room.id }
    }

    @Test
    fun thePromoFadesOutOnceWhenTheFieldTakesFocusAndThenShowsTheTooltip() {
        val promo = ChatPromoViewModel(chat.context)
        val overlay = FrameLayout(chat.context)
        val fakeSend = View(chat.context)
        promo.container = overlay
        promo.promoBtnSend = fakeSend
        var hidden = 0
        promo.onHidden = { hidden++ }
        val field = EditText(chat.context)
        FocusChangeListener(promo).onFocusChange(field, false)
        assertTrue(promo.isOverlayVisible())
        FocusChangeListener(promo).onFocusChange(field, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(View.GONE, fakeSend.visibility)
        assertEquals(1, hidden)
        assertFalse(promo.isOverlayVisible())
        promo.fadeOutOverlay()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, hidden)
    }
}
