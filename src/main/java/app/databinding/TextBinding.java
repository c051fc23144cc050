/*
 * Wraps a layout with a single header text view, stored from the tvHeader argument as textView; it
 * has no bindable variables and no inflate helper.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final
    AppCompatTextView textView;

    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       AppCompatTextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = tvHeader;
    }

}
