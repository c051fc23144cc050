/*
 * Keeps final references to two buttons and a container from an inflated layout for a subclass to
 * bind, while ViewDataBinding owns the root view and the tracking of observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public final AppCompatButton btnPositive;

    public final AppCompatButton btnLater;

    public final ConstraintLayout container0;

    public static final int DEFAULT_ACTION = 0;

    public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView subtitle, AppCompatTextView txtTitle,
                                AppCompatButton btnPositive, AppCompatButton btnLater,
                                LottieAnimationView findMoreSubAppsAnimation, ConstraintLayout container0) {
        super(_bindingComponent, _root, _localFieldCount);
        // btnPositive and btnLater share a type, so passing them in swapped order still compiles;
        // only argument position decides which field gets which button.
        this.btnPositive = btnPositive;
        this.btnLater = btnLater;
        this.container0 = container0;
    }
}
