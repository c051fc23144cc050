/*
 * Abstract binding that keeps an icon, a ConstraintLayout for content, and title and body texts.
 * It also holds a SelvaRoVM that a concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.selvaro.SelvaRoVM;

public abstract class ViewModelContainerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;


    public ViewModelContainerBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, localFieldCount);
        // Fields come from the image view, the ConstraintLayout and the two AppCompatTextView
        // arguments; the first text becomes titleText and the second bodyText.
        this.iconView = appCompatImageView;
        this.contentLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.bodyText = appCompatTextView2;
    }

    /**
     * Although declared after the constructor, these final fields are still assigned exactly once
     * in it, as Java requires.
     */
    public final AppCompatImageView iconView;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    public SelvaRoVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SelvaRoVM selvaRoVM);

    protected SelvaRoVM viewModel;
}
