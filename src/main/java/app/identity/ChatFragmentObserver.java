/*
 * Reacts to LiveData emissions in one of two roles, picked by kind. Kinds 0 to 2 each take one
 * source value (a Boolean or one of two Integers) and store it in a Ref holder. They then rebuild
 * a breach summary in a MediatorLiveData by passing all current holders to
 * IdtgViewModel.formatBreachSummary. Every other kind takes a ChatHeaderState and redraws a
 * ChatFragment's header from the bottom sheet state: agent binding, icon, title, text style,
 * shift, rating badge, click handlers and two ValueAnimator fractions. The six fields are untyped,
 * so a field's meaning depends on kind.
 */
package app.identity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.auth.ui.ClickHandler;
import app.breach.model.AgentProfile;
import app.chat.list.AgentAvatarBinder;
import app.chat.list.ChatPromoViewModel;
import app.chat.list.ChatViewModel;
import app.chat.list.MarkAllReadCoroutine;
import java.util.Objects;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import app.repository.AgentStatus;
import app.util.PreferenceKeys;

import co.peldator.android.R;
import co.peldator.android.ui.chat.ChatFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One observer class stands in for several lambdas; the constructor chosen fixes kind and the
 * types stored in the five generic slots, and onChanged casts them back per branch.
 */
public final class ChatFragmentObserver implements Observer {
    /**
     * Selects the onChanged branch: 0 for the Boolean source, 1 for the breaches count, 2 for the
     * emails count, and any other value for the chat header.
     */
    public final int kind;
    /**
     * The casts in onChanged must match what the constructor stored. For kinds 0 to 2 these slots
     * hold the Ref holders, the MediatorLiveData and the IdtgViewModel. For the header kind they
     * hold the avatar binder, the fragment, two animators and the ChatViewModel.
     */
    public final Object helper;
    public final Object owner;
    public final Object target;
    public final Object second;
    public final Object viewModel;

    @Override
    public final void onChanged(final Object obj) {
        // Each branch handles one emission; kinds 0 to 2 check every slot and the emitted value
        // before writing anything, so a null throws before any holder changes.
        switch (this.kind) {
            case 0: {
                final BooleanRef isGood = (BooleanRef) this.helper;
                final MediatorLiveData liveData = (MediatorLiveData) this.owner;
                final IdtgViewModel idtgViewModel = (IdtgViewModel) this.target;
                final IntRef emails = (IntRef) this.second;
                final IntRef breaches = (IntRef) this.viewModel;
                final Boolean value = (Boolean) obj;
                // requireNonNull throws NullPointerException carrying the given label when a slot
                // or the emitted Boolean is null.
                Objects.requireNonNull(isGood, "$isGood");
                Objects.requireNonNull(liveData, "$this_apply");
                Objects.requireNonNull(idtgViewModel, "this$0");
                Objects.requireNonNull(emails, "$emails");
                Objects.requireNonNull(breaches, "$breaches");
                Objects.requireNonNull(value, "it");
                // The holder is written before the summary is rebuilt, so formatBreachSummary sees
                // the new flag with the counts stored earlier; e.g. after emails 2 and breaches 3
                // were stored, a true emission recomputes from true, 2 and 3.
                isGood.element = value;
                IdtgViewModel.formatBreachSummary(liveData, isGood, idtgViewModel, emails, breaches);
                return;
            }
            case 1: {
                // For kind 1 the second slot holds breaches and the fifth holds emails, while kind
                // 2 swaps them; the kind-taking constructor therefore needs the holder this kind
                // updates as its first argument.
                final IntRef breaches = (IntRef) this.second;
                final MediatorLiveData liveData = (MediatorLiveData) this.owner;
                final BooleanRef isGood = (BooleanRef) this.helper;
                final IdtgViewModel idtgViewModel = (IdtgViewModel) this.target;
                final IntRef emails = (IntRef) this.viewModel;
                final Integer value = (Integer) obj;
                Objects.requireNonNull(breaches, "$breaches");
                Objects.requireNonNull(liveData, "$this_apply");
                Objects.requireNonNull(isGood, "$isGood");
                Objects.requireNonNull(idtgViewModel, "this$0");
                Objects.requireNonNull(emails, "$emails");
                Objects.requireNonNull(value, "it");
                // Only the breaches holder changes; isGood and emails keep their last values when
                // the summary is rebuilt.
                breaches.element = value;
                IdtgViewModel.formatBreachSummary(liveData, isGood, idtgViewModel, emails, breaches);
                return;
            }
            case 2: {
                final IntRef emails = (IntRef) this.second;
                final MediatorLiveData liveData = (MediatorLiveData) this.owner;
                final BooleanRef isGood = (BooleanRef) this.helper;
                final IdtgViewModel idtgViewModel = (IdtgViewModel) this.target;
                final IntRef breaches = (IntRef) this.viewModel;
                final Integer value = (Integer) obj;
                Objects.requireNonNull(emails, "$emails");
                Objects.requireNonNull(liveData, "$this_apply");
                Objects.requireNonNull(isGood, "$isGood");
                Objects.requireNonNull(idtgViewModel, "this$0");
                Objects.requireNonNull(breaches, "$breaches");
                Objects.requireNonNull(value, "it");
                // Only the emails holder changes before the same rebuild, so a new email count is
                // combined with the current flag and breaches count.
                emails.element = value;
                IdtgViewModel.formatBreachSummary(liveData, isGood, idtgViewModel, emails, breaches);
                return;
            }
            default: {
                // The header kind casts the slots back to what the constructor taking an
                // AgentAvatarBinder stored: binder, fragment, header animator, footer animator and
                // view model.
                final AgentAvatarBinder chatHelper = (AgentAvatarBinder) this.helper;
                final ChatFragment chatFragment = (ChatFragment) this.owner;
                final ValueAnimator headerAnimator = (ValueAnimator) this.target;
                final ValueAnimator footerAnimator = (ValueAnimator) this.second;
                final ChatViewModel chatViewModel = (ChatViewModel) this.viewModel;
                final ChatViewModel.ChatHeaderState chatHeaderState = (ChatViewModel.ChatHeaderState) obj;
                Intrinsics.checkNotNullParameter(chatHelper, "$chatHelper");
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Intrinsics.checkNotNullParameter(chatViewModel, "$vm");
                // The binder's agentProfile is updated before any drawing. NONE,
                // CONNECTING_INTERNET_ERROR, CONNECTING_TO_AGENT and HISTORY_AVAILABLE clear it,
                // and ACTIVE and AGENT_RATING_QUESTION copy the state's profile. Any other status
                // keeps the previous value.
                final AgentStatus chatStatus = chatHeaderState.chatStatus;
                switch (chatStatus) {
                    case NONE:
                    case CONNECTING_INTERNET_ERROR:
                    case CONNECTING_TO_AGENT:
                    case HISTORY_AVAILABLE:
                        chatHelper.agentProfile = null;
                        break;
                    case ACTIVE:
                    case AGENT_RATING_QUESTION:
                        chatHelper.agentProfile = chatHeaderState.agentProfile;
                        break;
                    default:
                        break;
                }
                final ChatViewModel.BottomSheetState bottomSheetState = chatHeaderState.bottomSheetState;
                // State codes 1 and 2 let the header follow slideOffset, 3 and 4 draw a settled
                // header, and any other value changes no view, leaving only the agentProfile
                // update above.
                final int sheetState = bottomSheetState.state;
                if (sheetState != 1 && sheetState != 2) {
                    // The fallback name stays empty unless the state's profile and its name are
                    // both non-null, so this path never formats the connected title with a null
                    // argument.
                    String agentName = "";
                    if (sheetState != 3) {
                        if (sheetState == 4) {
                            // collapsed sheet
                            final AppCompatImageView headerIcon = chatFragment.getBind().chatHeaderIcon;
                            Intrinsics.checkNotNullExpressionValue(headerIcon, "bind.chatHeaderIcon");
                            chatHelper.bindHeaderIcon(headerIcon, chatHeaderState.chatStatus, chatHeaderState.bottomSheetState.state);
                            if (chatHeaderState.chatStatus == AgentStatus.ACTIVE) {
                                final TextView headerText = chatFragment.getBind().chatHeaderText;
                                final Object[] formatArgs = new Object[1];
                                final AgentProfile agentProfile = chatHeaderState.agentProfile;
                                if (agentProfile != null) {
                                    final String name = agentProfile.name;
                                    if (name != null) {
                                        agentName = name;
                                    }
                                }
                                formatArgs[0] = agentName;
                                // Html.fromHtml with flag 0 (FROM_HTML_MODE_LEGACY) renders any
                                // markup in the formatted title string as styled text instead of
                                // literal tags.
                                headerText.setText(Html.fromHtml(chatFragment.getString(R.string.chat_header_connectedTo_title, formatArgs), 0));
                            } else {
                                final TextView headerText = chatFragment.getBind().chatHeaderText;
                                final AgentStatus status = chatHeaderState.chatStatus;
                                Intrinsics.checkNotNullParameter(status, "chatStatus");
                                String title;
                                // Collapsed titles: NONE and HISTORY_AVAILABLE both show the
                                // dashboard title, and an enum constant not handled here throws
                                // NoWhenBranchMatchedException.
                                switch (status) {
                                    case NONE:
                                        title = chatHelper.context.getString(R.string.chat_header_dashboard_title);
                                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_dashboard_title)");
                                        break;
                                    case CONNECTING_TO_AGENT:
                                        title = chatHelper.context.getString(R.string.chat_header_connectingToAgent_title);
                                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_connectingToAgent_title)");
                                        break;
                                    case ACTIVE: {
                                        final Context context = chatHelper.context;
                                        final Object[] titleArgs = new Object[1];
                                        final AgentProfile helperProfile = chatHelper.agentProfile;
                                        titleArgs[0] = helperProfile == null ? null : helperProfile.name;
                                        title = context.getString(R.string.chat_header_connectedTo_title, titleArgs);
                                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_connectedTo_title, agentProfile?.name)");
                                        break;
                                    }
                                    case CONNECTING_INTERNET_ERROR:
                                        title = chatHelper.context.getString(R.string.chat_header_noConnection_title);
                                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_noConnection_title)");
                                        break;
                                    case AGENT_RATING_QUESTION:
                                        title = chatHelper.context.getString(R.string.chat_header_conversationWithAgentOver_title);
                                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_conversationWithAgentOver_title)");
                                        break;
                                    case HISTORY_AVAILABLE:
                                        title = chatHelper.context.getString(R.string.chat_header_dashboard_title);
                                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_dashboard_title)");
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                headerText.setText(title);
                            }
                            // 80 is Gravity.BOTTOM; the title text sits on its view's bottom edge
                            // in both settled states.
                            chatFragment.getBind().chatHeaderText.setGravity(80);
                            final AgentStatus status = chatHeaderState.chatStatus;
                            // With NONE or HISTORY_AVAILABLE the collapsed title uses the H4 style
                            // and a 58dp header translation. Every other status uses P1 with a
                            // translation of 0.
                            if (status != AgentStatus.NONE && status != AgentStatus.HISTORY_AVAILABLE) {
                                chatFragment.getBind().chatHeaderText.setTextAppearance(R.style.P1_18_22);
                                chatFragment.setHeaderTranslationX(0.0F);
                            } else {
                                chatFragment.getBind().chatHeaderText.setTextAppearance(R.style.H4_18_22);
                                final Context context = chatFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                // applyDimension with unit 1 (COMPLEX_UNIT_DIP) scales 58dp by the
                                // screen density and the int cast truncates; at density 2.625 that
                                // is 152.25, giving 152 pixels.
                                chatFragment.setHeaderTranslationX((int) TypedValue.applyDimension(1, 58.0F,
                                        context.getResources().getDisplayMetrics()));
                            }
                            // 8 is View.GONE, so the rating badge is never shown while collapsed,
                            // whatever the profile.
                            chatFragment.getBind().chatHeaderRating.setVisibility(8);
                            // Collapsed taps on the container go to app.callbacks.ClickHandler,
                            // built from both view model and fragment; this is a different class
                            // from the app.auth.ui.ClickHandler used in the expanded state.
                            chatFragment.getBind().chatHeaderContainer.setOnClickListener(new app.callbacks.ClickHandler(chatViewModel, chatFragment));
                            final View[] array = new View[3];
                            final AppCompatImageView chatHeaderIcon = chatFragment.getBind().chatHeaderIcon;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderIcon, "bind.chatHeaderIcon");
                            array[0] = chatHeaderIcon;
                            final AppCompatTextView chatHeaderText = chatFragment.getBind().chatHeaderText;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderText, "bind.chatHeaderText");
                            array[1] = chatHeaderText;
                            final AppCompatTextView chatHeaderRating = chatFragment.getBind().chatHeaderRating;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderRating, "bind.chatHeaderRating");
                            array[2] = chatHeaderRating;
                            // Icon, title and rating are made non-clickable, so in the collapsed
                            // state only the container reacts to taps.
                            for (int i = 0; i < 3; i++) {
                                array[i].setClickable(false);
                            }
                            // Both animators are set to their start fraction, the same value a
                            // drag reaches at offset 0, and the search field gives up focus.
                            headerAnimator.setCurrentFraction(0.0F);
                            footerAnimator.setCurrentFraction(0.0F);
                            chatFragment.getBind().searchInput.clearFocus();
                        }
                    } else {
                        // expanded sheet
                        final AppCompatImageView headerIcon = chatFragment.getBind().chatHeaderIcon;
                        Intrinsics.checkNotNullExpressionValue(headerIcon, "bind.chatHeaderIcon");
                        chatHelper.bindHeaderIcon(headerIcon, chatHeaderState.chatStatus, chatHeaderState.bottomSheetState.state);
                        // ACTIVE is tested by identity here, while the footer, rating and
                        // clickability below use chatStatus.isActive(), a separate method on
                        // AgentStatus.
                        if (chatHeaderState.chatStatus == AgentStatus.ACTIVE) {
                            final TextView headerText = chatFragment.getBind().chatHeaderText;
                            final Object[] formatArgs = new Object[1];
                            final AgentProfile agentProfile = chatHeaderState.agentProfile;
                            if (agentProfile != null) {
                                final String name = agentProfile.name;
                                if (name != null) {
                                    agentName = name;
                                }
                            }
                            formatArgs[0] = agentName;
                            headerText.setText(Html.fromHtml(chatFragment.getString(R.string.chat_header_connectedTo_title, formatArgs), 0));
                        } else {
                            final TextView headerText = chatFragment.getBind().chatHeaderText;
                            final AgentStatus status = chatHeaderState.chatStatus;
                            Intrinsics.checkNotNullParameter(status, "chatStatus");
                            String title;
                            // The expanded titles differ from the collapsed ones only for NONE and
                            // HISTORY_AVAILABLE, which show the no-agent title instead of the
                            // dashboard title.
                            switch (status) {
                                case NONE:
                                    title = chatHelper.context.getString(R.string.chat_header_noAgent_title);
                                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_noAgent_title)");
                                    break;
                                case CONNECTING_TO_AGENT:
                                    title = chatHelper.context.getString(R.string.chat_header_connectingToAgent_title);
                                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_connectingToAgent_title)");
                                    break;
                                case ACTIVE: {
                                    final Context context = chatHelper.context;
                                    final Object[] titleArgs = new Object[1];
                                    final AgentProfile helperProfile = chatHelper.agentProfile;
                                    titleArgs[0] = helperProfile == null ? null : helperProfile.name;
                                    title = context.getString(R.string.chat_header_connectedTo_title, titleArgs);
                                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_connectedTo_title, agentProfile?.name)");
                                    break;
                                }
                                case CONNECTING_INTERNET_ERROR:
                                    title = chatHelper.context.getString(R.string.chat_header_noConnection_title);
                                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_noConnection_title)");
                                    break;
                                case AGENT_RATING_QUESTION:
                                    title = chatHelper.context.getString(R.string.chat_header_conversationWithAgentOver_title);
                                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_conversationWithAgentOver_title)");
                                    break;
                                case HISTORY_AVAILABLE:
                                    title = chatHelper.context.getString(R.string.chat_header_noAgent_title);
                                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.chat_header_noAgent_title)");
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            headerText.setText(title);
                        }
                        chatFragment.getBind().chatHeaderText.setGravity(80);
                        // In the expanded state the title always uses P1 with a translation of 0
                        // and the action text is hidden, whatever the status.
                        chatFragment.getBind().chatHeaderText.setTextAppearance(R.style.P1_18_22);
                        chatFragment.getBind().actionText.setVisibility(8);
                        chatFragment.setHeaderTranslationX(0.0F);
                        // The header animator is set to its end. The footer ends at 1 only when
                        // the status is not active, the same condition under which it follows
                        // slideOffset during a drag.
                        headerAnimator.setCurrentFraction(1.0F);
                        if (chatHeaderState.chatStatus.isActive()) {
                            footerAnimator.setCurrentFraction(0.0F);
                        } else {
                            footerAnimator.setCurrentFraction(1.0F);
                        }
                        // While active, the rating is shown at full alpha only for a profile that
                        // has a rating. Icon, title and rating each become clickable with an
                        // app.auth.ui.ClickHandler bound to the fragment. Otherwise all three are
                        // disabled and the rating is hidden.
                        if (chatHeaderState.chatStatus.isActive()) {
                            final AgentProfile agentProfile = chatHeaderState.agentProfile;
                            if (agentProfile != null && agentProfile.hasRating()) {
                                chatFragment.getBind().chatHeaderRating.setVisibility(0);
                                chatFragment.getBind().chatHeaderRating.setAlpha(1.0F);
                            } else {
                                chatFragment.getBind().chatHeaderRating.setVisibility(8);
                            }
                            final View[] array = new View[3];
                            final AppCompatImageView chatHeaderIcon = chatFragment.getBind().chatHeaderIcon;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderIcon, "bind.chatHeaderIcon");
                            array[0] = chatHeaderIcon;
                            final AppCompatTextView chatHeaderText = chatFragment.getBind().chatHeaderText;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderText, "bind.chatHeaderText");
                            array[1] = chatHeaderText;
                            final AppCompatTextView chatHeaderRating = chatFragment.getBind().chatHeaderRating;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderRating, "bind.chatHeaderRating");
                            array[2] = chatHeaderRating;
                            for (int i = 0; i < 3; i++) {
                                final View view = array[i];
                                view.setClickable(true);
                                view.setOnClickListener(new ClickHandler(chatFragment));
                            }
                        } else {
                            final View[] array = new View[3];
                            final AppCompatImageView chatHeaderIcon = chatFragment.getBind().chatHeaderIcon;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderIcon, "bind.chatHeaderIcon");
                            array[0] = chatHeaderIcon;
                            final AppCompatTextView chatHeaderText = chatFragment.getBind().chatHeaderText;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderText, "bind.chatHeaderText");
                            array[1] = chatHeaderText;
                            final AppCompatTextView chatHeaderRating = chatFragment.getBind().chatHeaderRating;
                            Intrinsics.checkNotNullExpressionValue(chatHeaderRating, "bind.chatHeaderRating");
                            array[2] = chatHeaderRating;
                            for (int i = 0; i < 3; i++) {
                                array[i].setClickable(false);
                            }
                            chatFragment.getBind().chatHeaderRating.setVisibility(8);
                        }
                        // The container's listener is replaced by an app.auth.ui.ClickHandler
                        // built from the view model alone.
                        chatFragment.getBind().chatHeaderContainer.setOnClickListener(new ClickHandler(chatViewModel));
                        // A new MarkAllReadCoroutine is launched in the view model's scope for
                        // every expanded emission, not just the first; it starts at once
                        // (CoroutineStart.DEFAULT) and is cancelled with that scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkAllReadCoroutine(chatViewModel));
                    }
                } else {
                    // sheet is being dragged or settling
                    headerAnimator.setCurrentFraction(bottomSheetState.slideOffset);
                    // The header animator already tracks slideOffset; the footer follows it only
                    // when the status is not active and otherwise keeps its last fraction.
                    if (!chatHeaderState.chatStatus.isActive()) {
                        footerAnimator.setCurrentFraction(chatHeaderState.bottomSheetState.slideOffset);
                    }
                    final ChatPromoViewModel servicePromoVm = chatFragment.servicePromoVm;
                    // servicePromoVm is a late-initialised property; if it was never assigned,
                    // UninitializedPropertyAccessException is thrown and the rest of the drag
                    // update is skipped.
                    if (servicePromoVm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("servicePromoVm");
                        throw null;
                    }
                    final float slideOffset = chatHeaderState.bottomSheetState.slideOffset;
                    // The promo backdrop, when present, is made visible and faded with the offset,
                    // e.g. alpha 0.3 at offset 0.3.
                    final View footerView = servicePromoVm.getPromoFakeBG();
                    if (footerView != null) {
                        footerView.setVisibility(0);
                        footerView.setAlpha(slideOffset);
                    }
                    // Removing the container listener makes taps during a drag or settle do
                    // nothing until a settled state installs a new handler.
                    chatFragment.getBind().chatHeaderContainer.setOnClickListener(null);
                    if (chatHeaderState.chatStatus.isActive()) {
                        final TextView emphasisContainerRating = chatFragment.getBind().chatHeaderRating;
                        final AgentProfile agentProfile = chatHeaderState.agentProfile;
                        // While active, the rating is visible only for a profile with a rating and
                        // an offset above 0.2, and its alpha tracks the offset. At 0.15 it is
                        // gone; at 0.6 it is shown at alpha 0.6.
                        emphasisContainerRating.setVisibility((agentProfile != null && agentProfile.hasRating()) && chatHeaderState.bottomSheetState.slideOffset > 0.2F ? 0 : 8);
                        chatFragment.getBind().chatHeaderRating.setAlpha(chatHeaderState.bottomSheetState.slideOffset);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds the kind 0 observer for the Boolean source; each slot receives the parameter of the
     * same name.
     */
    public ChatFragmentObserver(final BooleanRef helper, final MediatorLiveData owner, final IdtgViewModel target, final IntRef second,
            final IntRef viewModel) {
        this.kind = 0;
        this.helper = helper;
        this.owner = owner;
        this.target = target;
        this.second = second;
        this.viewModel = viewModel;
    }

    /**
     * Used for kinds 1 and 2. The first argument must be the holder that kind writes (breaches for
     * 1, emails for 2), and the fifth must be the other count holder.
     */
    public ChatFragmentObserver(final IntRef second, final MediatorLiveData owner, final BooleanRef helper, final IdtgViewModel target,
            final IntRef viewModel, final int kind) {
        this.kind = kind;
        this.second = second;
        this.owner = owner;
        this.helper = helper;
        this.target = target;
        this.viewModel = viewModel;
    }

    /**
     * Builds the chat header observer; kind 3 matches none of the cases 0 to 2, so onChanged takes
     * the default branch.
     */
    public ChatFragmentObserver(final AgentAvatarBinder helper, final ChatFragment owner, final ValueAnimator target,
            final ValueAnimator second, final ChatViewModel viewModel) {
        this.kind = 3;
        this.helper = helper;
        this.owner = owner;
        this.target = target;
        this.second = second;
        this.viewModel = viewModel;
    }
}
