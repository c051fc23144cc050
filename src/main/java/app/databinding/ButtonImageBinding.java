/*
 * Keeps view references for a layout with a button and an image under a ConstraintLayout root,
 * which getRoot exposes as the ViewBinding contract requires.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final AppCompatImageView image;

    public ButtonImageBinding(ConstraintLayout rootView
            , AppCompatImageView buttonContainer
            , AppCompatButton button
            , AppCompatImageView image
            , AppCompatTextView text
            , AppCompatTextView secondaryText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same layout given to the constructor.
        return rootView;
    }
}
