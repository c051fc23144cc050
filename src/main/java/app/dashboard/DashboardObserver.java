/*
 * Renders the recommendation card of a fragment in response to lifecycle Observer emissions, or
 * opens an emitted link, depending on an integer kind fixed at construction. For kind 0 it
 * compares the emitted AppStatus with the one stored on the fragment. Only when they differ does
 * it store the new status, build the title, subtitle, icon and background, bind them, rewire click
 * listeners and log at most one analytics event for that status. Any other kind treats the
 * emission as a string and opens it in a custom tab, or shows a no-connection snackbar when it is
 * blank. The fragment's appStatus field is the shared state that makes repeated identical
 * emissions a no-op.
 */
package app.dashboard;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.EventTrackerHelperKt;
import app.breach.model.UserProfile;
import app.dashboard.AppStatus.OfflineAppStatus;
import app.dashboard.AppStatus.UnknownAppStatus;
import app.dashboard.AppStatus.CompleteSetupAppStatus;
import app.dashboard.AppStatus.PausedAppStatus;
import app.dashboard.AppStatus.IdleAppStatus;
import app.dashboard.AppStatus.NotFixedVirusesAvailableAppStatus;
import app.dashboard.AppStatus.TrialOverAppStatus;
import app.dashboard.AppStatus.CleanAppStatus;
import app.dashboard.RecommendationFragment.AppStatusUI;
import app.databinding.LoadingBinding;
import app.databinding.LottieTextBinding;
import app.dashboard.listeners.NavClickListener;
import app.identity.ActionClickListener;
import app.player.AppExtensionsKt;
import app.repository.SettingsRepo;
import app.util.AppUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class DashboardObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 means the value is an AppStatus, and every other value
     * falls to the default branch, which casts the value to String.
     */
    public final int kind;
    /**
     * Read for its context, binding, settings repo and view model, and written through its
     * appStatus field, which holds the last rendered status.
     */
    public final RecommendationFragment fragment;

    public DashboardObserver(RecommendationFragment recommendationFragment, int kind) {
        this.kind = kind;
        this.fragment = recommendationFragment;
    }

    // Kind 0 renders the recommendation block for a new app status; any other kind opens the emitted URL.
    @Override
    public final void onChanged(Object it) {
        // Each of these is set by an if-chain below that ends in NoWhenBranchMatchedException, so
        // an AppStatus the chains do not cover throws instead of leaving a value unset.
        String native_title;
        String native_subtitle;
        int native_icon;
        boolean isSame;
        int backgroundRes;
        RecommendationFragment recommendationFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A non-AppStatus value throws ClassCastException here. A null value counts as
                // unchanged only when the stored status is also null; otherwise it passes every
                // chain and throws NoWhenBranchMatchedException.
                AppStatus appStatus = (AppStatus) it;
                AppStatus oldAppStatus = recommendationFragment.appStatus;
                // Trial and setup statuses count as unchanged while their flag or step count stays the same
                if (oldAppStatus instanceof TrialOverAppStatus) {
                    // For example, an old trial status with isTrial true followed by one with
                    // isTrial false is a change and re-renders with the subscription text;
                    // differences in any other field are ignored.
                    isSame = appStatus instanceof TrialOverAppStatus && ((TrialOverAppStatus) oldAppStatus).isTrial == ((TrialOverAppStatus) appStatus).isTrial;
                } else if (oldAppStatus instanceof CompleteSetupAppStatus) {
                    // Only completedSteps is compared, so a new totalSteps or block type with the
                    // same completed count is not rendered.
                    isSame = appStatus instanceof CompleteSetupAppStatus && ((CompleteSetupAppStatus) oldAppStatus).completedSteps == ((CompleteSetupAppStatus) appStatus).completedSteps;
                } else {
                    // All other statuses go by equals, so whether a different virus count
                    // re-renders depends on NotFixedVirusesAvailableAppStatus's own equality.
                    isSame = Objects.equals(oldAppStatus, appStatus);
                }
                if (!isSame) {
                    // Stored before rendering so the next emission is compared against it; it
                    // stays stored even if a later step throws.
                    recommendationFragment.appStatus = appStatus;
                    Context context = recommendationFragment.requireContext();
                    SettingsRepo settingsRepo = recommendationFragment.userProfileRepo;
                    // Reads the current value once rather than subscribing, so the name is only as
                    // fresh as this emission; the value can be null before the profile loads.
                    UserProfile userProfile = settingsRepo.observeStatus(false).getValue();
                    String userName;
                    // A missing profile or name becomes an empty string, so every title format
                    // still gets its first argument.
                    if (userProfile == null || (userName = userProfile.getNameSurname()) == null) {
                        userName = "";
                    }
                    if (appStatus instanceof NotFixedVirusesAvailableAppStatus) {
                        // The count both picks the plural form and is the second format argument;
                        // with count 1 English uses the singular form, and with 3 the plural form.
                        native_title = context.getResources().getQuantityString(R.plurals.recommendation_title_antivirus, ((NotFixedVirusesAvailableAppStatus) appStatus).count, new Object[]{userName, Integer.valueOf(((NotFixedVirusesAvailableAppStatus) appStatus).count)});
                    } else if (Objects.equals(appStatus, IdleAppStatus.INSTANCE)) {
                        native_title = context.getString(R.string.recommendation_title_data_breach, new Object[]{userName});
                    } else if (Objects.equals(appStatus, CleanAppStatus.INSTANCE)) {
                        native_title = context.getString(R.string.recommendation_title_statistic, new Object[]{userName});
                    } else if (appStatus instanceof TrialOverAppStatus) {
                        if (((TrialOverAppStatus) appStatus).isTrial) {
                            native_title = context.getString(R.string.recommendation_title_trial_expired, new Object[]{userName});
                        } else {
                            native_title = context.getString(R.string.recommendation_title_subscription_expired, new Object[]{userName});
                        }
                    } else if (appStatus instanceof CompleteSetupAppStatus) {
                        native_title = context.getString(R.string.recommendation_title_complete_setup, new Object[]{userName});
                    } else if (Objects.equals(appStatus, PausedAppStatus.INSTANCE)) {
                        native_title = context.getString(R.string.recommendation_title_get_desktop, new Object[]{userName});
                    } else if (Objects.equals(appStatus, OfflineAppStatus.INSTANCE)) {
                        native_title = context.getString(R.string.recommendation_title_add_email, new Object[]{userName});
                    } else if (Objects.equals(appStatus, UnknownAppStatus.INSTANCE)) {
                        native_title = context.getString(R.string.recommendation_title_all_good, new Object[]{userName});
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (appStatus instanceof NotFixedVirusesAvailableAppStatus) {
                        native_subtitle = context.getString(R.string.recommendation_subtitle_antivirus);
                    } else if (Objects.equals(appStatus, IdleAppStatus.INSTANCE)) {
                        native_subtitle = context.getString(R.string.recommendation_subtitle_data_breach);
                    } else if (Objects.equals(appStatus, CleanAppStatus.INSTANCE)) {
                        native_subtitle = context.getString(R.string.recommendation_subtitle_statistic);
                    } else if (appStatus instanceof TrialOverAppStatus) {
                        if (((TrialOverAppStatus) appStatus).isTrial) {
                            native_subtitle = context.getString(R.string.recommendation_subtitle_trial_expired);
                        } else {
                            native_subtitle = context.getString(R.string.recommendation_subtitle_subscription_expired);
                        }
                    } else if (appStatus instanceof CompleteSetupAppStatus) {
                        // With totalSteps 5 and completedSteps 3 this gives 2, used both to choose
                        // the plural form and as its number.
                        int stepsLeft = ((CompleteSetupAppStatus) appStatus).totalSteps - ((CompleteSetupAppStatus) appStatus).completedSteps;
                        // OLD and NEW choose between two plural resources; any other enum value
                        // throws NoWhenBranchMatchedException.
                        switch (((CompleteSetupAppStatus) appStatus).completeSetupBlockType) {
                            case OLD:
                                native_subtitle = context.getResources().getQuantityString(R.plurals.recommendation_subtitle_complete_setup, stepsLeft, new Object[]{Integer.valueOf(stepsLeft)});
                                break;
                            case NEW:
                                native_subtitle = context.getResources().getQuantityString(R.plurals.recommendation_subtitle_complete_setup_no_arrow, stepsLeft, new Object[]{Integer.valueOf(stepsLeft)});
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } else if (Objects.equals(appStatus, PausedAppStatus.INSTANCE)) {
                        native_subtitle = context.getString(R.string.recommendation_subtitle_get_desktop);
                    } else if (Objects.equals(appStatus, OfflineAppStatus.INSTANCE)) {
                        native_subtitle = context.getString(R.string.recommendation_subtitle_add_email);
                    } else if (Objects.equals(appStatus, UnknownAppStatus.INSTANCE)) {
                        native_subtitle = context.getString(R.string.recommendation_subtitle_all_good);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The setup and unknown statuses share the same drawable, so only text and
                    // background tell them apart.
                    if (appStatus instanceof NotFixedVirusesAvailableAppStatus) {
                        native_icon = R.drawable.img_dashboard_antivirus;
                    } else if (Objects.equals(appStatus, IdleAppStatus.INSTANCE)) {
                        native_icon = R.drawable.img_dashboard_databreach;
                    } else if (Objects.equals(appStatus, CleanAppStatus.INSTANCE)) {
                        native_icon = R.drawable.img_dashboard_stats;
                    } else if (appStatus instanceof TrialOverAppStatus) {
                        native_icon = R.drawable.img_dashboard_trialover;
                    } else if (appStatus instanceof CompleteSetupAppStatus) {
                        native_icon = R.drawable.img_dashboard_alldone;
                    } else if (Objects.equals(appStatus, PausedAppStatus.INSTANCE)) {
                        native_icon = R.drawable.img_dashboard_getdesktop;
                    } else if (Objects.equals(appStatus, OfflineAppStatus.INSTANCE)) {
                        native_icon = R.drawable.img_dashboard_addemail;
                    } else if (Objects.equals(appStatus, UnknownAppStatus.INSTANCE)) {
                        native_icon = R.drawable.img_dashboard_alldone;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Trial, virus and idle statuses get the purple background, only the unknown
                    // status gets the blue one, and the rest share the third.
                    if ((appStatus instanceof TrialOverAppStatus) || (appStatus instanceof NotFixedVirusesAvailableAppStatus) || Objects.equals(appStatus, IdleAppStatus.INSTANCE)) {
                        backgroundRes = R.drawable.bg_rounded_purple;
                    } else if (Objects.equals(appStatus, UnknownAppStatus.INSTANCE)) {
                        backgroundRes = R.drawable.bg_corners_small_blue;
                    } else if ((appStatus instanceof CompleteSetupAppStatus) || Objects.equals(appStatus, PausedAppStatus.INSTANCE) || Objects.equals(appStatus, OfflineAppStatus.INSTANCE) || Objects.equals(appStatus, CleanAppStatus.INSTANCE)) {
                        backgroundRes = R.drawable.bg_rounded_governor_bay;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Bundles the status with its derived resources; the listeners below capture
                    // this same object, so they act on the status that was just bound.
                    AppStatusUI appStatusUI = new AppStatusUI(appStatus, native_title, native_subtitle, native_icon, backgroundRes);
                    recommendationFragment.getBinding().setRecommendation(appStatusUI);
                    AppStatus shownAppStatus = appStatusUI.status;
                    // The progress sections are updated only for setup statuses, so other statuses
                    // leave them as they were last set.
                    if (shownAppStatus instanceof CompleteSetupAppStatus) {
                        int completedSteps = ((CompleteSetupAppStatus) shownAppStatus).completedSteps;
                        int totalSteps = ((CompleteSetupAppStatus) shownAppStatus).totalSteps;
                        LottieTextBinding lottieTextBinding = recommendationFragment.getBinding().progressBigSection;
                        lottieTextBinding.messageText.setText(completedSteps + "/" + totalSteps);
                        LottieAnimationView lottieAnimationView = lottieTextBinding.animationView;
                        // Float division keeps the fraction: 3 of 5 gives 0.6, so both animations
                        // stop at 60 percent, whereas integer division would give 0.
                        float progress = ((float) completedSteps) / ((float) totalSteps);
                        lottieAnimationView.setMaxProgress(progress);
                        lottieAnimationView.playAnimation();
                        LoadingBinding loadingBinding = recommendationFragment.getBinding().progressSmallSection;
                        // The small section shows the same "completed/total" text and progress as
                        // the big one.
                        loadingBinding.txtSpforseModeCommitmentInfo.setText(completedSteps + "/" + totalSteps);
                        LottieAnimationView lottieAnimationView2 = loadingBinding.lottieAnim;
                        lottieAnimationView2.setMaxProgress(progress);
                        lottieAnimationView2.playAnimation();
                    }
                    // Listeners are replaced on every render, so clicks always use the status
                    // shown now and not one captured earlier.
                    NavController navController = NavHostFragment.findNavController(recommendationFragment);
                    recommendationFragment.getBinding().progressSmallSection.btnCancel.setOnClickListener(new NavClickListener(navController, 9));
                    // Clips the root layout's children to the outline of its background drawable.
                    recommendationFragment.getBinding().rootLayout.setClipToOutline(true);
                    // The root and the title get separate ActionClickListener instances built with
                    // different arguments; only the title's receives the raw status.
                    recommendationFragment.getBinding().rootLayout.setOnClickListener(new ActionClickListener(navController, recommendationFragment, appStatusUI));
                    recommendationFragment.getBinding().titleView.setOnClickListener(new ActionClickListener(recommendationFragment, appStatusUI, appStatus));
                    // This is the status stored at the start of rendering, read back from the
                    // fragment for the analytics branch.
                    AppStatus appStatus2 = recommendationFragment.appStatus;
                    // Read from the view model's current value; when it is null, allFinished stays
                    // false and the checklist is reported as not completed.
                    ArrayList<CompleteSetupBlock> completeSetupBlock = (ArrayList) recommendationFragment.getAppStatusViewModel().getCompleteSetupBlocks().getValue();
                    boolean allFinished = false;
                    if (completeSetupBlock != null) {
                        int cnt = 0;
                        if (!completeSetupBlock.isEmpty()) {
                            for (CompleteSetupBlock completeSetupBlock2 : completeSetupBlock) {
                                // counts unfinished blocks, failing on int overflow
                                if (!completeSetupBlock2.isFinished && (cnt = cnt + 1) < 0) {
                                    kotlin.collections.CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // An empty list leaves cnt at 0 and counts as finished; blocks [finished,
                        // unfinished] give cnt 1 and "NotCompleted".
                        allFinished = cnt == 0;
                    }
                    String checklistStatus;
                    // Only the clean, offline and unknown events carry this value; the other
                    // branches ignore it.
                    if (allFinished) {
                        checklistStatus = "Completed";
                    } else {
                        checklistStatus = "NotCompleted";
                    }
                    // Each branch logs at most one event and returns; a trial-over status logs
                    // nothing.
                    if (Objects.equals(appStatus2, IdleAppStatus.INSTANCE)) {
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                        AnalyticsEvents.Companion analyticsEvents = AnalyticsEvents.Companion;
                        AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.criticalIssueBlockShown, AppUtils.toBundle(new Pair("CriticalIssueName", "BreachFound")), false, 4);
                        return;
                    } else if (appStatus2 instanceof TrialOverAppStatus) {
                        return;
                    } else {
                        if (appStatus2 instanceof CompleteSetupAppStatus) {
                            AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                            AnalyticsEvents.Companion analyticsEvents2 = AnalyticsEvents.Companion;
                            Pair<String, String> pair2 = AnalyticsEvents.checklistRecommendationShown;
                            // With 3 of 5 steps this gives "3/5 completed", and the default
                            // locale is used.
                            String status = String.format("%d/%d completed", Arrays.copyOf(new Object[]{Integer.valueOf(((CompleteSetupAppStatus) appStatus2).completedSteps), Integer.valueOf(((CompleteSetupAppStatus) appStatus2).totalSteps)}, 2));
                            // SplitVersion comes from the block type, so OLD and NEW setups can be
                            // told apart in the event.
                            AnalyticsTracker.logEvent(analyticsTracker2, pair2, AppUtils.toBundle(new Pair("Status", status), new Pair("SplitVersion", EventTrackerHelperKt.toVersionTag(((CompleteSetupAppStatus) appStatus2).completeSetupBlockType))), false, 4);
                            return;
                        } else if (Objects.equals(appStatus2, PausedAppStatus.INSTANCE)) {
                            // Unlike the other calls, this one sends no parameter bundle and
                            // passes 6 rather than 4 as its last argument.
                            AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.getMacRecommendationShown, null, false, 6);
                            return;
                        } else if (Objects.equals(appStatus2, CleanAppStatus.INSTANCE)) {
                            AnalyticsTracker analyticsTracker3 = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion3 = AnalyticsEvents.Companion;
                            AnalyticsEvents.Companion analyticsEvents3 = AnalyticsEvents.Companion;
                            // The clean, offline and unknown branches log the same event and
                            // differ only in the RecommendedActionName value.
                            AnalyticsTracker.logEvent(analyticsTracker3, AnalyticsEvents.recommendedActionBlockShown, AppUtils.toBundle(new Pair("RecommendedActionName", "WhatWeHaveDoneSoFar"), new Pair("ChecklistStatus", checklistStatus)), false, 4);
                            return;
                        } else if (Objects.equals(appStatus2, OfflineAppStatus.INSTANCE)) {
                            AnalyticsTracker analyticsTracker4 = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion4 = AnalyticsEvents.Companion;
                            AnalyticsEvents.Companion analyticsEvents4 = AnalyticsEvents.Companion;
                            AnalyticsTracker.logEvent(analyticsTracker4, AnalyticsEvents.recommendedActionBlockShown, AppUtils.toBundle(new Pair("RecommendedActionName", "ScanAnotherEmail"), new Pair("ChecklistStatus", checklistStatus)), false, 4);
                            return;
                        } else if (Objects.equals(appStatus2, UnknownAppStatus.INSTANCE)) {
                            AnalyticsTracker analyticsTracker5 = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion5 = AnalyticsEvents.Companion;
                            AnalyticsEvents.Companion analyticsEvents5 = AnalyticsEvents.Companion;
                            AnalyticsTracker.logEvent(analyticsTracker5, AnalyticsEvents.recommendedActionBlockShown, AppUtils.toBundle(new Pair("RecommendedActionName", "AllGood"), new Pair("ChecklistStatus", checklistStatus)), false, 4);
                            return;
                        } else if (appStatus2 instanceof NotFixedVirusesAvailableAppStatus) {
                            AnalyticsTracker analyticsTracker6 = AnalyticsTracker.INSTANCE;
                            AnalyticsEvents.Companion companion6 = AnalyticsEvents.Companion;
                            AnalyticsEvents.Companion analyticsEvents6 = AnalyticsEvents.Companion;
                            // Uses the same event as the idle branch, told apart by the
                            // CriticalIssueName value.
                            AnalyticsTracker.logEvent(analyticsTracker6, AnalyticsEvents.criticalIssueBlockShown, AppUtils.toBundle(new Pair("CriticalIssueName", "VirusFound")), false, 4);
                            return;
                        } else {
                            return;
                        }
                    }
                } else {
                    // An unchanged status skips everything: no rebinding, no new listeners and no
                    // analytics.
                    return;
                }
            // Every path in case 0 returns, so only kinds other than 0 reach this branch.
            default:
                String str = (String) it;
                // Null or whitespace-only text is treated as a failed request; 0 is
                // Snackbar.LENGTH_LONG.
                if (str == null || StringsKt.isBlank(str)) {
                    Snackbar.make(recommendationFragment.getBinding().getRoot(), R.string.network_error_no_connection, 0).show();
                    return;
                } else {
                    // Uri.parse does not validate its input, so any non-blank text is passed on to
                    // the custom tab as it stands.
                    AppExtensionsKt.openCustomTabFromFragment(recommendationFragment, Uri.parse(str));
                    return;
                }
        }
    }
}
