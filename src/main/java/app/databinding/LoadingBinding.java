/*
 * Keeps a cancel button, a Lottie animation view and a text view from a loading layout for a
 * subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {

    public final AppCompatButton btnCancel;

    public final LottieAnimationView lottieAnim;

    public final AppCompatTextView txtSpforseModeCommitmentInfo;

    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatButton btnCancel, LottieAnimationView lottieAnim,
                          AppCompatTextView close) {
        // ViewDataBinding gets the root and the observed-field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.lottieAnim = lottieAnim;
        // This field takes the text view passed in as the parameter named close.
        this.txtSpforseModeCommitmentInfo = close;
    }
}
