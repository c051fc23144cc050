package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import spyware.ui.InfectedAppItem;

/**
 * Binding for an infected-app header row. setItem must store the item in item and request a rebind
 * so label and icon refresh.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatTextView label;
    public final AppCompatImageView icon;
    protected InfectedAppItem item;

    public ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView label, AppCompatTextView status, AppCompatImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
    }

    public InfectedAppItem getItem() {
        return item;
    }

    public abstract void setItem(InfectedAppItem item);

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_spyware_list, root, attachToRoot, null);
    }
}
