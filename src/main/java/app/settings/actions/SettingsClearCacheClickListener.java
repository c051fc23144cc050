/*
 * Handles clicks on the clear-cache settings screen, with one class serving more than one view:
 * the kind fixed at construction picks the branch in onClick. Each branch checks that the fragment
 * is non-null first. It then either pops the fragment's navigation back stack or starts a
 * coroutine that runs ClearCacheAction against that same fragment.
 */
package app.settings.actions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.ui.settings.SettingsClearCacheFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util2.AppUtilsKt;

import java.util.Objects;

// kind 0 navigates back, any other kind clears the cache
public final class SettingsClearCacheClickListener implements View.OnClickListener {

  public final SettingsClearCacheFragment fragment;
  /**
   * Set once per instance; every value other than 0 falls into the default branch, so kinds 1 and
   * 7, for example, behave alike.
   */
  public final int kind;

  public SettingsClearCacheClickListener(SettingsClearCacheFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        SettingsClearCacheFragment fragment = this.fragment;
        // Throws NullPointerException when the listener was built with a null fragment, before any
        // NavController lookup is tried.
        Objects.requireNonNull(fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Objects.requireNonNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
        return;
      default:
        SettingsClearCacheFragment fragment2 = this.fragment;
        Objects.requireNonNull(fragment2, "this$0");
        // The context and start keep their defaults. ClearCacheAction then runs in the fragment's
        // lifecycle scope.
        BuildersKt.launch(AppUtilsKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE,
                          CoroutineStart.DEFAULT, (scope, continuation) -> new ClearCacheAction(fragment2).invoke(scope, continuation));
        return;
    }
  }
}
