/*
 * Serves as a LiveData observer for four screens, with the body chosen by kind. The constructor's
 * parameter types pick kind and decide which of owner, target and extra hold which object. Kind 0
 * turns a login result into analytics plus navigation or an error snackbar. Kind 1 rebuilds the
 * chat list from a ChatListState and may mark all messages read. Kind 2 enables or disables the
 * identity quick action. Kind 3 swaps the floating button between an animated offer icon and a
 * static upgrade image.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import co.peldator.android.R;
import co.peldator.android.ui.MainActivity;
import co.peldator.android.ui.auth.onboarding.OnboardingPagerFragment;
import co.peldator.android.ui.chat.ChatFragment;
import co.peldator.android.ui.dashboard.QuickActionsFragment;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.breach.model.BodyKind;
import app.breach.model.ChatMessage;
import app.breach.model.MessageType;
import app.callbacks.ActionRunnable;
import app.event.PaymentTransaction;
import app.event.SendLogsTransaction;
import app.event.Transaction;
import app.chat.list.ChatViewModel;
import app.chat.list.ItemTimestampComparator;
import app.chat.list.MarkAllReadCoroutine;
import app.chat.list.SendLogsViewModel;
import app.dashboard.listeners.QuickActionClickListener;
import app.databinding.DashboardActionsBinding;
import app.player.AppExtensionsKt;
import app.repository.LoginResult;
import app.repository.ScanRepo;

import com.airbnb.lottie.TextDelegate;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class ScreenObserver implements Observer {
    // Selects which screen's observer body runs.
    public final int kind;
    /**
     * Holds a different object per kind (fragment for 0 and 1, binding for 2, shared flag for 3);
     * onChanged casts it back, so a mismatched kind fails with ClassCastException.
     */
    public final Object owner;
    public final Object target;
    public final Object extra;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                OnboardingPagerFragment fragment = (OnboardingPagerFragment) this.owner;
                View view = (View) this.target;
                NavController navController = (NavController) this.extra;
                LoginResult result = (LoginResult) object;
                // A null result leaves the screen unchanged.
                if (result != null) {
                    switch (result) {
                        case OK:
                        // Both results count as a login: the same event goes to several analytics
                        // channels, and then the main activity is launched from the fragment's
                        // activity.
                        case DEVICE_LIMIT_EXCEEDED: {
                            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                            kotlin.Pair<String, String> event = AnalyticsEvents.Companion.getUserLoggedIn();
                            tracker.trackEvent(event, null, false);
                            tracker.trackAppsFlyerEvent("af_login", null);
                            tracker.trackFirebaseEvent(event, null);
                            tracker.trackFacebookEvent("fb_mobile_login");
                            MainActivity.Companion companion = MainActivity.Companion;
                            FragmentActivity activity = fragment.requireActivity();
                            companion.launch(activity, true, false, null);
                            break;
                        }
                        case CREATED_NEW_USER: {
                            // The sign-up name screen is reached only at the end of the scale
                            // animation from the onboarding scale to the name scale, both read
                            // from dimension resources.
                            NavigateToSignUpName navigation = new NavigateToSignUpName(navController);
                            Context context = fragment.requireContext();
                            float onboardingScale = AppExtensionsKt.getFloatResource(context, R.dimen.anim_scale_onboarding);
                            Context nameContext = fragment.requireContext();
                            fragment.animateScale(onboardingScale,
                                    AppExtensionsKt.getFloatResource(nameContext, R.dimen.anim_scale_name),
                                    navigation);
                            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                            kotlin.Pair<String, String> event = AnalyticsEvents.Companion.getUserSignedUp();
                            tracker.trackEvent(event, null, false);
                            tracker.trackAppsFlyerEvent("af_complete_registration", null);
                            tracker.trackFirebaseEvent(event, null);
                            tracker.trackFacebookEvent("fb_mobile_complete_registration");
                            break;
                        }
                        default: {
                            // Every other result shows the general error title as a snackbar on
                            // the observed view.
                            String errorTitle = fragment.getString(R.string.general_error_title);
                            AppExtensionsKt.showSnackbar(view, errorTitle);
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                ChatFragment fragment = (ChatFragment) this.owner;
                ChatViewModel viewModel = (ChatViewModel) this.extra;
                View view = (View) this.target;
                ChatViewModel.ChatListState data = (ChatViewModel.ChatListState) object;
                List<ChatMessage> messages = data.messages;
                // Two extra slots leave room for the divider and rating items added after the
                // messages; a null message list gives capacity 0 and no message items.
                int capacity = messages == null ? 0 : messages.size() + 2;
                ArrayList<Object> items = new ArrayList<>(capacity);
                Iterable<ChatMessage> source = data.messages;
                if (source != null) {
                    ArrayList<ChatMessage> filtered = new ArrayList<>();
                    for (ChatMessage message : source) {
                        MessageType type = message.type;
                        // Only plain messages and send-logs comments are shown.
                        if (type == MessageType.INCOME || type == MessageType.OUTCOME
                                || (type == MessageType.COMMENT && message.bodyKind == BodyKind.SEND_LOGS)) {
                            filtered.add(message);
                        }
                    }
                    int size = filtered.size();
                    ArrayList<Object> mapped = new ArrayList<>(size);
                    // Mapping follows the filter, so only the three kept types arrive here. For
                    // example INCOME, COMMENT with a different body kind, and OUTCOME become two
                    // PaymentTransaction items, marked 0 and 1.
                    for (ChatMessage message : filtered) {
                        Object item;
                        switch (message.type) {
                            case INCOME:
                                item = new PaymentTransaction(message, 0);
                                break;
                            case COMMENT: {
                                ScanRepo chatRepo = fragment.chatRepository;
                                // Each send-logs comment gets its own SendLogsViewModel, built
                                // with the fragment's chat repository.
                                SendLogsViewModel sendLogsViewModel = new SendLogsViewModel(chatRepo, message);
                                item = new SendLogsTransaction(message, sendLogsViewModel);
                                break;
                            }
                            case OUTCOME:
                                item = new PaymentTransaction(message, 1);
                                break;
                            default:
                                item = kotlin.Unit.INSTANCE;
                                break;
                        }
                        mapped.add(item);
                    }
                    items.addAll(mapped);
                }
                // Divider and rating items are appended after the messages and placed by the
                // timestamp sort below, not by this order.
                Transaction extraItem = data.dividerTransaction;
                if (extraItem != null) {
                    items.add(extraItem);
                }
                Transaction bottomItem = data.rateTransaction;
                if (bottomItem != null) {
                    items.add(bottomItem);
                    // The view is refreshed only when a rating item is present.
                    AppExtensionsKt.refreshView(view);
                }
                // Sorting by timestamp interleaves messages, divider and rating item; a single
                // item needs no sort.
                if (items.size() > 1) {
                    items.sort(new ItemTimestampComparator<>());
                }
                // The adapter receives the full list each time, so the latest state replaces the
                // whole list.
                fragment.getChatAdapter().submitList((List) items);
                if (!items.isEmpty()) {
                    // The follow-up runs 500 ms later on the recycler view, once the submitted
                    // list has had time to be laid out.
                    fragment.getBind().recyclerList.postDelayed(new ActionRunnable(fragment, items), 500L);
                }
                if (!items.isEmpty()) {
                    ChatViewModel.BottomSheetState state = viewModel.bottomSheetStateLive.getValue();
                    // All messages are marked read only when the list is non-empty and the bottom
                    // sheet state is 3; the coroutine runs in the view model's scope, so it is
                    // cancelled when that view model is cleared.
                    if (state != null && state.state == 3) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MarkAllReadCoroutine(viewModel));
                    }
                }
                return;
            }
            case 2: {
                DashboardActionsBinding binding = (DashboardActionsBinding) this.owner;
                NavController navController = (NavController) this.extra;
                QuickActionsFragment fragment = (QuickActionsFragment) this.target;
                Boolean disabled = (Boolean) object;
                // The Boolean is unboxed, so the emitted value must be non-null.
                if (disabled) {
                    binding.identityActionBinding.getRoot().setOnClickListener(null);
                    // Clearing the listener alone leaves the view clickable, hence the explicit
                    // setClickable(false).
                    binding.identityActionBinding.getRoot().setClickable(false);
                } else {
                    // setOnClickListener also makes the view clickable again, so the enabled path
                    // needs no setClickable(true).
                    binding.identityActionBinding.getRoot().setOnClickListener(new QuickActionClickListener(navController, fragment, 2));
                }
                return;
            }
            default: {
                Ref.BooleanRef specOfferButton = (Ref.BooleanRef) this.owner;
                MainScreenPagerFragment fragment = (MainScreenPagerFragment) this.target;
                TextDelegate delegate = (TextDelegate) this.extra;
                Boolean hasOffer = (Boolean) object;
                // Writing into the shared BooleanRef lets the code that created this observer read
                // the latest offer flag.
                specOfferButton.element = hasOffer;
                if (hasOffer) {
                    // The offer state plays the bell animation, with its text supplied by the
                    // given TextDelegate.
                    fragment.getBinding().floatingActionButton.setAnimation("anim_bell.json");
                    fragment.getBinding().floatingActionButton.setTextDelegate(delegate);
                } else {
                    // Without an offer, the animation is replaced by the static upgrade image.
                    fragment.getBinding().floatingActionButton.setImageResource(R.drawable.img_btn_upgrade);
                }
                return;
            }
        }
    }

    /**
     * Kinds follow parameter types: onboarding fragment 0, chat fragment 1, binding 2, BooleanRef
     * 3.
     */
    public ScreenObserver(OnboardingPagerFragment onboardingPagerFragment, View view, NavController navController) {
        this.kind = 0;
        this.owner = onboardingPagerFragment;
        this.target = view;
        this.extra = navController;
    }

    public ScreenObserver(ChatFragment chatFragment, ChatViewModel chatViewModel, View view) {
        this.kind = 1;
        this.owner = chatFragment;
        this.extra = chatViewModel;
        this.target = view;
    }

    /**
     * Kind 3 has no case of its own and runs the default branch.
     */
    public ScreenObserver(Ref.BooleanRef booleanRef, MainScreenPagerFragment mainScreenPagerFragment, TextDelegate textDelegate) {
        this.kind = 3;
        this.owner = booleanRef;
        this.target = mainScreenPagerFragment;
        this.extra = textDelegate;
    }

    public ScreenObserver(DashboardActionsBinding dashboardActionsBinding, NavController navController, QuickActionsFragment quickActionsFragment) {
        this.kind = 2;
        this.owner = dashboardActionsBinding;
        this.extra = navController;
        this.target = quickActionsFragment;
    }
}
