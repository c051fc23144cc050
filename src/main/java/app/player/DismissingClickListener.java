/*
 * Wraps a dialog button's click. The optional listener is called with the dialog's content view
 * rather than the clicked button, and then the dialog is dismissed. Kind does not change the
 * outcome, and a null listener just dismisses the dialog.
 */
package app.player;

import android.view.View;

public final class DismissingClickListener implements View.OnClickListener {
  public final int kind;
  public final View.OnClickListener listener;
  public final DialogBuilder dialog;

  public DismissingClickListener(final View.OnClickListener listener, final DialogBuilder dialog, final int kind) {
    this.kind = kind;
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0: {
        if (listener != null) {
          listener.onClick(dialog.getContentView());
        }
        dialog.dialog.dismiss();
        return;
      }
      default: {
        if (listener != null) {
          listener.onClick(dialog.getContentView());
        }
        dialog.dialog.dismiss();
        return;
      }
    }
  }
}
