/*
 * Routes clicks from several identity, feedback and dashboard screens through one
 * View.OnClickListener. Each constructor stores three objects in first, second and third and sets
 * kind. onClick switches on kind, casts the objects back to the types that constructor took, and
 * runs that screen's action. Most actions log an analytics event, update a view model or
 * repository, and then navigate with a NavController or show a bottom sheet. Kind 6 builds a
 * survey sheet whose button gets a new kind 7 listener, so those two kinds run in sequence. The
 * slot each object lands in differs between constructors, so every cast in onClick must match its
 * constructor's assignments.
 */
package app.identity;

import android.app.Dialog;
import app.util.AppUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.EventTrackerHelperKt;
import app.breach.model.BreachItem;
import app.breach.model.BreachStatus;
import app.breach.ui.UILeakedItem;
import app.buy.BuyNowPricingFragment;
import app.callbacks.ResultObserver;
import app.chat.list.ChatViewModel;
import app.dashboard.AppStatus;
import app.dashboard.DashboardObserver;
import app.dashboard.RecommendationFragment;
import app.databinding.ScanBaseBinding;
import app.inst.InstViewModel;
import app.inst.RemoveUserNameCoroutineKt;
import app.inst.SurveyAnswerLogger;
import app.player.AppExtensionsKt;
import app.player.BottomSheetMenu;
import app.repository.AntivirusDao;
import app.repository.NavigationTarget;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgEmailVerificationFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;
import co.peldator.android.ui.dashboard.identity.inst.InstRemoveEmailDialogFragment;
import co.peldator.android.ui.feedback.FeedbackStartFragment;
import co.peldator.android.ui.feedback.SurveyType;
import feedback.survey.SurveyController;
import license.LicenseUiInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The eleven constructors set kind to 0 through 10, one value each, and kind 10 is handled by the
 * default branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * first, second and third hold the objects each constructor received. Their real types depend
     * on kind, and a cast in onClick throws ClassCastException if a slot holds a type other than
     * the one its case expects.
     */
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        // This boxed 1 is used only in case 9, where it is posted to the security view model's
        // events for the Clean and Unknown statuses.
        Integer num = 1;
        switch (this.kind) {
            case 0:
                IdtgViewModel idtgViewModel = (IdtgViewModel) this.first;
                IdtgEmailVerificationFragment idtgEmailVerificationFragment = (IdtgEmailVerificationFragment) this.second;
                String str = (String) this.third;
                int i5 = IdtgEmailVerificationFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgViewModel, "$vm");
                Objects.requireNonNull(idtgEmailVerificationFragment, "this$0");
                Objects.requireNonNull(str, "$emailId");
                // After a resend that ended in CODE_ALREADY_SENT_ERROR, no new code is requested.
                // The click instead sends a preset chat message about verification code problems
                // and returns early, which also skips the resend analytics event.
                if (idtgViewModel.resendState.getValue() == IdtgViewModel.ResendState.CODE_ALREADY_SENT_ERROR) {
                    ChatViewModel chatViewModel = idtgEmailVerificationFragment.getViewModel();
                    String string = idtgEmailVerificationFragment.getString(R.string.chat_preset_message_verification_code_problem);
                    Objects.requireNonNull(string, "getString(R.string.chat_preset_message_verification_code_problem)");
                    chatViewModel.sendMessage(string, true);
                    return;
                }
                // Otherwise a fresh code is requested for the captured emailId, and only this path
                // logs the resend click.
                idtgViewModel.requestVerificationCode(str);
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.verificationResendCodeClicked, null, false, 6);
                return;
            case 1:
                IdtgLeakDetailsFragment idtgLeakDetailsFragment = (IdtgLeakDetailsFragment) this.first;
                ChatViewModel chatViewModel2 = (ChatViewModel) this.second;
                UILeakedItem uILeakedItem = (UILeakedItem) this.third;
                int i6 = IdtgLeakDetailsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
                Objects.requireNonNull(chatViewModel2, "$chatVm");
                // requireContext throws if the fragment is no longer attached, so the menu is
                // built only for a live fragment.
                Context requireContext = idtgLeakDetailsFragment.requireContext();
                Objects.requireNonNull(requireContext, "requireContext()");
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(requireContext);
                // The menu has a single get-help item. Choosing it runs SendBreachFixMessageAction
                // with this fragment, the chat view model and the leaked item.
                bottomSheetMenu.addItem(new BottomSheetMenu.Item(R.string.idtg_details_breach_info_get_help_button_title, R.drawable.ic_get_help, true, new SendBreachFixMessageAction(idtgLeakDetailsFragment, chatViewModel2, uILeakedItem)));
                bottomSheetMenu.getDialog().show();
                return;
            case 2:
                IdtgViewModel idtgViewModel2 = (IdtgViewModel) this.first;
                String str2 = (String) this.third;
                // For this kind the leaked item sits in second and the scan item id sits in third,
                // matching the constructor's order of assignment.
                UILeakedItem uILeakedItem2 = (UILeakedItem) this.second;
                int i7 = IdtgLeakDetailsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgViewModel2, "$vm");
                Objects.requireNonNull(str2, "$scanItemId");
                // Undoes a fixed mark. It logs UndoFixed, then passes the scan item id and every
                // breach id of the item to addEmail.
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.breachUndoClicked, AppUtils.toBundle(new kotlin.Pair<>("Action", "UndoFixed")), false, 4);
                idtgViewModel2.addEmail(str2, uILeakedItem2.getIdList());
                return;
            case 3:
                IdtgLeaksFragment idtgLeaksFragment = (IdtgLeaksFragment) this.first;
                String str3 = (String) this.third;
                UILeakedItem uILeakedItem3 = (UILeakedItem) this.second;
                int i8 = IdtgLeaksFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgLeaksFragment, "this$0");
                Objects.requireNonNull(str3, "$scanItemId");
                Objects.requireNonNull(uILeakedItem3, "$item");
                // Undoes an ignore mark. It logs UndoIgnore first, then resets the item's ids in
                // the repository.
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.breachUndoClicked, AppUtils.toBundle(new kotlin.Pair<>("Action", "UndoIgnore")), false, 4);
                IdtgViewModel viewModel = idtgLeaksFragment.getViewModel();
                List<String> idList = uILeakedItem3.getIdList();
                Objects.requireNonNull(viewModel);
                Objects.requireNonNull(idList, "breachInfoIds");
                // Every id of the item goes back to BreachStatus.NEW within the given scan.
                viewModel.getRepository().updateBreachStatus(str3, idList, BreachStatus.NEW, false);
                return;
            case 4:
                IdtgLeaksFragment idtgLeaksFragment2 = (IdtgLeaksFragment) this.first;
                String str4 = (String) this.third;
                Dialog dialog = (Dialog) this.second;
                int i11 = IdtgLeaksFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgLeaksFragment2, "this$0");
                Objects.requireNonNull(str4, "$scanItemId");
                Objects.requireNonNull(dialog, "$this_run");
                IdtgViewModel viewModel2 = idtgLeaksFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                // Removes the whole scan from the repository. It then dismisses the dialog passed
                // in before leaving for home, so the dialog is closed before the fragment
                // navigates away.
                viewModel2.getRepository().removeScan(str4);
                dialog.dismiss();
                idtgLeaksFragment2.popBackToHome();
                return;
            case 5:
                // This constructor stores the NavController in second and the view model in first,
                // the reverse of the order kind 9 uses.
                NavController navController = (NavController) this.second;
                IdtgViewModel idtgViewModel3 = (IdtgViewModel) this.first;
                IdtgStartFragment idtgStartFragment = (IdtgStartFragment) this.third;
                int i10 = IdtgStartFragment.DEFAULT_FLAG;
                Objects.requireNonNull(navController, "$nav");
                Objects.requireNonNull(idtgViewModel3, "$idtgVm");
                Objects.requireNonNull(idtgStartFragment, "this$0");
                // If the start fragment is no longer the current destination, the click does
                // nothing. A tap that arrives after navigation has already left this screen is
                // therefore ignored.
                if (AppExtensionsKt.isCurrentDestination(navController, R.id.idtgStartFragment)) {
                    Integer d = idtgViewModel3.breachTotal.getValue();
                    // A null breach total ends the click with no action.
                    if (d != null) {
                        if (d.intValue() == 0) {
                            // With zero breaches, the map only ever holds "from". The bundle
                            // therefore gets from = AreaIdentity, email = null and autoScan =
                            // false, and the add-email screen opens.
                            HashMap hashMap = new HashMap();
                            hashMap.put("from", "AreaIdentity");
                            Bundle bundle = new Bundle();
                            if (hashMap.containsKey("from")) {
                                bundle.putString("from", (String) hashMap.get("from"));
                            }
                            if (hashMap.containsKey("email")) {
                                bundle.putString("email", (String) hashMap.get("email"));
                            } else {
                                bundle.putString("email", null);
                            }
                            if (hashMap.containsKey("autoScan")) {
                                bundle.putBoolean("autoScan", ((Boolean) hashMap.get("autoScan")).booleanValue());
                            } else {
                                bundle.putBoolean("autoScan", false);
                            }
                            navController.navigate(R.id.action_idtgStart_to_idtgAddEmail, bundle, null);
                        } else {
                            // Otherwise the first unselected email in the adapter's current list
                            // decides the target. If every item is selected, the loop ends and
                            // nothing happens.
                            Iterable<BreachItem> iterable = idtgStartFragment.emailAdapter.getCurrentList();
                            Objects.requireNonNull(iterable, "emailsAdapter.currentList");
                            // Opens the first item for which isSelected() is false
                            for (BreachItem breachItem : iterable) {
                                if (!breachItem.isSelected()) {
                                    // A verified email opens its leak review, keyed by its
                                    // emailId.
                                    if (breachItem.verified) {
                                        String emailId = breachItem.emailId;
                                        HashMap hashMap2 = new HashMap();
                                        if (emailId != null) {
                                            hashMap2.put("emailId", emailId);
                                            Bundle bundle2 = new Bundle();
                                            if (hashMap2.containsKey("emailId")) {
                                                bundle2.putString("emailId", (String) hashMap2.get("emailId"));
                                            }
                                            navController.navigate(R.id.action_idtgStartFragment_to_idtgReviewLeaksFragment, bundle2, null);
                                        } else {
                                            // A missing emailId throws IllegalArgumentException
                                            // instead of navigating with a null argument.
                                            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                                        }
                                    } else {
                                        // An unverified email is first copied into codeInput, and
                                        // then the verification screen opens for its emailId.
                                        idtgViewModel3.codeInput.set(breachItem.email);
                                        String emailId2 = breachItem.emailId;
                                        HashMap hashMap3 = new HashMap();
                                        if (emailId2 != null) {
                                            hashMap3.put("emailId", emailId2);
                                            Bundle bundle3 = new Bundle();
                                            if (hashMap3.containsKey("emailId")) {
                                                bundle3.putString("emailId", (String) hashMap3.get("emailId"));
                                            }
                                            navController.navigate(R.id.action_idtgStartFragment_to_idtgEmailVerificationFragment, bundle3, null);
                                        } else {
                                            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                                        }
                                    }
                                    // Returning here means only the first unselected item is ever
                                    // acted on.
                                    return;
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
                return;
            case 6:
                InstRemoveEmailDialogFragment instRemoveEmailDialogFragment = (InstRemoveEmailDialogFragment) this.first;
                InstViewModel instViewModel = (InstViewModel) this.second;
                String str5 = (String) this.third;
                AnalyticsTracker analyticsTracker4 = AnalyticsTracker.INSTANCE;
                // The remove click is logged before any other step.
                analyticsTracker4.trackEvent(AnalyticsEvents.Companion.getRemoveAccountPopUpRemoveClicked(), null, false);
                NavController findNavController = NavHostFragment.findNavController(instRemoveEmailDialogFragment);
                // The dialog's destination is popped before the removal starts.
                findNavController.popBackStack();
                // Removal of the username str5 runs as a coroutine in the InstViewModel's scope.
                // It is tied to the view model rather than to this dialog, and this method does
                // not wait for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(instViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RemoveUserNameCoroutineKt.removeUserName(instViewModel, str5, continuation));
                Context requireContext2 = instRemoveEmailDialogFragment.requireContext();
                SurveyAnswerLogger surveyAnswerLogger = SurveyAnswerLogger.INSTANCE;
                LayoutInflater from = LayoutInflater.from(requireContext2);
                // A why-remove survey layout is inflated with no parent and becomes the content of
                // a new bottom sheet.
                ScanBaseBinding scanBaseBinding = (ScanBaseBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.dialog_why_remove_account, null, false);
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext2);
                bottomSheetDialog.setContentView(scanBaseBinding.getRoot());
                // The sheet's action button gets a kind 7 listener whose callback is
                // SurveyAnswerLogger. Pressing it hands the typed text to the logger and closes
                // the sheet.
                scanBaseBinding.actionButton.setOnClickListener(new ActionClickListener(surveyAnswerLogger, scanBaseBinding, bottomSheetDialog));
                bottomSheetDialog.show();
                // The survey-shown event is logged only after show() has been called.
                analyticsTracker4.trackEvent(AnalyticsEvents.Companion.getWhyDoYouDeleteYourAccountSurveyShown(), null, false);
                return;
            case 7:
                // first holds a callback that takes one String. For sheets built in kind 6, this
                // callback is SurveyAnswerLogger.
                kotlin.jvm.functions.Function1<String, kotlin.Unit> function1 = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) this.first;
                ScanBaseBinding scanBaseBinding2 = (ScanBaseBinding) this.second;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog2 = (com.google.android.material.bottomsheet.BottomSheetDialog) this.third;
                // The callback receives the text typed in the sheet. It is called before the sheet
                // is dismissed.
                function1.invoke(scanBaseBinding2.messageText);
                bottomSheetDialog2.dismiss();
                return;
            case 8:
                FeedbackStartFragment feedbackStartFragment = (FeedbackStartFragment) this.first;
                Bundle bundle4 = (Bundle) this.second;
                SurveyType surveyType = (SurveyType) this.third;
                Objects.requireNonNull(feedbackStartFragment, "this$0");
                Objects.requireNonNull(bundle4, "$bundle");
                Objects.requireNonNull(surveyType, "$type");
                // The fragment's own NavController opens the feedback web view with the stored
                // bundle.
                NavController findNavController2 = NavHostFragment.findNavController(feedbackStartFragment);
                Objects.requireNonNull(findNavController2, "NavHostFragment.findNavController(this)");
                findNavController2.navigate(R.id.action_feedbackStart_to_feedbackWebView, bundle4, null);
                // Navigation always happens first. Only a FEEL_PROTECTED survey then resets its
                // survey state.
                if (surveyType == SurveyType.FEEL_PROTECTED) {
                    SurveyController scenarioJournal = feedbackStartFragment.scenarioJournal;
                    // scenarioJournal must be set before the click. If it is not,
                    // UninitializedPropertyAccessException is thrown after navigation has already
                    // happened, and the throw null after it is never reached.
                    if (scenarioJournal == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scenarioJournal");
                        throw null;
                    }
                    scenarioJournal.resetSurvey();
                    return;
                }
                return;
            case 9:
                NavController navController2 = (NavController) this.first;
                RecommendationFragment recommendationFragment = (RecommendationFragment) this.second;
                RecommendationFragment.AppStatusUI appStatusUI = (RecommendationFragment.AppStatusUI) this.third;
                Objects.requireNonNull(navController2, "$nav");
                Objects.requireNonNull(recommendationFragment, "this$0");
                Objects.requireNonNull(appStatusUI, "$appStatusIU");
                // As in kind 5, the click is dropped unless the main screen pager is the current
                // destination.
                if (AppExtensionsKt.isCurrentDestination(navController2, R.id.mainScreenPager)) {
                    // onBlockClicked is reported for every status before the branch-specific
                    // handling. Any status that matches none of the branches below gets only this
                    // call.
                    recommendationFragment.getAppStatusViewModel().onBlockClicked(appStatusUI.status);
                    AppStatus appStatus = appStatusUI.status;
                    if (appStatus instanceof AppStatus.NotFixedVirusesAvailableAppStatus) {
                        // A status with unfixed viruses opens the antivirus list and logs
                        // VirusFound.
                        navController2.navigate(R.id.action_dashboard_to_antivirusList, null, null);
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.criticalIssueBlockClicked, AppUtils.toBundle(new kotlin.Pair<>("CriticalIssueName", "VirusFound")), false, 4);
                    } else if (Objects.equals(appStatus, AppStatus.IdleAppStatus.INSTANCE)) {
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.criticalIssueBlockClicked, AppUtils.toBundle(new kotlin.Pair<>("CriticalIssueName", "BreachFound")), false, 4);
                        // When there is exactly one unverified email, the first breach item is
                        // observed once and ResultObserver does the navigation. A null count, or
                        // any other count, opens the identity start screen.
                        Integer d2 = recommendationFragment.getIdtgViewModel().unverifiedCount.getValue();
                        if (d2 == null || d2.intValue() != 1) {
                            navController2.navigate(R.id.action_dashboard_to_idtgStart, null, null);
                        } else {
                            LiveData<BreachItem> liveData = recommendationFragment.getIdtgViewModel().firstItem;
                            LifecycleOwner viewLifecycleOwner = recommendationFragment.getViewLifecycleOwner();
                            Objects.requireNonNull(viewLifecycleOwner, "viewLifecycleOwner");
                            AppExtensionsKt.observeOnce(liveData, viewLifecycleOwner, new ResultObserver(navController2, recommendationFragment));
                        }
                    } else if (appStatus instanceof AppStatus.TrialOverAppStatus) {
                        LicenseUiInfo d3 = recommendationFragment.settingsViewModel.getValue().uiInfo.getValue();
                        // With a partner license, an auto-login link for the home target is
                        // requested and DashboardObserver observes the result. When the license
                        // info is null or has no partner, the buy-now destination chosen for this
                        // context opens with its own nav options.
                        if (d3 != null && d3.hasPartner()) {
                            recommendationFragment.settingsViewModel.getValue().getAutoLoginLink(NavigationTarget.HOME).observe(recommendationFragment.getViewLifecycleOwner(), new DashboardObserver(recommendationFragment, 1));
                        } else {
                            Context requireContext3 = recommendationFragment.requireContext();
                            Objects.requireNonNull(requireContext3, "requireContext()");
                            navController2.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext3), null, BuyNowPricingFragment.createNavOptions());
                        }
                    } else if (appStatus instanceof AppStatus.CompleteSetupAppStatus) {
                        AnalyticsTracker analyticsTracker7 = AnalyticsTracker.INSTANCE;
                        kotlin.Pair<String, String> pair27 = AnalyticsEvents.checklistRecommendationClicked;
                        // The event carries a SplitVersion tag built from the block type of the
                        // complete-setup status.
                        kotlin.Pair[] pair2Arr = {new kotlin.Pair<>("SplitVersion", EventTrackerHelperKt.toVersionTag(((AppStatus.CompleteSetupAppStatus) appStatus).completeSetupBlockType))};
                        AnalyticsTracker.logEvent(analyticsTracker7, pair27, AppUtils.toBundle(pair2Arr), false, 4);
                        navController2.navigate(R.id.action_dashboard_to_checklist, null, null);
                    } else if (Objects.equals(appStatus, AppStatus.PausedAppStatus.INSTANCE)) {
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.getMacRecommendationClicked, null, false, 6);
                        // A paused status logs the desktop recommendation click and opens the
                        // get-desktop screen.
                        navController2.navigate(R.id.action_recommendation_ToGetDesktopFragment, null, null);
                    } else if (Objects.equals(appStatus, AppStatus.OfflineAppStatus.INSTANCE)) {
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.recommendedActionBlockClicked, AppUtils.toBundle(new kotlin.Pair<>("RecommendedActionName", "ScanAnotherEmail")), false, 4);
                        // As in kind 5, the map only ever holds "from", so the bundle is from =
                        // Checklist, email = null and autoScan = false.
                        HashMap hashMap4 = new HashMap();
                        hashMap4.put("from", "Checklist");
                        Bundle bundle5 = new Bundle();
                        if (hashMap4.containsKey("from")) {
                            bundle5.putString("from", (String) hashMap4.get("from"));
                        }
                        if (hashMap4.containsKey("email")) {
                            bundle5.putString("email", (String) hashMap4.get("email"));
                        } else {
                            bundle5.putString("email", null);
                        }
                        if (hashMap4.containsKey("autoScan")) {
                            bundle5.putBoolean("autoScan", ((Boolean) hashMap4.get("autoScan")).booleanValue());
                        } else {
                            bundle5.putBoolean("autoScan", false);
                        }
                        navController2.navigate(R.id.action_dashboard_to_idtgAddEmail, bundle5, null);
                    } else if (Objects.equals(appStatus, AppStatus.CleanAppStatus.INSTANCE)) {
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.recommendedActionBlockClicked, AppUtils.toBundle(new kotlin.Pair<>("RecommendedActionName", "WhatWeHaveDoneSoFar")), false, 4);
                        // Clean and Unknown log different action names, but both post 1 to the
                        // security view model's events. postValue delivers the value on the main
                        // thread.
                        recommendationFragment.securityViewModel.getValue().events.postValue(num);
                    } else if (Objects.equals(appStatus, AppStatus.UnknownAppStatus.INSTANCE)) {
                        AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.recommendedActionBlockClicked, AppUtils.toBundle(new kotlin.Pair<>("RecommendedActionName", "AllGood")), false, 4);
                        recommendationFragment.securityViewModel.getValue().events.postValue(num);
                    }
                }
                return;
            default:
                // Kind 10 closes a recommendation block. It reports the block click for the status
                // inside AppStatusUI, then logs the close event only when the separately stored
                // status is Paused.
                RecommendationFragment recommendationFragment2 = (RecommendationFragment) this.first;
                RecommendationFragment.AppStatusUI appStatusUI2 = (RecommendationFragment.AppStatusUI) this.second;
                AppStatus appStatus2 = (AppStatus) this.third;
                Objects.requireNonNull(recommendationFragment2, "this$0");
                Objects.requireNonNull(appStatusUI2, "$appStatusIU");
                recommendationFragment2.getAppStatusViewModel().onBlockClicked(appStatusUI2.status);
                if (Objects.equals(appStatus2, AppStatus.PausedAppStatus.INSTANCE)) {
                    AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.getMacRecommendationClosed, null, false, 6);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 10 keeps the status twice: once inside AppStatusUI and once as a plain AppStatus in
     * third.
     */
    public ActionClickListener(RecommendationFragment recommendationFragment, RecommendationFragment.AppStatusUI appStatusUI, AppStatus appStatus) {
        this.kind = 10;
        this.first = recommendationFragment;
        this.second = appStatusUI;
        this.third = appStatus;
    }

    public ActionClickListener(NavController navController, RecommendationFragment recommendationFragment, RecommendationFragment.AppStatusUI appStatusUI) {
        this.kind = 9;
        this.first = navController;
        this.second = recommendationFragment;
        this.third = appStatusUI;
    }

    /**
     * The NavController goes in second and the view model in first, and case 5 reads them from
     * those slots.
     */
    public ActionClickListener(NavController navController, IdtgViewModel idtgViewModel, IdtgStartFragment idtgStartFragment) {
        this.kind = 5;
        this.second = navController;
        this.first = idtgViewModel;
        this.third = idtgStartFragment;
    }

    public ActionClickListener(IdtgLeakDetailsFragment idtgLeakDetailsFragment, ChatViewModel chatViewModel, UILeakedItem uILeakedItem) {
        this.kind = 1;
        this.first = idtgLeakDetailsFragment;
        this.second = chatViewModel;
        this.third = uILeakedItem;
    }

    /**
     * The dialog goes in second and the scan item id in third, the layout case 4 expects.
     */
    public ActionClickListener(IdtgLeaksFragment idtgLeaksFragment, String str, Dialog dialog) {
        this.kind = 4;
        this.first = idtgLeaksFragment;
        this.third = str;
        this.second = dialog;
    }

    /**
     * The leaked item goes in second and the scan item id in third, as case 3 reads them.
     */
    public ActionClickListener(IdtgLeaksFragment idtgLeaksFragment, String str, UILeakedItem uILeakedItem) {
        this.kind = 3;
        this.first = idtgLeaksFragment;
        this.third = str;
        this.second = uILeakedItem;
    }

    public ActionClickListener(IdtgViewModel idtgViewModel, IdtgEmailVerificationFragment idtgEmailVerificationFragment, String str) {
        this.kind = 0;
        this.first = idtgViewModel;
        this.second = idtgEmailVerificationFragment;
        this.third = str;
    }

    /**
     * The leaked item goes in second and the scan item id in third, as case 2 reads them.
     */
    public ActionClickListener(IdtgViewModel idtgViewModel, String str, UILeakedItem uILeakedItem) {
        this.kind = 2;
        this.first = idtgViewModel;
        this.third = str;
        this.second = uILeakedItem;
    }

    public ActionClickListener(InstRemoveEmailDialogFragment instRemoveEmailDialogFragment, InstViewModel instViewModel, String str) {
        this.kind = 6;
        this.first = instRemoveEmailDialogFragment;
        this.second = instViewModel;
        this.third = str;
    }

    public ActionClickListener(FeedbackStartFragment feedbackStartFragment, Bundle bundle, SurveyType surveyType) {
        this.kind = 8;
        this.first = feedbackStartFragment;
        this.second = bundle;
        this.third = surveyType;
    }

    /**
     * Kind 6 calls this constructor for the survey sheet, passing the sheet's binding and the
     * dialog that must be dismissed.
     */
    public ActionClickListener(kotlin.jvm.functions.Function1<String, kotlin.Unit> function1, ScanBaseBinding scanBaseBinding, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.kind = 7;
        this.first = function1;
        this.second = scanBaseBinding;
        this.third = bottomSheetDialog;
    }
}
