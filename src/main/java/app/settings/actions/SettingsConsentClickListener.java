/*
 * Handles clicks on the consent settings screen, with the kind passed at construction choosing the
 * branch. Kind 0 and the default branch behave the same: each finds the fragment's NavController
 * and navigates up. Kind 1 first reads the fragment's userProfileRepo and calls setMuted(false) on
 * it, and only then navigates up, so the repository write comes before the screen is left.
 */
package app.settings.actions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.ui.settings.SettingsConsentFragment;

import app.repository.SettingsRepo;

import java.util.Objects;

// kind 1 withdraws the consent before navigating back, the other kinds only navigate back
public final class SettingsConsentClickListener implements View.OnClickListener {

  public final SettingsConsentFragment fragment;
  /**
   * Only 1 has its own behaviour; 0, 2, negative values and every other value end in a plain
   * navigateUp.
   */
  public final int kind;

  public SettingsConsentClickListener(SettingsConsentFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        SettingsConsentFragment fragment = this.fragment;
        Objects.requireNonNull(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
        return;
      case 1:
        SettingsConsentFragment fragment2 = this.fragment;
        Objects.requireNonNull(fragment2, "this$0");
        SettingsRepo userProfileRepo = fragment2.userProfileRepo;
        // userProfileRepo is a late-set field. If it is still null, this branch throws an
        // uninitialized-property exception, and neither the repository write nor the navigation
        // happens.
        if (userProfileRepo == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userProfileRepo");
          throw null;
        }

        // Placed ahead of navigateUp, so the mute flag is updated even though the screen is left
        // right after.
        userProfileRepo.setMuted(false);
        NavController navController2 = NavHostFragment.findNavController(fragment2);
        Objects.requireNonNull(navController2, "NavHostFragment.findNavController(this)");
        navController2.navigateUp();
        return;
      default:
        SettingsConsentFragment fragment3 = this.fragment;
        Objects.requireNonNull(fragment3, "this$0");
        NavController navController3 = NavHostFragment.findNavController(fragment3);
        Objects.requireNonNull(navController3, "NavHostFragment.findNavController(this)");
        navController3.navigateUp();
        return;
    }
  }
}
