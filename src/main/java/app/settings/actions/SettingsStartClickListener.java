/*
 * Handles every clickable view of the settings start screen through one class, with the kind fixed
 * at construction choosing the branch in onClick. Most branches navigate through the fragment's
 * NavController, several of them after tracking an analytics event. Others share an invite link,
 * report logs through Crashlytics and a global-scope coroutine, or start a lifecycle-scoped
 * coroutine for the account link. Kind 8 only opens a confirmation dialog whose confirm button is
 * a new listener of kind 10, so logging out takes two clicks.
 */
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.browsing.BrowsingViewModel;
import app.buy.BuyNowPricingFragment;
import app.chat.list.ChatViewModel;
import app.networking.NetworkingVM;
import app.util.AppUtils;

import kotlin.Pair;

import app.common.LogoutHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util2.AppUtilsKt;

import app.player.DialogBuilder;

import java.util.Objects;

// kind selects which view of the settings start screen was clicked; kind 10 confirms the logout
public final class SettingsStartClickListener implements View.OnClickListener {

  public final SettingsStartFragment fragment;
  public final int kind;

  public SettingsStartClickListener(SettingsStartFragment fragment, int kind) {
    this.kind = kind;
    // The switch has only a default branch, so every kind stores the fragment in the same way.
    switch (this.kind) {
      default:
        this.fragment = fragment;
    }
  }

  @Override
  public final void onClick(View v) {
    // Kinds 0 to 10 are matched explicitly. The default branch handles 11, larger values and
    // negative kinds.
    switch (this.kind) {
      case 0:
        SettingsStartFragment fragment = this.fragment;
        Objects.requireNonNull(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(navController, "NavHostFragment.findNavController(this)");
        // Unlike kinds 4 and 6, this navigation is not preceded by an analytics event.
        navController.navigate(R.id.action_settingsStartFragment_to_checklist, null, null);
        return;
      case 1:
        SettingsStartFragment fragment2 = this.fragment;
        Objects.requireNonNull(fragment2, "this$0");
        FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
        // The binding's subtitle, which SettingsStartObserver kind 0 sets to the profile email,
        // becomes the Crashlytics user ID. A null subtitle is replaced by an empty string.
        String feedbackText = fragment2.getBinding().getSubtitle();
        crashReporter.setUserId(feedbackText == null ? "" : feedbackText);
        // Recorded after setUserId, so the recorded exception is reported with the ID set just
        // above.
        FirebaseCrashlytics.getInstance().recordException(new Exception("logs exceptions"));
        // Duration -1 is Snackbar.LENGTH_SHORT. The message is shown before the upload coroutine
        // is launched, not after it finishes.
        Snackbar.make(fragment2.getBinding().getRoot(), (CharSequence) "Thx for you feedback", -1).show();
        // Launched in the global scope, so the upload is not tied to this fragment's lifecycle.
        BuildersKt.launch(
            GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new ShareLogsAction(fragment2).invoke(scope, continuation));
        return;
      case 2:
        SettingsStartFragment fragment3 = this.fragment;
        Objects.requireNonNull(fragment3, "this$0");
        NavController navController2 = NavHostFragment.findNavController(fragment3);
        Objects.requireNonNull(navController2, "NavHostFragment.findNavController(this)");
        navController2.navigateUp();
        return;
      case 3:
        SettingsStartFragment fragment4 = this.fragment;
        Objects.requireNonNull(fragment4, "this$0");
        // Tracked synchronously on the click, before the lifecycle-scoped coroutine is even
        // created.
        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSettingsMyAccountClicked());
        // The auto-login link is asked for in the fragment's lifecycle scope, after the event has
        // been tracked.
        BuildersKt.launch(
            AppUtilsKt.getLifecycleScope(fragment4), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, (scope, continuation) -> new ObserveHomeStateAction(fragment4).invoke(scope, continuation));
        return;
      case 4:
        SettingsStartFragment fragment5 = this.fragment;
        Objects.requireNonNull(fragment5, "this$0");
        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSettingsImproveAppClicked());
        NavController navController3 = NavHostFragment.findNavController(fragment5);
        Objects.requireNonNull(navController3, "NavHostFragment.findNavController(this)");
        navController3.navigate(R.id.action_settingsStartFragment_to_settingsImprove, null, null);
        return;
      case 5:
        SettingsStartFragment fragment6 = this.fragment;
        Objects.requireNonNull(fragment6, "this$0");
        NavController navController4 = NavHostFragment.findNavController(fragment6);
        Objects.requireNonNull(navController4, "NavHostFragment.findNavController(this)");
        navController4.navigate(R.id.action_settingsStartFragment_to_settingsLegalInfo, null, null);
        return;
      case 6:
        SettingsStartFragment fragment7 = this.fragment;
        Objects.requireNonNull(fragment7, "this$0");
        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSettingsGetAppForMacClicked());
        NavController navController5 = NavHostFragment.findNavController(fragment7);
        Objects.requireNonNull(navController5, "NavHostFragment.findNavController(this)");
        navController5.navigate(R.id.action_settingsStartFragment_to_settingsGetDesktop, null, null);
        return;
      case 7:
        SettingsStartFragment fragment8 = this.fragment;
        Objects.requireNonNull(fragment8, "this$0");
        // The intent carries only a plain-text invite link. The chooser gets a null title, so the
        // system's default heading is shown.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "https://links.vendor.example/invite");
        intent.setType("text/plain");
        fragment8.startActivity(Intent.createChooser(intent, (CharSequence) null));
        return;
      case 8:
        SettingsStartFragment fragment9 = this.fragment;
        Objects.requireNonNull(fragment9, "this$0");
        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSettingsLogOutClicked());
        // getContext is used instead of requireContext. When the fragment is detached, no dialog
        // appears, but the logout event above has already been tracked.
        Context requireContext = fragment9.getContext();
        if (requireContext != null) {
          DialogBuilder dialogBuilder = new DialogBuilder(requireContext);
          dialogBuilder.titleView.setText(R.string.settings_logout_dialog_title);
          dialogBuilder.setSubtitle(R.string.settings_logout_dialog_sub_title);
          // The confirm button gets a fresh listener of kind 10 on the same fragment; that
          // listener does the actual logout.
          dialogBuilder.setTopButton(R.string.settings_logout_dialog_positive_button,
                                     new SettingsStartClickListener(fragment9, 10));
          dialogBuilder.setBottomButton(R.string.settings_logout_dialog_negative_button, null);
          dialogBuilder.dialog.show();
          return;
        }
        return;
      case 9:
        SettingsStartFragment fragment10 = this.fragment;
        Objects.requireNonNull(fragment10, "this$0");
        NavController navController6 = NavHostFragment.findNavController(fragment10);
        Objects.requireNonNull(navController6, "NavHostFragment.findNavController(this)");
        // requireContext throws IllegalStateException when the fragment is detached, whereas kind
        // 8 just returns in that case.
        Context requireContext2 = fragment10.requireContext();
        Objects.requireNonNull(requireContext2, "requireContext()");
        // The destination ID is resolved from the context on each click. The target receives a
        // bundle whose "From" entry is "Settings", with nav options from BuyNowPricingFragment.
        navController6.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext2),
                                AppUtils.toBundle(new Pair<>("From", "Settings")), BuyNowPricingFragment.createNavOptions());
        return;
      case 10:
        SettingsStartFragment fragment11 = this.fragment;
        Objects.requireNonNull(fragment11, "this$0");
        // Safe web and secure Wi-Fi are both switched off before the stored data is cleared.
        fragment11.getProfileViewModel().disconnectSafeWeb();
        fragment11.getSettingsViewModel().disableSecureWifi(true);
        LogoutHandler logOutHandler = fragment11.logOutHandler;
        // If logOutHandler was never set, this throws after the two calls above have run, so data
        // is not cleared and the login screen is not opened.
        if (logOutHandler == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("logOutHandler");
          throw null;
        }
        logOutHandler.onClearAllData();
        // getActivity is null for a detached fragment; data is then cleared, but no login screen
        // is started.
        FragmentActivity activity = fragment11.getActivity();
        if (activity != null) {
          LoginSignupActivity.Companion.start(activity, null);
          return;
        }
        return;
      default:
        SettingsStartFragment fragment12 = this.fragment;
        Objects.requireNonNull(fragment12, "this$0");
        ChatViewModel chatViewModel = fragment12.getSubscriptionViewModel();
        String string = fragment12.getString(R.string.chat_preset_message_billing_problem);
        Objects.requireNonNull(string, "getString(R.string.chat_preset_message_billing_problem)");
        // The chat opens with the preset billing message.
        chatViewModel.sendMessage(string, true);
        return;
    }
  }
}
