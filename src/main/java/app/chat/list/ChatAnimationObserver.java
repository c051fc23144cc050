/*
 * Reacts to agent status changes in the chat screen by setting the range of a shared ValueAnimator
 * and reporting analytics events. Each update maps the status to a case and sets the animator to
 * run from the start value to either the idle or the active end value. Some statuses also record a
 * chat-started or agent-connected event, and the connected case can store a preference flag and
 * send a dated event in a background coroutine. Only the range is changed here; starting the
 * animation is left to whoever owns the animator.
 */
package app.chat.list;

import android.animation.ValueAnimator;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import co.peldator.android.ui.chat.ChatFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.util2.AppUtilsKt;

import app.repository.AgentStatus;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.EventTrackingSettings;
import app.analytics.PushWooshDateEventSender;


public final class ChatAnimationObserver implements Observer {
    public final ValueAnimator animator;
    /**
     * Value the animation begins from in every case.
     */
    public final int startValue;
    /**
     * End value used for a null status and for statuses not treated as connected.
     */
    public final int idleEndValue;
    /**
     * End value used when the status maps to the agent-connected case.
     */
    public final int activeEndValue;
    public final ChatFragment fragment;

    public ChatAnimationObserver(ValueAnimator valueAnimator, int startValue, int idleEndValue, int activeEndValue, ChatFragment chatFragment) {
        this.animator = valueAnimator;
        this.startValue = startValue;
        this.idleEndValue = idleEndValue;
        this.activeEndValue = activeEndValue;
        this.fragment = chatFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ValueAnimator valueAnimator = this.animator;
        int startValue = this.startValue;
        int idleEndValue = this.idleEndValue;
        int activeEndValue = this.activeEndValue;
        Fragment chatFragment = this.fragment;
        AgentStatus agentStatus = (AgentStatus) obj;
        // Status ordinals go through a fixed table: ordinal 0 goes to case 1, 1 to case 3, 2 to
        // case 5, 3 to case 2, and 4 and 5 to case 4, while a null status gives -1 and falls to
        // the default. For example a status with ordinal 2 sets the active range and logs agent
        // connected.
        switch (agentStatus == null ? -1 : new int[] {1, 3, 5, 2, 4, 4}[agentStatus.ordinal()]) {
            case 1:
            case 2:
            case 4:
                valueAnimator.setObjectValues(startValue, idleEndValue);
                break;
            case 3:
                {
                    // Same idle range as the plain cases, but this status also counts as the start
                    // of a chat for analytics.
                    valueAnimator.setObjectValues(startValue, idleEndValue);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                    AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                    tracker.trackEvent(AnalyticsEvents.Companion.getChatStarted(), null, false);
                    break;
                }
            case 5:
                {
                    valueAnimator.setObjectValues(startValue, activeEndValue);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                    AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                    tracker.trackEvent(AnalyticsEvents.Companion.getAgentConnected(), null, false);
                    Context context = chatFragment.requireContext();
                    // Report the first contact with an agent only once per install.
                    if (EventTrackingSettings.enabled && !AppUtilsKt.getBoolPref(context, "AgentFirstTimeContact", false, null, 6)) {
                        // The flag is written before the event is sent, so later updates skip this
                        // branch even while the coroutine is still running.
                        AppUtilsKt.setBoolPref(context, "AgentFirstTimeContact", true, null, 4);
                        if (EventTrackingSettings.enabled) {
                            // The send runs on GlobalScope, so it is not cancelled when the
                            // fragment goes away.
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PushWooshDateEventSender.INSTANCE.trackEventWithDate("AgentFirstTimeContact", continuation));
                        }
                    }
                    break;
                }
            case 6:
                {
                    valueAnimator.setObjectValues(startValue, activeEndValue);
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                    AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                    tracker.trackEvent(AnalyticsEvents.Companion.getAgentConnected(), null, false);
                    break;
                }
            default:
                // A null status lands here and keeps the idle range.
                valueAnimator.setObjectValues(startValue, idleEndValue);
                break;
        }
    }
}
