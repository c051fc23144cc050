package app.chat.list

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.breach.model.AgentProfile
import app.breach.model.ChatMessage
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.event.DividerTransaction
import app.event.RateTransaction
import app.repository.AgentStatus
import app.repository.ScanRepo
import co.peldator.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

/**
 * The chat sheet's state, shared by the activity and its screens: the messages, the agent and the
 * connection state from the chat repository, the message being typed and the sheet's position.
 * Other screens put their preset help messages into the chat with sendMessage.
 */
class ChatViewModel(app: Application, @JvmField val repository: ScanRepo) : AndroidViewModel(app) {

    @JvmField val messages: LiveData<List<ChatMessage>> = repository.observeThreatList()
    @JvmField val chatStatus: LiveData<AgentStatus> = repository.observeScanStatus()
    @JvmField val agentProfile: LiveData<AgentProfile> = repository.observeScanResult()

    /** The agent is typing. */
    @JvmField val chatActive: LiveData<Boolean> = repository.observeScanning()

    /** The agent's messages not read yet. */
    @JvmField val unreadCount: LiveData<Int> =
        messages.map { list -> list.count { it.type == MessageType.OUTCOME && it.status == MessageStatus.NONE } }

    @JvmField val inputEnabled: LiveData<Boolean> = MutableLiveData(true)
    @JvmField val messageDraft = ObservableField("")
    @JvmField val peekHeight = app.resources.getDimensionPixelSize(R.dimen.peek_height_chat_view)
    @JvmField val bottomSheetState = BottomSheetState(BottomSheetBehavior.STATE_COLLAPSED, 0f)
    @JvmField val bottomSheetStateLive = MutableLiveData(bottomSheetState)

    /** Asks the activity to move the sheet to this BottomSheetBehavior state. */
    @JvmField val expandedEvent = MutableLiveData<Int>()

    @JvmField val chatListState = ChatListState()
    var chatListLive: MediatorLiveData<ChatListState>? = null

    /** When the agent last became active; see ChatStateObserver. */
    @JvmField var activeSince = 0L

    fun sendCurrentMessage() {
        val text = messageDraft.get().orEmpty()
        messageDraft.set("")
        sendMessage(text, false)
    }

    /** Sends text as the user's message and, with expand, opens the chat sheet on it. */
    @JvmOverloads
    /** Sends a preset message (permission help, breach fix) as the user's own. */
    fun updateMessage(text: String) = sendMessage(text)

    fun sendMessage(text: String, expand: Boolean = true) {
        if (text.isBlank()) return
        viewModelScope.launch { repository.ignoreThreat(text) }
        if (expand) expandedEvent.value = BottomSheetBehavior.STATE_EXPANDED
    }

    class BottomSheetState(@JvmField var state: Int, @JvmField var slideOffset: Float)

    class ChatHeaderState(
        @JvmField var bottomSheetState: BottomSheetState,
        @JvmField var chatStatus: AgentStatus,
        @JvmField var agentProfile: AgentProfile?,
    )

    /** What the chat list shows: the messages, a divider before the newest one and the rating. */
    class ChatListState(
        @JvmField var messages: List<ChatMessage>? = null,
        @JvmField var dividerTransaction: DividerTransaction? = null,
        @JvmField var rateTransaction: RateTransaction? = null,
    )
}

