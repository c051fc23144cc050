package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import license.LicenseVm;

/**
 * Dialog binding with a Lottie animation. setLicenseVm must store vm in licenseVm and request a
 * rebind before the title, message or button change.
 */
public abstract class LottieDialogBinding extends ViewDataBinding {

    public final AppCompatTextView title;
    public final AppCompatButton actionButton;
    public final LottieAnimationView animation;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView message;
    protected LicenseVm licenseVm;

    public LottieDialogBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView title, AppCompatButton actionButton,
            LottieAnimationView animationView, AppCompatImageView closeIcon,
            AppCompatTextView message) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.actionButton = actionButton;
        // The animationView parameter is exposed under the shorter field name animation.
        this.animation = animationView;
        this.closeIcon = closeIcon;
        this.message = message;
    }

    public LicenseVm getLicenseVm() {
        return licenseVm;
    }

    public abstract void setLicenseVm(LicenseVm vm);
}
