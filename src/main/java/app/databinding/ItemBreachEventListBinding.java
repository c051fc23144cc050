package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Layout with no bindable variables: the views are only captured, and k() just clears the dirty
 * bits.
 */
public class ItemBreachEventListBinding extends IconsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public ItemBreachEventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven views: the root at 0 and six children located by the ids in viewIds (1 to 6).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ItemBreachEventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // No observable slots, so C always returns false.
        super(bindingComponent, root, 0, (View) objects[1], (ImageView) objects[5], (ImageView) objects[6], (AppCompatImageView) objects[2], (TextView) objects[3], (TextView) objects[4]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit that makes s() report pending work until the first k().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    static {
        viewIds.put(co.peldator.android.R.id.container_bg, 1);
        viewIds.put(co.peldator.android.R.id.img_icon, 2);
        viewIds.put(co.peldator.android.R.id.txt_date, 3);
        viewIds.put(co.peldator.android.R.id.txt_title, 4);
        viewIds.put(co.peldator.android.R.id.img_dots_bottom, 5);
        viewIds.put(co.peldator.android.R.id.img_dots_top, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ItemBreachEventListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_breach_event_list, root, attachToRoot, null);
    }
}
