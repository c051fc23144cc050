/*
 * Abstract data-binding base for a license screen bound to one LicenseVm variable. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding. It then stores
 * text views, two buttons and a Lottie animation view in public final fields. getViewModel reads
 * the protected field that only a subclass's setViewModel writes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import license.LicenseVm;

public abstract class ExpiryBindingBase extends ViewDataBinding {

    public static final int CLASS_INIT;

    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    protected LicenseVm mViewModel;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView bodyView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final LottieAnimationView animationView;

    public final AppCompatTextView footerView;

    static {
        CLASS_INIT = 0;
    }

    /**
     * Arguments map by position. The LottieAnimationView sits sixth, and footerView comes after
     * titleStartView, so callers must keep this order.
     */
    public ExpiryBindingBase(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatTextView titleView,
        AppCompatTextView subtitleView,
        AppCompatTextView bodyView,
        AppCompatButton primaryButton,
        AppCompatButton secondaryButton,
        LottieAnimationView animationView,
        AppCompatTextView titleStartView,
        AppCompatTextView footerView,
        AppCompatTextView titleEndView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.animationView = animationView;
        this.footerView = footerView;
    }

    public LicenseVm getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LicenseVm viewModel);

}
