/*
 * Handles clicks on the screen shown after the desktop app was requested, with one class serving
 * several buttons picked by the kind given at construction. Kinds 0 and 1 both call navigateUp on
 * the fragment's NavController. Every other kind navigates forward along the action to the desktop
 * settings destination.
 */
package app.settings.actions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.settings.SettingsGetDesktopDone;

import java.util.Objects;

// kinds 0 and 1 navigate back, any other kind opens the desktop settings again
public final class SettingsGetDesktopDoneClickListener implements View.OnClickListener {

  public final SettingsGetDesktopDone fragment;
  public final int kind;

  public SettingsGetDesktopDoneClickListener(SettingsGetDesktopDone fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        SettingsGetDesktopDone fragment = this.fragment;
        // Each branch throws NullPointerException for a null fragment before it looks up a
        // controller.
        Objects.requireNonNull(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
        return;
      case 1:
        SettingsGetDesktopDone fragment2 = this.fragment;
        Objects.requireNonNull(fragment2, "this$0");
        NavController navController2 = NavHostFragment.findNavController(fragment2);
        Objects.requireNonNull(navController2, "NavHostFragment.findNavController(this)");
        navController2.navigateUp();
        return;
      default:
        SettingsGetDesktopDone fragment3 = this.fragment;
        Objects.requireNonNull(fragment3, "this$0");
        NavController navController3 = NavHostFragment.findNavController(fragment3);
        Objects.requireNonNull(navController3, "NavHostFragment.findNavController(this)");
        // Null arguments and null NavOptions leave the defaults the navigation graph defines for
        // this action. Negative kinds also end up here, since only 0 and 1 are matched.
        navController3.navigate(R.id.action_settingsDesktopDone_to_settingsDesktop, null, null);
        return;
    }
  }
}
