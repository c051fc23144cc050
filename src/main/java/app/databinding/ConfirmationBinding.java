/*
 * Abstract data-binding holder that passes binding setup to ViewDataBinding and exposes one button
 * and one image view as public final fields; a concrete subclass does the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final AppCompatButton btnAlertContinue;

    public final ImageView iconImage;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The int i is ViewDataBinding's count of observed fields; of the view arguments, the
     * AppCompatButton and the ImageView become the public fields.
     */
    public ConfirmationBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatButton appCompatButton, ImageView imageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7) {
        super(obj, view, i);
        this.btnAlertContinue = appCompatButton;
        this.iconImage = imageView;
    }
}
