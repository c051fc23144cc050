/*
 * Copies updates from three sources into one shared chat header state and republishes it through a
 * MediatorLiveData, with the variant picking which field a value fills. Variant 0 sets the agent
 * status, 1 the bottom sheet state, and any other variant the agent profile.
 */
package app.chat.list;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;


import app.breach.model.AgentProfile;

import app.repository.AgentStatus;

public final class HeaderStateObserver implements Observer {
    public final ChatViewModel.ChatHeaderState headerState;
    public final MediatorLiveData liveData;
    public final int variant;

    @Override
    public final void onChanged(Object obj) {
        // The same header object is mutated and set again on each update, so every field keeps its
        // last value and observers always receive one instance.
        ChatViewModel.ChatHeaderState chatHeaderState = this.headerState;
        MutableLiveData mutableLiveData = this.liveData;
        int i = this.variant;
        switch (i) {
            case 0:
                AgentStatus agentStatus = (AgentStatus) obj;
                chatHeaderState.chatStatus = agentStatus;
                mutableLiveData.setValue(chatHeaderState);
                break;
            case 1:
                ChatViewModel.BottomSheetState bottomSheetState = (ChatViewModel.BottomSheetState) obj;
                chatHeaderState.bottomSheetState = bottomSheetState;
                mutableLiveData.setValue(chatHeaderState);
                break;
            default:
                AgentProfile agentProfile = (AgentProfile) obj;
                chatHeaderState.agentProfile = agentProfile;
                mutableLiveData.setValue(chatHeaderState);
                break;
        }
    }

    public HeaderStateObserver(ChatViewModel.ChatHeaderState chatHeaderState, MediatorLiveData mediatorLiveData, int i) {
        this.variant = i;
        this.headerState = chatHeaderState;
        this.liveData = mediatorLiveData;
    }
}
