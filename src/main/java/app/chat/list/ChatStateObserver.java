/*
 * Feeds the chat view model's combined LiveData from its sources, one observer class whose
 * behaviour is chosen by a variant given at construction. Variants 0 and 1 maintain a Pair of
 * agent status and a flag telling whether no outgoing message has been sent since the agent became
 * active; each rewrites its own half and carries the other over from the current value. Variant 2
 * stores the latest message list in the shared list state, and any other variant adds a divider or
 * rating entry to that state according to the status. The list state is mutated in place and
 * republished, so observers receive the same instance each time.
 */
package app.chat.list;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import app.repository.AgentStatus;
import app.repository.ScanRepo;

import app.event.DividerTransaction;
import app.event.RateTransaction;

import app.breach.model.ChatMessage;
import app.breach.model.MessageType;

import kotlin.Pair;

import co.peldator.android.ui.chat.RatingViewModel;

public final class ChatStateObserver implements Observer {
    /**
     * 0 fills the status half of the pair, 1 the outgoing-message half, 2 the message list, and
     * anything else adds status-driven list entries.
     */
    public final int variant;
    public final MediatorLiveData liveData;
    public final ChatViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        // Stays true unless variant 1 counts at least one outgoing message.
        boolean noOutgoingSinceActive = true;
        boolean flag = false;
        switch (variant) {
            case 0:
                {
                    ChatViewModel chatViewModel = this.viewModel;
                    MediatorLiveData mediatorLiveData = this.liveData;
                    AgentStatus agentStatus = (AgentStatus) obj;
                    if (agentStatus == AgentStatus.ACTIVE) {
                        // Variant 1 compares message timestamps against this time, so outgoing
                        // messages count only if they are newer than the last ACTIVE update seen
                        // here.
                        chatViewModel.activeSince = System.currentTimeMillis();
                    }
                    Pair pair = (Pair) mediatorLiveData.getValue();
                    if (pair != null) {
                        Boolean second = (Boolean) pair.getSecond();
                        if (second != null) {
                            // Keeps the previous flag; before any value exists it defaults to
                            // false.
                            flag = second;
                        }
                    }
                    mediatorLiveData.setValue(new Pair(agentStatus, Boolean.valueOf(flag)));
                    return;
                }
            case 1:
                {
                    MediatorLiveData mediatorLiveData = this.liveData;
                    ChatViewModel chatViewModel = this.viewModel;
                    List list = (List) obj;
                    // Count outgoing messages sent after the agent became active.
                    int count;
                    if (list.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = list.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            ChatMessage message = (ChatMessage) iterator.next();
                            // Only strictly newer outgoing messages count, and the pre-increment
                            // check throws if the count wraps past Integer.MAX_VALUE. Example:
                            // activeSince 1000 with outgoing messages at 900 and 1500 gives count
                            // 1, so the flag becomes false.
                            if (message.type == MessageType.OUTCOME && message.timestamp > chatViewModel.activeSince && ++count < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (count != 0) {
                        noOutgoingSinceActive = false;
                    }
                    Pair pair = (Pair) mediatorLiveData.getValue();
                    Object status = null;
                    if (pair != null) {
                        status = (AgentStatus) pair.getFirst();
                    }
                    // Without a prior pair, or with a null status in it, NONE is published, so
                    // this variant never writes a null status.
                    if (status == null) {
                        status = AgentStatus.NONE;
                    }
                    mediatorLiveData.setValue(new Pair(status, Boolean.valueOf(noOutgoingSinceActive)));
                    return;
                }
            case 2:
                {
                    ChatViewModel chatViewModel = this.viewModel;
                    MutableLiveData mutableLiveData = this.liveData;
                    List list = (List) obj;
                    ChatViewModel.ChatListState chatListState = chatViewModel.chatListState;
                    // Only the messages field changes; divider and rating entries set by the
                    // status variant stay on the state.
                    chatListState.messages = list;
                    mutableLiveData.setValue(chatListState);
                    return;
                }
            default:
                {
                    ChatViewModel chatViewModel = this.viewModel;
                    MutableLiveData mutableLiveData = this.liveData;
                    AgentStatus agentStatus = (AgentStatus) obj;
                    int mapped;
                    if (agentStatus == null) {
                        mapped = -1;
                    } else {
                        // AGENT_RATING_QUESTION maps to 1, CONNECTING_TO_AGENT to 2, every other
                        // status to 0 and null to -1; only 1 and 2 change the state before it is
                        // republished.
                        mapped = agentStatus == AgentStatus.AGENT_RATING_QUESTION ? 1 : agentStatus == AgentStatus.CONNECTING_TO_AGENT ? 2 : 0;
                    }
                    if (mapped != 1) {
                        if (mapped == 2) {
                            List<ChatMessage> messages = chatViewModel.chatListState.messages;
                            // With no list, or with zero or one message, no divider is added, and
                            // any divider from an earlier call is left in place.
                            if (messages != null && messages.size() > 1) {
                                ChatViewModel.ChatListState chatListState = chatViewModel.chatListState;
                                // Find the newest message; the divider goes just before it.
                                Iterator<ChatMessage> iterator = messages.iterator();
                                ChatMessage latest;
                                if (!iterator.hasNext()) {
                                    latest = null;
                                } else {
                                    latest = iterator.next();
                                    if (iterator.hasNext()) {
                                        long maxTime = latest.timestamp;
                                        do {
                                            ChatMessage next = iterator.next();
                                            long nextTime = next.timestamp;
                                            if (maxTime < nextTime) {
                                                latest = next;
                                                maxTime = nextTime;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                }
                                Long dividerTime = null;
                                if (latest != null) {
                                    // One millisecond before the newest message puts the divider
                                    // just ahead of it when sorted by time; for a newest timestamp
                                    // of 5000 the divider gets 4999.
                                    dividerTime = latest.timestamp - 1L;
                                }
                                long time = dividerTime == null ? System.currentTimeMillis() : dividerTime.longValue();
                                chatListState.dividerTransaction = new DividerTransaction(time);
                            }
                        }
                    } else {
                        ChatViewModel.ChatListState chatListState = chatViewModel.chatListState;
                        long currentTimeMillis = System.currentTimeMillis();
                        ScanRepo repository = chatViewModel.repository;
                        RatingViewModel ratingViewModel = new RatingViewModel(repository);
                        chatListState.rateTransaction = new RateTransaction(currentTimeMillis, ratingViewModel);
                        // Setting a rating entry also clears any divider stored earlier.
                        chatViewModel.chatListState.dividerTransaction = null;
                    }
                    // Republished for every status, including those that changed nothing.
                    mutableLiveData.setValue(chatViewModel.chatListState);
                    return;
                }
        }
    }

    /**
     * Shortcut constructor that always builds variant 1, the outgoing-message counter.
     */
    public ChatStateObserver(MediatorLiveData mediatorLiveData, ChatViewModel chatViewModel) {
        this.variant = 1;
        this.liveData = mediatorLiveData;
        this.viewModel = chatViewModel;
    }

    public ChatStateObserver(ChatViewModel chatViewModel, MediatorLiveData mediatorLiveData, int i) {
        this.variant = i;
        this.viewModel = chatViewModel;
        this.liveData = mediatorLiveData;
    }
}
