/*
 * Wraps a single TextView from a header layout and offers a static inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    public final TextView txtScreen;

    public static final int DEFAULT_TEXT = 0;

    public SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView vShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        // txtScreen holds the TextView passed in as vShadow.
        this.txtScreen = vShadow;
    }

    public static SingleTextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_list_header without a binding component; the cast to SingleTextBinding3
        // means that layout must produce this binding type.
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_list_header, root, attachToRoot, null);
    }
}
