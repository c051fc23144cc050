/*
 * Turns a click on any of many screens into one small action, chosen by a number fixed at
 * construction: navigating, popping the back stack, sending analytics events, starting a scan,
 * expanding text or driving a web-page flow. Each constructor stores its argument as the target
 * and sets the case number, and onClick casts the target back to that type before acting. Many
 * cases send an analytics event through AnalyticsTracker next to the navigation or view-model
 * call. A handler holds one target and never changes it, so each clickable view gets its own
 * instance.
 */
package app.auth.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.View;
import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import antivirus.scan.AntivirusScanFragmentArgs;
import app.buy.BuyNowPricingFragment;
import app.chat.list.ChatPromoViewModel;
import app.chat.list.ChatViewModel;
import app.databinding.ExpandableTextBinding;
import app.player.ExpandableCollapseListener;
import app.player.ExpandableHeightAnimatorListener;
import license.LicenseVm;
import spyware.scan.ScanProgress;
import spyware.scan.SpyScanResult;
import spyware.scan.ScanState;
import co.peldator.android.R;
import co.peldator.android.ui.auth.login.v3.LoginEmailPassFragment;
import co.peldator.android.ui.chat.ChatAgentProfileFragment;
import co.peldator.android.ui.chat.ChatFragment;
import co.peldator.android.ui.dashboard.QuickActionsFragment;
import co.peldator.android.ui.dashboard.browsing.alert.BrowsingVpnConnectedFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanFragment;
import co.peldator.android.ui.dashboard.device.spyware.list.SpywareListFragment;
import co.peldator.android.ui.dashboard.device.spyware.scan.SpywareScanProcessFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgEmailVerificationFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgRemoveEmailDialogFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;
import co.peldator.android.ui.dashboard.identity.inst.AddAccountSurveyDoneFragment;
import co.peldator.android.ui.dashboard.identity.inst.AddAccountSurveyFragment;
import co.peldator.android.ui.dashboard.identity.inst.InstActivityDisabledFragment;
import co.peldator.android.ui.dashboard.identity.inst.InstFlowState;
import co.peldator.android.ui.dashboard.identity.inst.InstProtectionFragment;
import co.peldator.android.ui.dashboard.identity.inst.InstRemoveEmailDialogFragment;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.Inst2FAEnabledFragment;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.InstEnable2FAFragment;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.TwoFactorViewModel;
import validation.PhoneInputValidator;
import co.peldator.android.ui.dashboard.turnoff.TurnOffSurveyFragment;
import co.peldator.android.ui.feedback.FeedbackStartFragment;
import co.peldator.android.ui.recommendation.checklist.ChecklistFragment;
import co.peldator.android.ui.settings.SettingsGetDesktop;
import co.peldator.android.ui.settings.SettingsThirdPartyFragment;
import co.peldator.android.ui.utils.ExpandableTextView;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Click listener shared by many screens; {@code kind} selects which action runs on {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Case number read by onClick; every constructor sets it to a value from 0 to 28 that matches
     * its parameter type, and it is final, so it cannot change later.
     */
    public final int kind;
    /**
     * The screen, view model, binding or callback the action works on; onClick casts it to the
     * type implied by kind, so the two fields must always agree.
     */
    public final Object target;

    /**
     * Java picks the constructor from the argument's static type, and that choice sets the case
     * number.
     */
    public ClickHandler(LoginEmailPassFragment fragment) { kind = 0; target = fragment; }
    public ClickHandler(ChatAgentProfileFragment fragment) { kind = 1; target = fragment; }
    public ClickHandler(ChatFragment fragment) { kind = 2; target = fragment; }
    public ClickHandler(ChatViewModel vm) { kind = 3; target = vm; }
    public ClickHandler(ChatPromoViewModel promoViewModel) { kind = 4; target = promoViewModel; }
    public ClickHandler(QuickActionsFragment f) { kind = 5; target = f; }
    public ClickHandler(BrowsingVpnConnectedFragment f) { kind = 6; target = f; }
    public ClickHandler(AntivirusScanFragment f) { kind = 7; target = f; }
    public ClickHandler(SpywareListFragment f) { kind = 8; target = f; }
    public ClickHandler(SpywareScanProcessFragment f) { kind = 9; target = f; }
    public ClickHandler(IdtgAddEmailFragment f) { kind = 10; target = f; }
    public ClickHandler(IdtgEmailVerificationFragment f) { kind = 11; target = f; }
    /**
     * A callback target that onClick invokes with false; a null callback is allowed and makes the
     * click do nothing.
     */
    public ClickHandler(kotlin.jvm.functions.Function1 cb) { kind = 12; target = cb; }
    public ClickHandler(ExpandableTextBinding b) { kind = 13; target = b; }
    public ClickHandler(IdtgLeaksFragment f) { kind = 14; target = f; }
    public ClickHandler(IdtgRemoveEmailDialogFragment f) { kind = 15; target = f; }
    public ClickHandler(IdtgStartFragment f) { kind = 16; target = f; }
    public ClickHandler(AddAccountSurveyDoneFragment f) { kind = 17; target = f; }
    public ClickHandler(AddAccountSurveyFragment f) { kind = 18; target = f; }
    public ClickHandler(InstActivityDisabledFragment f) { kind = 19; target = f; }
    public ClickHandler(InstProtectionFragment f) { kind = 20; target = f; }
    public ClickHandler(InstRemoveEmailDialogFragment f) { kind = 21; target = f; }
    public ClickHandler(Inst2FAEnabledFragment f) { kind = 22; target = f; }
    public ClickHandler(InstEnable2FAFragment f) { kind = 23; target = f; }
    public ClickHandler(TurnOffSurveyFragment f) { kind = 24; target = f; }
    public ClickHandler(FeedbackStartFragment f) { kind = 25; target = f; }
    public ClickHandler(ChecklistFragment f) { kind = 26; target = f; }
    public ClickHandler(SettingsGetDesktop f) { kind = 27; target = f; }
    public ClickHandler(SettingsThirdPartyFragment f) { kind = 28; target = f; }

    /**
     * Runs exactly one case and returns; no case falls through to the next, and none reads the
     * clicked view except cases 13 and 20, which hide it.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The navigation happens before the forgot-password event is tracked, so an exception
            // thrown by navigate skips the event.
            case 0: {
                LoginEmailPassFragment fragment = (LoginEmailPassFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigate(R.id.action_login_to_forgotPass, null, null);
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getForgotPassClicked(), null, false);
                return;
            }
            // Pops destinations until the chat destination is on top, keeping that destination
            // because the inclusive flag is false.
            case 1: {
                ChatAgentProfileFragment fragment = (ChatAgentProfileFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.popBackStack(R.id.chatFragment, false);
                return;
            }
            case 2: {
                ChatFragment fragment = (ChatFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigate(R.id.action_chat_to_chatAgent, null, null);
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAgentProfileButtonClicked(), null, false);
                return;
            }
            case 3: {
                ChatViewModel vm = (ChatViewModel) target;
                // postValue passes the value to observers on the main thread later instead of
                // setting it at once, so it can be called from any thread.
                vm.expandedEvent.postValue(4);
                return;
            }
            case 4: {
                ChatPromoViewModel promoViewModel = (ChatPromoViewModel) target;
                promoViewModel.fadeOutOverlay();
                return;
            }
            case 5: {
                // Objects.equals tolerates a null value, so an unset or false expiry flag makes
                // the click do nothing; only an explicit TRUE opens the pricing screen.
                QuickActionsFragment fragment = (QuickActionsFragment) target;
                if (Objects.equals(fragment.getVpnViewModel().isExpired.getValue(), Boolean.TRUE)) {
                    NavController navigate = NavHostFragment.findNavController(fragment);
                    Context requireContext = fragment.requireContext();
                    // The destination id is worked out from the context, and the bundle tags the
                    // pricing screen with From=Dashboard.
                    navigate.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext), app.util.AppUtils.toBundle(new kotlin.Pair<>("From", "Dashboard")), BuyNowPricingFragment.createNavOptions());
                    return;
                }
                return;
            }
            case 6: {
                BrowsingVpnConnectedFragment fragment = (BrowsingVpnConnectedFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.popBackStack();
                return;
            }
            case 7: {
                AntivirusScanFragment fragment = (AntivirusScanFragment) target;
                // The event is sent before the permission check, so it is recorded on every click,
                // including clicks that only lead to the permission dialog.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.scanForVirusesClicked, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("From", fragment.getArgs().getFrom())), false);
                Context requireContext = fragment.requireContext();
                boolean permissionsGranted;
                // From API 30 on, access is granted only through the all-files manager grant;
                // older versions instead need both the read and the write storage permissions.
                if (Build.VERSION.SDK_INT >= 30) {
                    permissionsGranted = Environment.isExternalStorageManager();
                } else {
                    // A result of 0 is PERMISSION_GRANTED; if either permission is missing, the
                    // result is false.
                    permissionsGranted = ContextCompat.checkSelfPermission(requireContext, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(requireContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                }
                if (permissionsGranted) {
                    // The scan is started on the view model before moving to the progress screen,
                    // so that screen finds a scan already running.
                    fragment.getViewModel().startScanAll();
                    NavController navigate = NavHostFragment.findNavController(fragment);
                    navigate.navigate(R.id.action_scanStart_to_scanProcess, null, null);
                    return;
                }
                fragment.showStoragePermissionDialog();
                return;
            }
            case 8: {
                SpywareListFragment fragment = (SpywareListFragment) target;
                fragment.navigateToMainScreen();
                return;
            }
            case 9: {
                SpywareScanProcessFragment fragment = (SpywareScanProcessFragment) target;
                // The click acts only on a finished result: infected results go to the virus list,
                // and clean results return to the main screen.
                ScanState scanState = fragment.getViewModel().state.getValue();
                if (scanState instanceof SpyScanResult) {
                    if (((SpyScanResult) scanState).getHasInfected()) {
                        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSpywareResultBadShownFixNowClicked(), null, false);
                        NavController navigate = NavHostFragment.findNavController(fragment);
                        navigate.navigate(R.id.action_spyScanResult_to_virusList, null, null);
                        return;
                    }
                    fragment.navigateToMainScreen();
                    return;
                }
                // Any state that is not a SpyScanResult, including a scan still in progress, makes
                // the click do nothing.
                boolean inProgress = scanState instanceof ScanProgress;
                return;
            }
            case 10: {
                // Cases 10, 11, 15, 16, 27 and the default case all just navigate up from their
                // screen.
                IdtgAddEmailFragment fragment = (IdtgAddEmailFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigateUp();
                return;
            }
            case 11: {
                IdtgEmailVerificationFragment fragment = (IdtgEmailVerificationFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigateUp();
                return;
            }
            case 12: {
                kotlin.jvm.functions.Function1 cb = (kotlin.jvm.functions.Function1) target;
                // The null check covers a callback that was null when the handler was created.
                if (cb != null) {
                    cb.invoke(Boolean.FALSE);
                }
                return;
            }
            case 13: {
                ExpandableTextBinding binding = (ExpandableTextBinding) target;
                // Visibility 4 is INVISIBLE: the clicked view keeps its layout space, and it is
                // hidden even when the guard below returns early.
                view.setVisibility(4);
                ExpandableTextView bodyView = binding.descriptionText;
                // Nothing expands while an animation is running, when the text is already
                // expanded, or when collapsedLines is negative.
                if (bodyView.animating || bodyView.expanded || bodyView.collapsedLines < 0) {
                    return;
                }
                // Listeners are told about the change before any measuring or animating starts.
                for (ExpandableTextView.Listener listener : bodyView.listeners) {
                    listener.onStateChange(bodyView);
                }
                // Measure the collapsed height, then the full height, and animate between them.
                bodyView.measure(View.MeasureSpec.makeMeasureSpec(bodyView.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                // This must be read before setMaxLines below, which lifts the line limit;
                // measuring afterwards would record the full height as the collapsed height.
                bodyView.collapsedHeight = bodyView.getMeasuredHeight();
                // Setting expanded now makes any further click return at the guard above while the
                // animation runs.
                bodyView.expanded = true;
                bodyView.setMaxLines(Integer.MAX_VALUE);
                bodyView.measure(View.MeasureSpec.makeMeasureSpec(bodyView.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                int otherHeight = bodyView.getMeasuredHeight();
                // The animation goes from the collapsed height to the full height; for example, 60
                // px collapsed and 200 px full makes the update listener apply heights from 60 up
                // to 200 over animationDuration.
                ValueAnimator animator = ValueAnimator.ofInt(bodyView.collapsedHeight, otherHeight);
                animator.addUpdateListener(new ExpandableHeightAnimatorListener(bodyView));
                animator.addListener(new ExpandableCollapseListener(bodyView));
                animator.setInterpolator(bodyView.expandInterpolator);
                animator.setDuration(bodyView.animationDuration).start();
                return;
            }
            case 14: {
                IdtgLeaksFragment fragment = (IdtgLeaksFragment) target;
                fragment.popBackToHome();
                return;
            }
            case 15: {
                IdtgRemoveEmailDialogFragment fragment = (IdtgRemoveEmailDialogFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigateUp();
                return;
            }
            case 16: {
                IdtgStartFragment fragment = (IdtgStartFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigateUp();
                return;
            }
            case 17: {
                AddAccountSurveyDoneFragment fragment = (AddAccountSurveyDoneFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                // Pops only the top destination, unlike case 1, which pops down to a named
                // destination.
                navigate.popBackStack();
                return;
            }
            case 18: {
                AddAccountSurveyFragment fragment = (AddAccountSurveyFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                // Navigation happens first; the survey answers are still read from the fragment's
                // items afterwards to build the event.
                navigate.navigate(R.id.action_add_survey_to_survey_done, null, null);
                // Titles of the selected accounts, except "Other".
                ArrayList<AddAccountSurveyFragment.AccountItemUiData> selectedItems = new ArrayList<>();
                for (Object o : fragment.items) {
                    AddAccountSurveyFragment.AccountItemUiData item = (AddAccountSurveyFragment.AccountItemUiData) o;
                    // The "Other" entry is left out here because it is reported on its own with
                    // its free text.
                    if (item.getSelected() && !Objects.equals(item.getTitle(), "Other")) {
                        selectedItems.add(item);
                    }
                }
                ArrayList<String> titles = new ArrayList<>(selectedItems.size());
                for (AddAccountSurveyFragment.AccountItemUiData item : selectedItems) {
                    titles.add(item.getTitle());
                }
                // Example: items A (selected), B (not selected) and Other (selected, text "x")
                // give "A" here and "x" below; if nothing is selected the joined string is empty.
                String data2 = String.join(",", titles);
                AddAccountSurveyFragment.AccountItemUiData otherItem = null;
                for (Object o : fragment.items) {
                    AddAccountSurveyFragment.AccountItemUiData item = (AddAccountSurveyFragment.AccountItemUiData) o;
                    if (Objects.equals(item.getTitle(), "Other") && item.getSelected()) {
                        otherItem = item;
                        break;
                    }
                }
                // When "Other" is not selected, an empty string is sent, so the key is always
                // present in the event.
                String otherText = otherItem != null ? otherItem.getOtherText() : "";
                Bundle answers = new Bundle();
                answers.putString("AccountsMarked", data2);
                answers.putString("Other", otherText);
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAddAccountSurveySubmitClicked(), answers, false);
                return;
            }
            case 19: {
                InstActivityDisabledFragment fragment = (InstActivityDisabledFragment) target;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getStatusHidenScreenDoneClicked(), null, false);
                fragment.navigateBack();
                return;
            }
            case 20: {
                InstProtectionFragment fragment = (InstProtectionFragment) target;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getHideActivityStatusClicked(), null, false);
                // The flow state is set before the page is opened and the script is run, so it
                // already holds this step when the page work begins.
                fragment.flowState = InstFlowState.WAITING_FOR_RESULT_ACTIVITY_STATUS;
                fragment.openPage(fragment.baseUrl, fragment.activityStatusUrl, fragment.activityStatusScript);
                fragment.evaluateJs(fragment.getWebView(), "window.getSettings('android', {showActivityStatus: false});");
                // Visibility 8 is GONE: the button is removed from the layout after it starts the
                // flow.
                view.setVisibility(8);
                return;
            }
            case 21: {
                InstRemoveEmailDialogFragment fragment = (InstRemoveEmailDialogFragment) target;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getRemoveAccountPopUpCancelClicked(), null, false);
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.popBackStack();
                return;
            }
            case 22: {
                Inst2FAEnabledFragment fragment = (Inst2FAEnabledFragment) target;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getGreatYouProtectInstagramLoginScreenDoneClicked(), null, false);
                fragment.navigateBackToMain();
                return;
            }
            case 23: {
                InstEnable2FAFragment fragment = (InstEnable2FAFragment) target;
                TwoFactorViewModel.TwoFactorState value = fragment.getViewModel().state.getValue();
                // Only the phone-number and code-entry states act on the click; in every other
                // state the click does nothing.
                switch (value) {
                    case PHONE_NUMBER: {
                        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAddPhoneNumberScreenNextClicked(), null, false);
                        PhoneInputValidator repository = fragment.getViewModel().repository;
                        // If the number is valid, the state moves to progress and the number is
                        // copied to the fragment; if not, an error balloon is shown next to the
                        // phone field.
                        if (repository.isValid(repository.getPhoneNumber())) {
                            fragment.getViewModel().setState(TwoFactorViewModel.TwoFactorState.PHONE_NUMBER_PROGRESS);
                            fragment.phoneNumber = fragment.getViewModel().phoneNumber.getValue();
                            fragment.flowState = InstFlowState.VERIFY_PHONE;
                            fragment.openPage(fragment.baseUrl, fragment.phoneUrl, fragment.phoneScript);
                            // JSONObject.quote turns the number into a JavaScript string literal
                            // with quotes and escapes; for example, +15550100 becomes "+15550100"
                            // inside the object literal.
                            fragment.evaluateJs(fragment.getWebView(), "window.getSettings('android', {twoFA: true, phoneNumber: " + JSONObject.quote(fragment.phoneNumber) + "});");
                            return;
                        }
                        String string = fragment.getString(R.string.inst_2fa_enable_phone_number_error);
                        TextInputLayout textInputLayout = fragment.getBind().editPhoneNumber;
                        fragment.showBalloon(string, textInputLayout);
                        return;
                    }
                    case VERIFICATION_CODE: {
                        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getEnterCodeScreenNextClicked(), null, false);
                        boolean ok;
                        // Only the length is checked: "123456" moves on to sending the code, while
                        // "12345" or "1234567" shows the error balloon.
                        if (fragment.getViewModel().verificationCode.getValue().length() == 6) {
                            ok = true;
                        } else {
                            ok = false;
                        }
                        if (ok) {
                            fragment.getViewModel().setState(TwoFactorViewModel.TwoFactorState.VERIFICATION_CODE_PROGRESS);
                            String code = fragment.getViewModel().verificationCode.getValue();
                            fragment.flowState = InstFlowState.WAITING_FOR_FA_RESULT;
                            fragment.openPage(fragment.baseUrl, fragment.codeUrl, fragment.codeScript);
                            // The code is quoted the same way as the phone number before it is put
                            // into the script.
                            fragment.evaluateJs(fragment.getWebView(), "window.setVerificationCode(" + JSONObject.quote(code) + ");");
                            return;
                        }
                        String string = fragment.getString(R.string.inst_2fa_enable_code_error);
                        AppCompatEditText appCompatEditText = fragment.getBind().verificationInput;
                        fragment.showBalloon(string, appCompatEditText);
                        return;
                    }
                    default:
                        break;
                }
                return;
            }
            case 24: {
                TurnOffSurveyFragment fragment = (TurnOffSurveyFragment) target;
                // With no button checked, the id is -1, no case matches and SelectedVariant is
                // sent as an empty string.
                int checkedRadioButtonId = fragment.getBind().radioGroup.getCheckedRadioButtonId();
                String selectedVariant = "";
                switch (checkedRadioButtonId) {
                    case R.id.radio_btn_1:
                        selectedVariant = "I dont need it now";
                        break;
                    case R.id.radio_btn_2:
                        selectedVariant = "Low internet speed";
                        break;
                    case R.id.radio_btn_3:
                        selectedVariant = "It doesnt work";
                        break;
                    case R.id.radio_btn_4:
                        selectedVariant = "Other";
                        break;
                    default:
                        break;
                }
                Bundle bundle = app.util.AppUtils.toBundle(new kotlin.Pair<>("SelectedVariant", selectedVariant));
                Editable text = fragment.getBind().editText.getText();
                String otherDescription = text != null ? text.toString() : null;
                // The free-text description is only sent for the "Other" variant.
                if (otherDescription != null && !kotlin.text.StringsKt.isBlank(otherDescription) && checkedRadioButtonId == R.id.radio_btn_4) {
                    bundle.putString("VariantDescription", otherDescription);
                }
                // The event is sent before the pop, so it is recorded while the survey screen is
                // still on the stack.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getVpnSurveySubmitClicked(), bundle, false);
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.popBackStack();
                return;
            }
            case 25: {
                FeedbackStartFragment fragment = (FeedbackStartFragment) target;
                // This ends the whole hosting activity instead of moving within the navigation
                // graph.
                fragment.requireActivity().finish();
                return;
            }
            case 26: {
                ChecklistFragment fragment = (ChecklistFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.popBackStack();
                return;
            }
            case 27: {
                SettingsGetDesktop fragment = (SettingsGetDesktop) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigateUp();
                return;
            }
            // Only kind 28 reaches this branch, since the constructors assign no other value
            // outside the cases above.
            default: {
                SettingsThirdPartyFragment fragment = (SettingsThirdPartyFragment) target;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigateUp();
                return;
            }
        }
    }
}
