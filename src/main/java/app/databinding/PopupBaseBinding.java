/*
 * Abstract binding base for a popup layout. Its constructor receives five text views, a button, a
 * Lottie animation view and a ConstraintLayout, and forwards the first three arguments to
 * ViewDataBinding. Of those views it keeps the button as actionButton and the layout as
 * rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PopupBaseBinding extends ViewDataBinding {

    public static final int NONE;
    public final AppCompatButton actionButton;
    public final ConstraintLayout rootLayout;

    static {
        NONE = 0;
    }

    public PopupBaseBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatButton appCompatButton, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.rootLayout = constraintLayout;
    }

}
