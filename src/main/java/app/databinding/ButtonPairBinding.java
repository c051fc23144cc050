/*
 * Abstract data-binding base for a layout with two buttons, an image view and a text view, plus a
 * String variable whose setter subclasses supply. The constructor passes its first three arguments
 * to ViewDataBinding and stores the views. getText returns the protected text field, which only
 * subclasses assign.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public static final int NONE;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    protected String text;

    static {
        NONE = 0;
    }

    /**
     * Views arrive in layout order: the first button becomes primaryButton, the second becomes
     * secondaryButton, the first image view becomes iconView, and the second text view becomes
     * titleView.
     */
    public ButtonPairBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView2;
    }

    public String getText() {
        return text;
    }

    public abstract void setText(String str);
}
