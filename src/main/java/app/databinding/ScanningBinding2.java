package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import co.peldator.android.ui.dashboard.identity.inst.scanning.InstaScanningVm;

/**
 * Abstract holder for the scanning screen. A subclass supplies setScanState and the binding logic.
 */
public abstract class ScanningBinding2 extends ViewDataBinding {

    public final AppCompatTextView card;

    public final AppCompatTextView iconView;

    public final AppCompatButton subtitleTextView;

    public final AppCompatButton buttonIcon;

    public final AppCompatButton alert;

    public final LinearLayoutCompat buttonTitle;

    public final LottieAnimationView buttonImage;

    public final ImageView buttonComplete;

    public final ImageView success;

    public final ConstraintLayout buttonAppearance;

    /**
     * Set only through setScanState.
     */
    protected InstaScanningVm scanState;

    /**
     * titleTextView is a Barrier and is not stored. Every other view parameter is kept. i is the
     * observed-field count handed to ViewDataBinding.
     */
    public ScanningBinding2(Object component, View view, int i, AppCompatTextView card, AppCompatTextView iconView, Barrier titleTextView, AppCompatButton subtitleTextView, AppCompatButton buttonIcon, AppCompatButton alert, LinearLayoutCompat buttonTitle, LottieAnimationView buttonImage, ImageView buttonComplete, ImageView success, ConstraintLayout buttonAppearance) {
        super(component, view, i);
        this.card = card;
        this.iconView = iconView;
        this.subtitleTextView = subtitleTextView;
        this.buttonIcon = buttonIcon;
        this.alert = alert;
        this.buttonTitle = buttonTitle;
        this.buttonImage = buttonImage;
        this.buttonComplete = buttonComplete;
        this.success = success;
        this.buttonAppearance = buttonAppearance;
    }

    public InstaScanningVm getScanState() {
        return scanState;
    }

    public abstract void setScanState(InstaScanningVm instaScanningVm);
}
