/*
 * Routes LiveData updates into a chat agent profile fragment's binding, with one observer class
 * serving two kinds of value chosen by the variant given at construction. Variant 0 casts each
 * update to an AgentProfile and binds it as the profile; any other variant casts it to an Integer
 * and binds it as the status.
 */
package app.chat.list;

import androidx.lifecycle.Observer;

import co.peldator.android.ui.chat.ChatAgentProfileFragment;

import app.breach.model.AgentProfile;

import app.reflect.PropertyRef;

import app.checks.NullChecks;

public final class AgentProfileObserver implements Observer {
    public final int variant;
    public final ChatAgentProfileFragment fragment;

    public AgentProfileObserver(ChatAgentProfileFragment chatAgentProfileFragment, int i) {
        this.variant = i;
        this.fragment = chatAgentProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatAgentProfileFragment chatAgentProfileFragment = this.fragment;
        AgentProfile agentProfile;
        PropertyRef[] delegatedProperties;
        // A variant paired with the wrong kind of source fails with ClassCastException at the
        // cast, so the creator must give variant 0 an AgentProfile source and any other variant an
        // Integer source.
        switch (this.variant) {
            case 0:
                agentProfile = (AgentProfile) obj;
                delegatedProperties = ChatAgentProfileFragment.$$delegatedProperties;
                NullChecks.checkNotNullParameter(chatAgentProfileFragment, "this$0");
                chatAgentProfileFragment.binding().bindAgentProfile(agentProfile);
                return;
            default:
                Integer num = (Integer) obj;
                delegatedProperties = ChatAgentProfileFragment.$$delegatedProperties;
                NullChecks.checkNotNullParameter(chatAgentProfileFragment, "this$0");
                chatAgentProfileFragment.binding().bindStatus(num);
                return;
        }
    }
}
