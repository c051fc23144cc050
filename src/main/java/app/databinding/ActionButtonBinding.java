package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder, not a ViewDataBinding. It has no dirty flags or rebinds, only view references
 * fixed at construction.
 */
public final class ActionButtonBinding
        implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatButton button;
    public final AppCompatImageView icon;

    public ActionButtonBinding(ConstraintLayout root, AppCompatButton button, AppCompatImageView icon,
            AppCompatTextView text,
            AppCompatTextView message) {
        this.rootView = root;
        this.button = button;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
