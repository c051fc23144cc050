/*
 * Declares the data binding base for the Wi-Fi activation layout and exposes the views callers use
 * as final fields. The constructor receives the layout's views in a fixed order and keeps five of
 * them: the button, container, scroll view, radio group and edit text.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivationWifiBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout container;
    public final NestedScrollView scrollView;
    public final RadioGroup radioGroup;
    public final AppCompatEditText editText;

    /**
     * Arguments are matched by position, not by name. Swapping two views of the same type would
     * still compile and would bind the wrong view.
     */
    public ActivationWifiBinding(Object obj, View view, int i, Space space, Barrier barrier, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, LottieAnimationView lottieAnimationView, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, AppCompatRadioButton appCompatRadioButton3, AppCompatRadioButton appCompatRadioButton4, RadioGroup radioGroup, AppCompatEditText editText, AppCompatTextView titleView) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.container = constraintLayout;
        this.scrollView = nestedScrollView;
        this.radioGroup = radioGroup;
        this.editText = editText;
    }

    public static final int NO_ID = 0;
}
