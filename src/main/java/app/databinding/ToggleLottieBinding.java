/*
 * Abstract binding that pairs a Lottie animation, a SwitchCompat toggle and a description TextView
 * with a NetworkingVM that a concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.networking.NetworkingVM;

public abstract class ToggleLottieBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final TextView descriptionText;
    public final SwitchCompat toggleSwitch;
    protected NetworkingVM viewModel;


    public ToggleLottieBinding(Object obj, View view, int localFieldCount, AppCompatTextView appCompatTextView, LottieAnimationView lottieAnimationView, SwitchCompat switchCompat, TextView textView) {
        super(obj, view, localFieldCount);
        // Fields are filled from the Lottie view, the switch and the trailing TextView arguments,
        // in that order.
        this.animationView = lottieAnimationView;
        this.toggleSwitch = switchCompat;
        this.descriptionText = textView;
    }

    public NetworkingVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(NetworkingVM networkingVM);
}
