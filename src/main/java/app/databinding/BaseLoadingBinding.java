/*
 * Abstract data-binding base for a loading layout. Its constructor forwards only the binding
 * component, root and observable-slot count to ViewDataBinding, and keeps no view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLoadingBinding extends ViewDataBinding {

    public BaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView lottieView, TextView action, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
