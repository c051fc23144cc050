/*
 * Abstract base for a layout binding that exposes a Lottie animation, an icon, two buttons, a
 * title text and the root constraint layout, plus a BrowsingViewModel that subclasses handle
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.browsing.BrowsingViewModel;

public abstract class ViewBindingBase extends ViewDataBinding {
    public static final int DEFAULT_TAG = 0;
    public final LottieAnimationView animationView;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView titleText;
    /**
     * Protected so that setViewModel implementations in subclasses can store into it; getViewModel
     * returns it as is.
     */
    protected BrowsingViewModel viewModel;

    public BrowsingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(BrowsingViewModel browsingViewModel);

    /**
     * Passes the binding component, root view and number of observed slots to ViewDataBinding,
     * then keeps the view references supplied by the subclass as final fields.
     */
    public ViewBindingBase(Object bindingComponent, View rootView, int localFieldCount, AppCompatTextView titleText, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatButton primaryButton, AppCompatButton secondaryButton, LinearLayoutCompat buttonContainer, AppCompatImageView iconView, LottieAnimationView animationView, LottieAnimationView secondAnimationView, ConstraintLayout rootLayout, AppCompatTextView textView7) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }
}
