/*
 * A single shared, stateless listener that calls postLayout on a view when it loses focus; gaining
 * focus does nothing.
 */
package app.player;

import android.view.View;

public final class FocusClearListener implements View.OnFocusChangeListener {
  public static final FocusClearListener instance = new FocusClearListener();

  @Override
  public final void onFocusChange(final View view, final boolean hasFocus) {
    if (!hasFocus) {
      AppExtensionsKt.postLayout(view);
    }
  }
}
