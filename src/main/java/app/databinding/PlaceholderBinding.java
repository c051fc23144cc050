/*
 * Binding for a layout with no stored views, created through a static inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public static final int DEFAULT_PLACEHOLDER = 0;

    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View divider0) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_chat_list_days_divider with a null binding component; the result is cast
        // to PlaceholderBinding, so that layout's binding must be of this type.
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_chat_list_days_divider, root, attachToRoot, null);
    }
}
