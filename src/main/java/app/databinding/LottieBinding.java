/*
 * Wraps the item_autoscan_period_page layout, whose only kept view is a Lottie animation view. The
 * static inflate method creates that layout and returns its binding, attaching it to root only
 * when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    /**
     * Final and non-null after construction, so callers can drive the animation directly.
     */
    @NonNull
    public final LottieAnimationView animationView;

    public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }

    public static LottieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_autoscan_period_page, root, attachToRoot, null);
    }
}
