/*
 * Concrete binding for a layout with a ViewPager2 and a tab layout holding three tabs. It has no
 * bound variables, so rebinding only clears a dirty flag. The public constructor has the data
 * binding library map views into a six-slot array using sViewIds. The private constructor casts
 * the slots, hands them to BaseBinding, tags the root with this binding and marks everything
 * dirty. executeBindings, hasPendingBindings and invalidateAll share dirtyFlags under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.peldator.android.R;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class PagerTabsBindingImpl extends BaseBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root layout,
     * which needs no entry here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Starts at -1, so every bit is set. invalidateAll sets it to 1 and executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.pager, 1);
        sViewIds.put(R.id.tab_layout, 2);
        sViewIds.put(R.id.tab_never, 3);
        sViewIds.put(R.id.tab_weekly, 4);
        sViewIds.put(R.id.tab_daily, 5);
    }


    public PagerTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private PagerTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // BaseBinding receives the pager, then tab_daily from slot 5, tab_layout, tab_never and
        // tab_weekly. The arguments do not follow slot order, so keep this order when editing.
        // Zero local fields are passed because nothing is observed.
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[1]
                , (TabItem) bindings[5]
                , (TabLayout) bindings[2]
                , (TabItem) bindings[3]
                , (TabItem) bindings[4]
        );
        LinearLayoutCompat layoutRoot = (LinearLayoutCompat) bindings[0];
        // Clears the root layout's tag. Root then stores this binding under R.id.dataBinding, so
        // the binding can be looked up from the view.
        layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind through requestRebind.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so running the bindings only marks them clean. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every variable id is rejected with false.
        return false;
    }
}
