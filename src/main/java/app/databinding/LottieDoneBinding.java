/*
 * Binds a completion layout and keeps only its done button and root container as fields. It
 * declares no variables, getters or inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LottieDoneBinding extends ViewDataBinding {

    public final AppCompatButton btnDone;

    public final ConstraintLayout layoutRoot;


    /**
     * The two text views and the ImageView named lottieAnimationProcess are passed in but
     * discarded. They can only be found through layoutRoot or the root view.
     */
    public LottieDoneBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView appCompatTextView24
        , AppCompatTextView appCompatTextView25
        , AppCompatButton btnDone
        , ImageView lottieAnimationProcess
        , ConstraintLayout layoutRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.layoutRoot = layoutRoot;
    }
}
