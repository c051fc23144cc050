/*
 * Handles LiveData updates for MainActivity in one class, where the kind fixed at construction
 * decides how onChanged casts and handles each value: rating prompts, the rate-us dialog, the
 * congratulation popup, license changes, threat state for the player, bottom sheet state, the
 * agent promo and agent status. Every branch works on the same activity, and most throw an
 * uninitialized-property exception when a field they need is unset. The license branch also writes
 * deviceLinkStatus and fromSignUp on the activity, so the next license update is compared against
 * the status stored here.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.ChatEvents;
import app.analytics.SendInitUserDataJob;
import app.chat.list.ChatPromoViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.core.Logger2;
import kotlinx.coroutines.BuildersKt;
import app.dashboard.AppState;
import app.databinding.AbstractPlayerBinding;
import app.player.AppExtensionsKt;
import app.player.DialogBuilder;
import app.player.DialogCallback;
import app.rateus.RateUsClickListener;
import rateus.RateUsState;
import app.repository.AgentStatus;
import app.repository.LicenseInfo;
import app.repository.LicenseRepo;
import app.repository.LicenseStatus;
import app.repository.SettingsRepo;
import app.util2.AppUtilsKt;
import co.peldator.android.R;
import co.peldator.android.common.RatingPrompt;
import co.peldator.android.ui.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Observer for several of MainActivity's observed sources; {@code kind} selects which one is handled.
 */
public final class MainEventObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        // kind values 0 to 6 each have their own branch. Any other value, such as 7, is treated as
        // an agent status update.
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                // Each branch casts the value to the type it expects, so a source emitting the
                // wrong type throws ClassCastException here.
                RatingPrompt ratingPrompt = (RatingPrompt) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null prompt or NO does nothing. Any other prompt waits for one status value
                // from the repository, observed once and passed together with the activity, before
                // ResultObserver acts on it.
                if (ratingPrompt != null && ratingPrompt != RatingPrompt.NO) {
                    // The field is named chatNavFactory, but its uninitialized error reports
                    // userProfileRepo.
                    SettingsRepo userProfileRepo = activity.chatNavFactory;
                    if (userProfileRepo != null) {
                        AppExtensionsKt.observeOnce(userProfileRepo.observeStatus(false),
                                activity, new ResultObserver(ratingPrompt, activity));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("userProfileRepo");
                        throw null;
                    }
                }
            }
            break;

            // Shows the rate-us dialog and updates its show counter
            case 1: {
                MainActivity activity = this.activity;
                Boolean shouldShow = (Boolean) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null value fails this check and throws, rather than being read as false.
                Intrinsics.checkNotNullExpressionValue(shouldShow, "it");
                if (shouldShow.booleanValue()) {
                    // The state taken from rateUsVm must not be null, or requireNonNull throws
                    // before any preference is written.
                    final RateUsState rateUsState = (RateUsState) activity.rateUsVm.getValue();
                    final MainActivityCallAction mainCallAction = new MainActivityCallAction(activity);
                    final OpenImproveSettingsAction openSettingsAction = new OpenImproveSettingsAction(activity);
                    Objects.requireNonNull(rateUsState);
                    // The count is stored as one more than the current value, so a counter reading
                    // 0 is saved as 1.
                    int nextCount = rateUsState.showCounter() + 1;
                    AppUtilsKt.setIntPref(rateUsState.context, "rateUsShowCounter", nextCount, null, 4);
                    // showCounter() is read again after the write. Whenever it returns more than
                    // 1, for example 2, rateUsFlowDone is set to true.
                    if (rateUsState.showCounter() > 1) {
                        AppUtilsKt.setBoolPref(rateUsState.context, "rateUsFlowDone", true, null, 4);
                    }
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    dialogBuilder.titleView.setText(R.string.dialog_rate_us_title);
                    dialogBuilder.setSubtitle(R.string.dialog_rate_us_subtitle);
                    // The yes button gets the call action and the no button the settings action.
                    // Each is wrapped with the same state and with listener kind 0 or 1.
                    dialogBuilder.setTopButton(R.string.dialog_rate_us_yes_btn, new RateUsClickListener(mainCallAction, rateUsState, 0));
                    dialogBuilder.setBottomButton(R.string.dialog_rate_us_no_btn, new RateUsClickListener(openSettingsAction, rateUsState, 1));
                    // Plays the rate_us.json animation, with its images taken from images/rate_us.
                    dialogBuilder.playAnimation("rate_us.json", "images/rate_us");
                    dialogBuilder.dialog.show();
                }
            }
            break;

            // Shows the antivirus congratulation popup
            case 2: {
                MainActivity activity = this.activity;
                Boolean shouldShow = (Boolean) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(shouldShow, "it");
                if (shouldShow.booleanValue()) {
                    // The main view model is only checked for null here and is not used further.
                    Objects.requireNonNull(activity.getMainVm());
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    dialogBuilder.titleView.setText(R.string.antivirus_congratulation_popup_title);
                    dialogBuilder.setSubtitle(R.string.antivirus_congratulation_popup_subtitle);
                    // The single button gets a null listener.
                    dialogBuilder.setTopButton(R.string.antivirus_congratulation_popup_btn_top, null);
                    dialogBuilder.playAnimation("anim_boom.json", "images/anim_ok");
                    Dialog dialog = dialogBuilder.dialog;
                    // This dialog is set cancelable before it is shown.
                    dialog.setCancelable(true);
                    dialog.show();
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    AnalyticsEvents.Companion analyticsCompanion = AnalyticsEvents.Companion;
                    // The event is logged right after the dialog is shown, with no bundle and a
                    // false flag.
                    AnalyticsTracker.logEvent(tracker, analyticsCompanion.getVirusDeletedPopUpShown(), null, false, 6);
                }
            }
            break;

            // Navigates according to a changed license status
            case 3: {
                MainActivity activity = this.activity;
                LicenseInfo licenseInfo = (LicenseInfo) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every license update is recorded with its status text, whether or not it leads
                // to navigation.
                Logger2.INSTANCE.withTag(AppExtensionsKt.getLogTag(activity)).recordException(Intrinsics.stringPlus("license status ", licenseInfo), true);
                // These options pop back to nav_main inclusive and use short fades. The NONE case
                // does not use them.
                NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.nav_main, true).setEnterAnim(R.anim.fade_in_short).setExitAnim(R.anim.no_anim).setPopEnterAnim(R.anim.no_anim).setPopExitAnim(R.anim.fade_out_short).build();
                NavController controller = Navigation.findNavController(activity, R.id.main_container);
                LicenseStatus currentStatus = activity.deviceLinkStatus;
                LicenseStatus newStatus = licenseInfo.getStatus();
                // Navigation happens only when the status differs from the last one stored on the
                // activity. Example: OK after DEVICE_LIMIT_EXCEEDED navigates, while OK after OK
                // does not.
                if (currentStatus != newStatus) {
                    switch (newStatus) {
                        case OK:
                            // After sign-up, the first OK goes to the initial scan. fromSignUp is
                            // cleared only when that navigation actually happens, so if the scan
                            // is already current, the flag stays set.
                            if (activity.fromSignUp) {
                                if (AppExtensionsKt.isNotCurrentDestination(controller, R.id.spywareInitialScan)) {
                                    controller.navigate(R.id.spywareInitialScan, null, navOptions);
                                    activity.fromSignUp = false;
                                }
                            } else {
                                // Otherwise OK leads to the main pager only when isActive is
                                // exactly TRUE; a null or false value leaves the screen as it is.
                                if (AppExtensionsKt.isNotCurrentDestination(controller, R.id.mainScreenPager) && Intrinsics.areEqual(licenseInfo.isActive(), Boolean.TRUE)) {
                                    controller.navigate(R.id.mainScreenPager, null, navOptions);
                                }
                            }
                            break;
                        case DEVICE_LIMIT_EXCEEDED:
                            if (AppExtensionsKt.isNotCurrentDestination(controller, R.id.device_limit)) {
                                // show the device limit screen
                                controller.navigate(R.id.device_limit, null, navOptions);
                            }
                            break;
                        case DEVICE_UNLINKED:
                            if (AppExtensionsKt.isNotCurrentDestination(controller, R.id.device_deleted)) {
                                controller.navigate(R.id.device_deleted, null, navOptions);
                            }
                            break;
                        case NONE:
                            if (AppExtensionsKt.isNotCurrentDestination(controller, R.id.trialStartedFragment)) {
                                // The trial screen opens with no options, so unlike the other
                                // cases the back stack is not popped.
                                controller.navigate(R.id.trialStartedFragment, null, null);
                            }
                            break;
                        // Any other status leaves navigation alone, but it is still stored below.
                        default:
                            break;
                    }
                }
                // Stored after the switch in every case, so a status is acted on only once, even
                // when navigation was skipped because the target was already current.
                activity.deviceLinkStatus = licenseInfo.getStatus();
            }
            break;

            // Switches the player and cover image depending on whether a threat is present
            case 4: {
                MainActivity activity = this.activity;
                AppState appState = (AppState) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With a threat, the player switches to option 1 and shows the alert cover;
                // otherwise it uses option 0 and the normal cover.
                if (appState.hasAnyThreat()) {
                    DialogCallback playerWrapper = activity.playerWrapper;
                    if (playerWrapper != null) {
                        playerWrapper.onSelect(1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerWrapper");
                        throw null;
                    }
                    AbstractPlayerBinding bind = activity.bind;
                    if (bind != null) {
                        bind.playerCover.setImageResource(R.drawable.cover_video_dashboard_alert);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                } else {
                    DialogCallback playerWrapper = activity.playerWrapper;
                    if (playerWrapper != null) {
                        playerWrapper.onSelect(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerWrapper");
                        throw null;
                    }
                    AbstractPlayerBinding bind = activity.bind;
                    if (bind != null) {
                        bind.playerCover.setImageResource(R.drawable.cover_video_dashboard);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                }
            }
            break;

            // Applies only the bottom sheet states 3 to 6 (expanded, collapsed, hidden, half-expanded)
            case 5: {
                MainActivity activity = this.activity;
                Integer state = (Integer) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "state");
                int intValue = state.intValue();
                // Example: 4 is passed to the behaviour as it is, while 1 or 2 from the source is
                // dropped.
                if ((((3 <= intValue && intValue <= 6) ? 1 : 0) != 0)) {
                    BottomSheetBehavior<View> bottomSheetBehavior = activity.bottomSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(state.intValue());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                        throw null;
                    }
                }
            }
            break;

            case 6: {
                MainActivity activity = this.activity;
                // The emitted value is not read, so every emission, true or false, clears the
                // preference and hides the promo views.
                Boolean visible = (Boolean) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChatPromoViewModel servicePromoVm = activity.servicePromoVm;
                if (servicePromoVm != null) {
                    Context appContext = servicePromoVm.appContext;
                    Intrinsics.checkNotNullExpressionValue(appContext, "context");
                    // The preference is cleared through the view model's application context
                    // before the views are hidden.
                    AppUtilsKt.setBoolPref(appContext, "needToShowAgentAnimation", false, null, 4);
                    servicePromoVm.hideAllViews();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("servicePromoVm");
                    throw null;
                }
            }
            break;

            // Once the agent is active, reports the chat start and sends the initial user data
            default: {
                MainActivity activity = this.activity;
                AgentStatus agentStatus = (AgentStatus) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only ACTIVE triggers anything; other statuses, null included, are ignored.
                if (agentStatus == AgentStatus.ACTIVE) {
                    ChatEvents.sendChatEvent(new ChatEvents.ChatEvent("peldator_chat_started", null));

                    NavDestination currDest = Navigation.findNavController(activity, R.id.main_container).getCurrentDestination();
                    // The id is null when the controller has no current destination, and
                    // screenName receives it either way.
                    Integer currentDestId = (currDest != null ? Integer.valueOf(currDest.getId()) : null);
                    SettingsRepo chatNavFactory = activity.chatNavFactory;
                    if (chatNavFactory != null) {
                        String analyticsData = ChatEvents.screenName(currentDestId);
                        LicenseRepo activityCache = activity.navHostFactory;
                        if (activityCache != null) {
                            // The license value is read once here, and the coroutine later sends
                            // the value read now rather than a fresh one.
                            final LicenseInfo licenseInfo = activityCache.observeLicense(false).getValue();
                            final SettingsRepo userProfileRepo = chatNavFactory;
                            final String screen = analyticsData;
                            // The send runs in GlobalScope on the main dispatcher, so it is not
                            // tied to the activity's lifecycle and may complete after the screen
                            // event below is sent.
                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new SendInitUserDataJob(licenseInfo, userProfileRepo, screen).send(continuation));
                            String analyticsEventScreenName = ChatEvents.screenName(currentDestId);
                            // screenName may return null, and then only the chat-started event
                            // goes out.
                            if (analyticsEventScreenName != null) {
                                ChatEvents.sendChatEvent(new ChatEvents.ChatEvent(analyticsEventScreenName, null));
                            }
                        } else {
                            // The field is navHostFactory, but the error names
                            // licenseStatusProvider.
                            Intrinsics.throwUninitializedPropertyAccessException("licenseStatusProvider");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("userProfileRepo");
                        throw null;
                    }
                }
            }
            break;
        }
    }

    /**
     * Chosen at construction and never changed; it selects the branch taken in onChanged.
     */
    public final int kind;
    /**
     * Shared by all branches. Every branch reads from it, and the license branch also writes its
     * fields.
     */
    public final MainActivity activity;

    public MainEventObserver(MainActivity activity, int kind) {
        this.kind = kind;
        // The switch has only a default case, so activity is assigned for every kind.
        switch (kind) {
            default:
                this.activity = activity;
        }
    }

}
