/*
 * Handles clicks on the improve-the-app settings screen, with the action chosen by the kind fixed
 * at construction. Kind 0 navigates up. Kinds 1 and 2 open a web page in a custom tab from the
 * fragment: 1 uses the URL supplied by the fragment's companion, and 2 uses a fixed survey
 * address. Any other kind starts FeedbackActivity with the FIRST_IMPRESSION survey type on the
 * fragment's activity.
 */
package app.settings.actions;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.ui.feedback.FeedbackActivity;
import co.peldator.android.ui.feedback.SurveyType;
import co.peldator.android.ui.settings.SettingsImproveFragment;

import app.player.AppExtensionsKt;

import java.util.Objects;

// kind 0 navigates back, 1 and 2 open feedback pages, any other kind starts the first impression survey
public final class SettingsImproveClickListener implements View.OnClickListener {

  public final SettingsImproveFragment fragment;
  public final int kind;

  public SettingsImproveClickListener(SettingsImproveFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        SettingsImproveFragment fragment = this.fragment;
        SettingsImproveFragment.Companion companion = SettingsImproveFragment.Companion;
        Objects.requireNonNull(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
        return;
      case 1:
        SettingsImproveFragment fragment2 = this.fragment;
        SettingsImproveFragment.Companion companion2 = SettingsImproveFragment.Companion;
        Objects.requireNonNull(fragment2, "this$0");
        // The feedback URL is read from the companion on each click rather than kept in the
        // listener.
        AppExtensionsKt.openCustomTabFromFragment((Fragment) fragment2, Uri.parse(companion2.getFeedbackUrl()));
        return;
      case 2:
        SettingsImproveFragment fragment3 = this.fragment;
        SettingsImproveFragment.Companion companion3 = SettingsImproveFragment.Companion;
        Objects.requireNonNull(fragment3, "this$0");
        // Unlike case 1, this address is fixed in the listener itself, so changing it means
        // editing this line.
        AppExtensionsKt.openCustomTabFromFragment((Fragment) fragment3, Uri.parse("https://www.surveygizmo.com/s3/SURVEY_ID/Mobile-I-Give-us-feedback"));
        return;
      // Catches 3 and above as well as negative kinds, so any unmatched kind starts the survey
      // activity.
      default:
        SettingsImproveFragment fragment4 = this.fragment;
        SettingsImproveFragment.Companion companion4 = SettingsImproveFragment.Companion;
        Objects.requireNonNull(fragment4, "this$0");
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so a click on a detached fragment fails here instead of starting the survey.
        FragmentActivity requireActivity = fragment4.requireActivity();
        Objects.requireNonNull(requireActivity, "requireActivity()");
        FeedbackActivity.start(requireActivity, SurveyType.FIRST_IMPRESSION);
        return;
    }
  }
}
