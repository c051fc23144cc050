/*
 * Abstract data-binding holder that exposes a button and a constraint container as public final
 * fields, with ViewDataBinding and a concrete subclass doing the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton actionButton;
    public final ConstraintLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The button and ConstraintLayout arguments become actionButton and container; super receives
     * the component, root view and observed-field count.
     */
    public DialogActionsBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatButton button, ImageView imageView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.actionButton = button;
        this.container = constraintLayout;
    }
}
