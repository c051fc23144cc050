/*
 * Abstract binding for a confirm and decline button pair with a text view. It holds one String
 * variable whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    protected String mText;

    public final AppCompatButton confirmButton;
    public final AppCompatButton declineButton;
    public final AppCompatTextView progressBar;

    /**
     * cancelButton is accepted but not kept; only confirmButton, declineButton and progressBar
     * become fields.
     */
    public ConfirmButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton confirmButton, AppCompatButton declineButton,
        AppCompatTextView progressBar, AppCompatTextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.declineButton = declineButton;
        this.progressBar = progressBar;
    }

    public String getText() {
        return mText;
    }

    public abstract void setText(String text);
}
