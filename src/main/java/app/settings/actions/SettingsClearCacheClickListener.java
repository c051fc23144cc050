package app.settings.actions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.ui.settings.SettingsClearCacheFragment;

import coroutines.CoroutineBuilders;

import reflect.KProperty;

import app.util2.AppUtilsKt;

import checks.Preconditions;

// kind 0 navigates back, any other kind clears the cache
public final class SettingsClearCacheClickListener implements View.OnClickListener {

  /**
   * Held for the listener's lifetime. Every branch reads it, so one listener instance is bound to
   * one fragment.
   */
  public final SettingsClearCacheFragment fragment;
  public final int kind;

  public SettingsClearCacheClickListener(SettingsClearCacheFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Any kind other than 0, negatives included, takes the clear-cache branch.
    switch (this.kind) {
      case 0:
        SettingsClearCacheFragment fragment = this.fragment;
        KProperty[] properties = SettingsClearCacheFragment.properties;
        Preconditions.checkParameter((Object) fragment, "this$0");
        NavController navController = NavHostFragment.findNavController(fragment);
        Preconditions.checkExpressionValue((Object) navController, "NavHostFragment.findNavController(this)");
        navController.f();
        return;
      default:
        SettingsClearCacheFragment fragment2 = this.fragment;
        KProperty[] properties2 = SettingsClearCacheFragment.properties;
        Preconditions.checkParameter((Object) fragment2, "this$0");
        // Mask 3 sets bits 0 and 1, so the two nulls are ignored and the context and start
        // arguments keep their defaults. ClearCacheAction then runs in the fragment's lifecycle
        // scope.
        CoroutineBuilders.launch$default(AppUtilsKt.getLifecycleScope(fragment2),
                                         null, null, new ClearCacheAction(fragment2, null), 3, null);
        return;
    }
  }
}
