/*
 * Binds a layout with a single text view exposed as textView. It holds no variables and declares
 * no inflate method.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final AppCompatTextView textView;


    public SingleTextBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
