/*
 * Holds the views of a scanning screen that has progress, success and failure states. These are a
 * Lottie progress animation inside a progress container, success and fail icons, success and fail
 * buttons, and title and subtitle texts under a root ConstraintLayout. One InstaScanningVm
 * variable, scanState, is read with getScanState and written by the subclass's setScanState.
 */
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

public abstract class ScanningBinding2 extends ViewDataBinding {

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final AppCompatButton successButton;

    public final AppCompatButton failLabel;

    public final AppCompatButton failButton;

    public final LinearLayoutCompat progressView;

    public final LottieAnimationView progressLottie;

    public final ImageView successIcon;

    public final ImageView failIcon;

    public final ConstraintLayout rootLayout;

    /**
     * Starts null; getScanState returns whatever has been stored here.
     */
    protected InstaScanningVm scanState;

    /**
     * Arguments map to fields by position rather than by name: card becomes title,
     * subtitleTextView becomes successButton, buttonTitle becomes progressView and success becomes
     * failIcon.
     */
    public ScanningBinding2(Object component, View view, int i, AppCompatTextView card, AppCompatTextView iconView, Barrier titleTextView, AppCompatButton subtitleTextView, AppCompatButton buttonIcon, AppCompatButton alert, LinearLayoutCompat buttonTitle, LottieAnimationView buttonImage, ImageView buttonComplete, ImageView success, ConstraintLayout buttonAppearance) {
        super(component, view, i);
        this.title = card;
        this.subtitle = iconView;
        this.successButton = subtitleTextView;
        this.failLabel = buttonIcon;
        this.failButton = alert;
        this.progressView = buttonTitle;
        this.progressLottie = buttonImage;
        this.successIcon = buttonComplete;
        this.failIcon = success;
        this.rootLayout = buttonAppearance;
    }

    public InstaScanningVm getScanState() {
        return scanState;
    }

    public abstract void setScanState(InstaScanningVm instaScanningVm);
}
