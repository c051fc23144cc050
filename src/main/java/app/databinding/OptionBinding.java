/*
 * Binds the item_virus_found layout to one nullable InfectedResultItem held in option. It exposes
 * no view fields, so the layout is reached through getRoot. Two inflate overloads create it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import antivirus.InfectedResultItem;

public abstract class OptionBinding extends ViewDataBinding {
    protected InfectedResultItem option;

    public OptionBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public InfectedResultItem getOption() {
        return option;
    }

    public abstract void setOption(@Nullable InfectedResultItem option);

    public static OptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_virus_found, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent: the view comes back detached and gets no layout parameters
     * derived from a parent.
     */
    public static OptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
