/*
 * Abstract data binding base for a VPN status layout that keeps its primary and secondary buttons
 * as public final fields. The constructor forwards obj, view and i to ViewDataBinding and stores
 * both buttons so screen code can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class VpnStatusBaseBinding
        extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    public VpnStatusBaseBinding(Object obj, View view, int i, AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView imageView, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
