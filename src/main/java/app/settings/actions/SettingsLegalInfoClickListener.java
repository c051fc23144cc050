/*
 * Handles clicks on the legal information settings screen, with one listener per view and the
 * branch picked by kind. Kind 0 navigates up. Kinds 1 and 2 open fixed EULA and privacy-policy
 * pages in a custom tab from the fragment. Kind 3 navigates to the third-party screen, and every
 * other kind goes to the clear-cache screen, both through actions defined on the legal-info
 * destination.
 */
package app.settings.actions;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.settings.SettingsLegalInfoFragment;

import app.player.AppExtensionsKt;

import java.util.Objects;

// kind 0 navigates back, 1 and 2 open legal pages, 3 and the others open further settings screens
public final class SettingsLegalInfoClickListener implements View.OnClickListener {

  public final SettingsLegalInfoFragment fragment;
  public final int kind;

  public SettingsLegalInfoClickListener(SettingsLegalInfoFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Cases 0 to 3 are matched explicitly; the default branch covers kinds 4 and above plus
    // negative kinds.
    switch (this.kind) {
      case 0:
        SettingsLegalInfoFragment fragment = this.fragment;
        Objects.requireNonNull(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
        return;
      case 1:
        SettingsLegalInfoFragment fragment2 = this.fragment;
        Objects.requireNonNull(fragment2, "this$0");
        // This path leaves the NavController untouched; the page is opened through the shared
        // custom-tab helper with the fragment cast to Fragment.
        AppExtensionsKt.openCustomTabFromFragment((Fragment) fragment2, Uri.parse("https://vendor.example/eula"));
        return;
      case 2:
        SettingsLegalInfoFragment fragment3 = this.fragment;
        Objects.requireNonNull(fragment3, "this$0");
        AppExtensionsKt.openCustomTabFromFragment((Fragment) fragment3, Uri.parse("https://vendor.example/privacy-policy"));
        return;
      case 3:
        SettingsLegalInfoFragment fragment4 = this.fragment;
        Objects.requireNonNull(fragment4, "this$0");
        NavController navController2 = NavHostFragment.findNavController(fragment4);
        Objects.requireNonNull(navController2, "NavHostFragment.findNavController(this)");
        // The action ID must be reachable from the current destination. NavController throws
        // IllegalArgumentException when it cannot resolve the action from there.
        navController2.navigate(R.id.action_settingsLeagalInfoFragment_to_settingsThirdPartyFragment, null, null);
        return;
      default:
        SettingsLegalInfoFragment fragment5 = this.fragment;
        Objects.requireNonNull(fragment5, "this$0");
        NavController navController3 = NavHostFragment.findNavController(fragment5);
        Objects.requireNonNull(navController3, "NavHostFragment.findNavController(this)");
        // Being the default branch, this sends any out-of-range kind, for example 4 or -1, to the
        // clear-cache screen.
        navController3.navigate(R.id.action_settingsLeagalInfoFragment_to_settingsClearCacheFragment, null, null);
        return;
    }
  }
}
