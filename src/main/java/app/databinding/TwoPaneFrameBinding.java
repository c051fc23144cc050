/*
 * Abstract binding with no bound variables that exposes a layout's two FrameLayout containers, the
 * first constructor argument as leftPane and the second as rightPane.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TwoPaneFrameBinding extends ViewDataBinding {
    public final FrameLayout leftPane;
    public final FrameLayout rightPane;


    public TwoPaneFrameBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(obj, view, localFieldCount);
        this.leftPane = frameLayout;
        this.rightPane = frameLayout2;
    }
}
