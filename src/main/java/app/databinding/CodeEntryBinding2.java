/*
 * Abstract binding for a code entry layout that keeps a cancel button, a confirm button and two
 * text views. It also holds an email string that a concrete subclass stores and applies through
 * setEmail.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CodeEntryBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView titleText;

    protected String email;

    public CodeEntryBinding2(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, localFieldCount);
        this.cancelButton = appCompatButton;
        this.confirmButton = appCompatButton2;
        // The second text view argument becomes bodyText and the first becomes titleText, so
        // callers must pass them in that order.
        this.bodyText = appCompatTextView2;
        this.titleText = appCompatTextView;
    }

    public String getEmail() {
        return email;
    }

    public abstract void setEmail(String str);
}
