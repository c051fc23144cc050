/*
 * Keeps a screen's done button and root constraint layout as final fields, with no bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProcessDoneBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final
    ConstraintLayout rootLayout;

    /**
     * Arguments map by position: btn_done becomes doneButton and rootLayout is stored under the
     * same name.
     */
    public ProcessDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView appCompatTextView24, AppCompatTextView appCompatTextView25,
                              AppCompatButton btn_done, ImageView lottie_animation,
                              @NonNull ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = btn_done;
        this.rootLayout = rootLayout;
    }
}
