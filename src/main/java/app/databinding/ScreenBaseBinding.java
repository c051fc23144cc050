/*
 * Abstract binding base for a screen with a title, two buttons, an animation and a root
 * ConstraintLayout, exposing those views as public fields and holding a NetworkingVM that
 * subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.networking.NetworkingVM;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final AppCompatTextView titleText;
    /**
     * Assigned by subclasses in setViewModel; getViewModel returns it, and it is null until one is
     * set.
     */
    protected NetworkingVM viewModel;
    public static final int bindingIndex;

    static {
        bindingIndex = 0;
    }

    /**
     * Receives six text views, two animations, two buttons and the root, but stores only the first
     * text view as titleText, the first animation, both buttons and the layout; the other views
     * are not kept.
     */
    public ScreenBaseBinding(Object bindingComponent, View root, int localfieldCount, AppCompatTextView app_compat_text_views1, AppCompatTextView app_compat_text_views2, AppCompatTextView app_compat_text_views3, AppCompatTextView app_compat_text_views4, AppCompatTextView app_compat_text_views5, AppCompatButton primary_button, AppCompatButton second_button, LottieAnimationView lottie_animation_views1, LottieAnimationView lottie_animation_views2, ConstraintLayout constraint_layouts, AppCompatTextView app_compat_text_views6) {
        super(bindingComponent, root, localfieldCount);
        this.titleText = app_compat_text_views1;
        this.primaryButton = primary_button;
        this.secondaryButton = second_button;
        this.animationView = lottie_animation_views1;
        this.rootLayout = constraint_layouts;
    }

    public NetworkingVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(NetworkingVM vm);
}
