package app.chat.list;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import co.peldator.android.ui.chat.ChatFragment;

import app.breach.model.AgentProfile;

import app.repository.AgentStatus;

import app.reflect.PropertyRef;

import app.checks.NullChecks;

/**
 * Merges three sources into one shared ChatHeaderState. Variant 0 takes AgentStatus, 1 takes
 * BottomSheetState, and any other takes AgentProfile. Each update mutates the same instance and
 * re-emits it, so the state always carries the latest value of every field.
 */
public final class HeaderStateObserver implements Observer {
    public final ChatViewModel.ChatHeaderState headerState;
    public final MediatorLiveData liveData;
    public final int variant;

    @Override
    public final void onChanged(Object obj) {
        ChatViewModel.ChatHeaderState chatHeaderState = this.headerState;
        MutableLiveData mutableLiveData = this.liveData;
        PropertyRef[] delegatedProperties;
        int i = this.variant;
        switch (i) {
            case 0:
                AgentStatus agentStatus = (AgentStatus) obj;
                delegatedProperties = ChatFragment.$$delegatedProperties;
                NullChecks.checkNotNullParameter(chatHeaderState, "$headerState");
                NullChecks.checkNotNullParameter(mutableLiveData, "$m");
                NullChecks.checkNotNullExpressionValue(agentStatus, "it");
                chatHeaderState.agentStatus = agentStatus;
                // setValue has to run on the main thread. Re-setting the same instance still
                // notifies observers.
                mutableLiveData.setValue(chatHeaderState);
                break;
            case 1:
                ChatViewModel.BottomSheetState bottomSheetState = (ChatViewModel.BottomSheetState) obj;
                delegatedProperties = ChatFragment.$$delegatedProperties;
                NullChecks.checkNotNullParameter(chatHeaderState, "$headerState");
                NullChecks.checkNotNullParameter(mutableLiveData, "$m");
                NullChecks.checkNotNullExpressionValue(bottomSheetState, "it");
                chatHeaderState.bottomSheetState = bottomSheetState;
                mutableLiveData.setValue(chatHeaderState);
                break;
            default:
                AgentProfile agentProfile = (AgentProfile) obj;
                delegatedProperties = ChatFragment.$$delegatedProperties;
                NullChecks.checkNotNullParameter(chatHeaderState, "$headerState");
                NullChecks.checkNotNullParameter(mutableLiveData, "$m");
                // Unlike the other branches, the profile is not null-checked, so a null profile is
                // stored and emitted.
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
