/*
 * Holds typed references to the buttons and text views of an action layout for data-binding
 * subclasses. The constructor passes the binding component, root view and observable-slot count
 * straight to ViewDataBinding, and keeps four of the supplied views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseActionBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    public BaseActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView actionIcon,
        LottieAnimationView lottieAnimation, AppCompatTextView titleText,
        AppCompatTextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

}
