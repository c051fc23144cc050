package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No views are kept as fields. count is boxed, so it can hold null.
 */
public abstract class CounterBinding extends ViewDataBinding {


    public Integer count;


    public CounterBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCount(Integer Count);
}
