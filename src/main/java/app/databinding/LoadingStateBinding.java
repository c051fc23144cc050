/*
 * Abstract binding for the fragment_spyware_scan_process layout, exposing title, subtitle and
 * caption text, an action button, two containers, three Lottie animation views and the root
 * ConstraintLayout. It carries a DetailViewModel variable whose getter returns the protected
 * field, while a concrete subclass implements the setter. bind attaches an existing view to the
 * binding for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import spyware.scan.DetailViewModel;

public abstract class LoadingStateBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Null until setViewModel runs in the concrete subclass.
     */
    protected DetailViewModel viewModel;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    public final AppCompatButton actionButton;

    public final LinearLayout contentLayout;

    public final LinearLayoutCompat buttonContainer;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView errorAnimation;

    public final LottieAnimationView successAnimation;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The three Lottie views arrive by position: the first becomes loadingAnimation, the second
     * errorAnimation and the third successAnimation. Their order must match the layout's views.
     */
    public LoadingStateBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatButton button, LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, ConstraintLayout constraintLayout) {
        // The other views also map by position: three text views in title, subtitle and caption
        // order, then the button, the LinearLayout and the LinearLayoutCompat, with the
        // ConstraintLayout last.
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.captionText = appCompatTextView3;
        this.actionButton = button;
        this.contentLayout = linearLayout;
        this.buttonContainer = linearLayoutCompat;
        this.loadingAnimation = lottieAnimationView;
        this.errorAnimation = lottieAnimationView2;
        this.successAnimation = lottieAnimationView3;
        this.rootLayout = constraintLayout;
    }

    public DetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(DetailViewModel detailViewModel);

    /**
     * Uses a null DataBindingComponent and casts the result to LoadingStateBinding, so the binding
     * produced for that layout id must be this type.
     */
    public static LoadingStateBinding bind(View view) {
        return (LoadingStateBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_spyware_scan_process);
    }
}
