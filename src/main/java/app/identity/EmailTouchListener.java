/*
 * Opens the soft keyboard on the add-email fragment's email field whenever that view is touched.
 */
package app.identity;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgAddEmailFragment;

import app.player.AppExtensionsKt;

public final class EmailTouchListener implements View.OnTouchListener {
    public final IdtgAddEmailFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppCompatEditText editEmail = this.fragment.getBind().emailField;
        AppExtensionsKt.showKeyboard(editEmail);
        // Returning true consumes the touch, so the view's own touch handling does not run after
        // the keyboard is shown.
        return true;
    }

    public EmailTouchListener(IdtgAddEmailFragment idtgAddEmailFragment) {
        this.fragment = idtgAddEmailFragment;
    }
}
