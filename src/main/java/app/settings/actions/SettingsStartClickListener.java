package app.settings.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.auth.LoginSignupActivity;
import co.peldator.android.ui.settings.SettingsStartFragment;

import com.google.android.material.snackbar.Snackbar;

import coroutines.CoroutineBuilders;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.browsing.BrowsingViewModel;
import app.buy.BuyNowPricingFragment;
import app.chat.list.ChatViewModel;
import app.networking.NetworkingVM;
import bundles.AppUtils;

import tuples.Pair2;

import app.common.LogoutHandler;

import crash.CrashReporter;

import app.util2.AppUtilsKt;

import app.player.DialogBuilder;

import reflect.KProperty;

import checks.Preconditions;

import dispatchers.CoroutineDispatchers;

// kind selects which view of the settings start screen was clicked; kind 10 confirms the logout
public final class SettingsStartClickListener implements View.OnClickListener {

  public final SettingsStartFragment fragment;
  public final int kind;

  public SettingsStartClickListener(SettingsStartFragment fragment, int kind) {
    this.kind = kind;
    switch (this.kind) {
      default:
        this.fragment = fragment;
    }
  }

  @Override
  public final void onClick(View v) {
    // Kinds 0 to 10 each map to one view. Kind 10 is only created by kind 8 as the dialog's
    // confirm button. Kind 11 and above, and negatives, fall to the chat default.
    switch (this.kind) {
      case 0:
        SettingsStartFragment fragment = this.fragment;
        KProperty[] delegatedProperties = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Preconditions.checkExpressionValue((Object) navController, "NavHostFragment.findNavController(this)");
        navController.navigate(R.id.action_settingsStartFragment_to_checklist, null, null);
        return;
      case 1:
        SettingsStartFragment fragment2 = this.fragment;
        KProperty[] delegatedProperties2 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment2, "this$0");
        CrashReporter crashReporter = CrashReporter.getInstance();
        String feedbackText = fragment2.getBinding().feedbackText;
        // A null feedback text is sent as "", so setUserId always gets a non-null value.
        crashReporter.setUserId(feedbackText == null ? "" : feedbackText);
        // The exception is recorded before the log upload is launched, so it is already queued
        // when SendFeedbackLogsAction starts.
        CrashReporter.getInstance().recordException(new Exception("logs exceptions"));
        // Duration -1 is Snackbar.LENGTH_SHORT. The message is shown at once, before the upload
        // has run.
        Snackbar.make(fragment2.getBinding().root, (CharSequence) "Thx for you feedback", -1).m();
        // Launched in the global scope, so the upload is not tied to this fragment's lifecycle.
        // Mask 3 leaves context and start at their defaults.
        CoroutineBuilders.launch$default(
            CoroutineDispatchers.globalScope, null, null,
            new SendFeedbackLogsAction(fragment2, null), 3, null);
        return;
      case 2:
        SettingsStartFragment fragment3 = this.fragment;
        KProperty[] delegatedProperties3 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment3, "this$0");
        NavController navController2 = NavHostFragment.findNavController(fragment3);
        Preconditions.checkExpressionValue((Object) navController2, "NavHostFragment.findNavController(this)");
        navController2.f();
        return;
      case 3:
        SettingsStartFragment fragment4 = this.fragment;
        KProperty[] delegatedProperties4 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment4, "this$0");
        AnalyticsEvents.Companion eventsCompanion = AnalyticsEvents.companion;
        // Mask 6 sets bits 1 and 2, so the null and false are ignored and those two parameters
        // keep their defaults. The same mask is used for every event in this listener.
        AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE,
                                            AnalyticsEvents.settingsMyAccountClicked, null, false, 6);
        // LoginAction runs in the fragment's lifecycle scope, after the event has been tracked.
        CoroutineBuilders.launch$default(
            AppUtilsKt.getLifecycleScope(fragment4), null,
            null, new LoginAction(fragment4, null), 3, null);
        return;
      case 4:
        SettingsStartFragment fragment5 = this.fragment;
        KProperty[] delegatedProperties5 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment5, "this$0");
        AnalyticsEvents.Companion eventsCompanion2 = AnalyticsEvents.companion;
        AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE,
                                            AnalyticsEvents.settingsImproveAppClicked, null, false, 6);
        NavController navController3 = NavHostFragment.findNavController(fragment5);
        Preconditions.checkExpressionValue((Object) navController3, "NavHostFragment.findNavController(this)");
        navController3.navigate(R.id.action_settingsStartFragment_to_settingsImprove, null, null);
        return;
      case 5:
        SettingsStartFragment fragment6 = this.fragment;
        KProperty[] delegatedProperties6 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment6, "this$0");
        NavController navController4 = NavHostFragment.findNavController(fragment6);
        Preconditions.checkExpressionValue((Object) navController4, "NavHostFragment.findNavController(this)");
        navController4.navigate(R.id.action_settingsStartFragment_to_settingsLegalInfo, null, null);
        return;
      case 6:
        SettingsStartFragment fragment7 = this.fragment;
        KProperty[] delegatedProperties7 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment7, "this$0");
        AnalyticsEvents.Companion eventsCompanion3 = AnalyticsEvents.companion;
        AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE,
                                            AnalyticsEvents.settingsGetAppForMacClicked, null, false, 6);
        NavController navController5 = NavHostFragment.findNavController(fragment7);
        Preconditions.checkExpressionValue((Object) navController5, "NavHostFragment.findNavController(this)");
        navController5.navigate(R.id.action_settingsStartFragment_to_settingsGetDesktop, null, null);
        return;
      case 7:
        SettingsStartFragment fragment8 = this.fragment;
        KProperty[] delegatedProperties8 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment8, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "https://links.vendor.example/invite");
        intent.setType("text/plain");
        // A null title leaves the chooser with the platform's default heading. The shared text is
        // plain text of type text/plain.
        fragment8.startActivity(Intent.createChooser(intent, (CharSequence) null));
        return;
      case 8:
        SettingsStartFragment fragment9 = this.fragment;
        KProperty[] delegatedProperties9 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment9, "this$0");
        AnalyticsEvents.Companion eventsCompanion4 = AnalyticsEvents.companion;
        AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE,
                                            AnalyticsEvents.settingsLogOutClicked, null, false, 6);
        // getContext returns null when the fragment is detached. In that case nothing is shown,
        // but the event above has already been tracked.
        Context requireContext = fragment9.getContext();
        if (requireContext != null) {
          DialogBuilder dialogBuilder = new DialogBuilder(requireContext);
          dialogBuilder.titleView.setText(R.string.settings_logout_dialog_title);
          dialogBuilder.setSubtitle(R.string.settings_logout_dialog_sub_title);
          // The confirm button gets a new kind-10 listener on the same fragment, so logout runs
          // only after confirmation.
          dialogBuilder.setTopButton(R.string.settings_logout_dialog_positive_button,
                                     new SettingsStartClickListener(fragment9, 10));
          // A null listener gives the cancel button no action beyond the dialog's own handling.
          dialogBuilder.setBottomButton(R.string.settings_logout_dialog_negative_button, null);
          dialogBuilder.dialog.show();
          return;
        }
        return;
      case 9:
        SettingsStartFragment fragment10 = this.fragment;
        KProperty[] delegatedProperties10 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment10, "this$0");
        NavController navController6 = NavHostFragment.findNavController(fragment10);
        Preconditions.checkExpressionValue((Object) navController6, "NavHostFragment.findNavController(this)");
        // requireContext throws IllegalStateException when the fragment is detached. This happens
        // before navigate is called.
        Context requireContext2 = fragment10.requireContext();
        Preconditions.checkNotNullExpressionValue((Object) requireContext2, "requireContext()");
        // The destination id depends on the context. The bundle carries "From" with the value
        // "Settings" for the pricing screen.
        navController6.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext2),
                                AppUtils.toBundle(new Pair2<>("From", "Settings")), BuyNowPricingFragment.createNavOptions());
        return;
      case 10:
        SettingsStartFragment fragment11 = this.fragment;
        KProperty[] delegatedProperties11 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment11, "this$0");
        ((BrowsingViewModel) fragment11.profileViewModel.getValue()).disconnectSafeWeb();
        ((NetworkingVM) fragment11.settingsViewModel.getValue()).disableSecureWifi(true);
        LogoutHandler logOutHandler = fragment11.logOutHandler;
        if (logOutHandler == null) {
          Preconditions.throwUninitializedProperty("logOutHandler");
          throw null;
        }
        // Data is cleared before the login screen starts, so that screen opens with cleared data.
        logOutHandler.onClearAllData();
        FragmentActivity activity = fragment11.getActivity();
        // Without an attached activity, data is still cleared but the login screen is not started.
        if (activity != null) {
          LoginSignupActivity.Companion.start(activity, null);
          return;
        }
        return;
      default:
        SettingsStartFragment fragment12 = this.fragment;
        KProperty[] delegatedProperties12 = SettingsStartFragment.delegatedProperties;
        Preconditions.checkParameter((Object) fragment12, "this$0");
        ChatViewModel chatViewModel = (ChatViewModel) fragment12.subscriptionViewModel.getValue();
        String string = fragment12.getString(R.string.chat_preset_message_billing_problem);
        Preconditions.checkNotNullExpressionValue((Object) string, "getString(R.string.chat_preset_message_billing_problem)");
        // Mask 2 sets bit 1, so the false is ignored and the flag parameter keeps its default.
        // Only the preset billing message is applied.
        ChatViewModel.updateMessageWithDefaults$default(chatViewModel, string, false,
                                                        2);
        return;
    }
  }
}
