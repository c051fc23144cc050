/*
 * Declares the base for a list-screen binding that exposes an action button and a RecyclerView and
 * holds a containDevices flag, whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton actionButton;
    /**
     * Read back as-is by getContainDevices, so it is null if never set.
     */
    protected Boolean containDevices;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }


    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView text1, AppCompatTextView text2, AppCompatButton actionButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    public Boolean getContainDevices() {
        return containDevices;
    }

    public abstract void setContainDevices(Boolean containDevices);
}
