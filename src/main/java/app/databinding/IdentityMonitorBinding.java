/*
 * Holds the views of an identity monitor screen and the IdtgViewModel they show, as an abstract
 * data binding base class. A concrete subclass locates the views and passes them to the
 * constructor, which keeps each in a public final field so screen code can reach it directly. The
 * view model is stored in a protected field, read through getViewModel and set only through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public abstract class IdentityMonitorBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView imageView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final AppCompatImageView titleImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;

    /**
     * Starts null; the subclass's setViewModel is the only shown place that can write it.
     */
    protected IdtgViewModel viewModel;

    /**
     * Forwards obj, view and i to ViewDataBinding and stores each button and text view in the
     * field matching its position, so callers must keep this parameter order: the four buttons
     * share a type, so a swap compiles but binds the wrong button.
     */
    public IdentityMonitorBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, ImageView imageView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.thirdButton = appCompatButton3;
        this.fourthButton = appCompatButton4;
        this.imageView = imageView;
        this.titleImage = appCompatImageView;
        this.titleText = appCompatTextView;
        this.descriptionText = appCompatTextView2;
    }

    public IdtgViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(IdtgViewModel viewModel);
}
