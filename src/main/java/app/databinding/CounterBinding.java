/*
 * Binds a layout that shows a single count. The nullable Integer in count is set through the
 * abstract setCount and read back through getCount. Both inflate methods create the binding from
 * the item_virus_more layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {


    protected Integer count;


    public CounterBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public Integer getCount() {
        return count;
    }

    public abstract void setCount(Integer Count);

    public static CounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_virus_more, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the returned root view to
     * a container itself.
     */
    public static CounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
