/*
 * Binding for a layout whose only registered child is a divider view and which has no bound
 * expressions. The public constructor has mapBindings collect two views, the root and the divider.
 * The private constructor passes the divider to PlaceholderBinding, registers this binding on the
 * root and requests a first rebind. A single dirty bit is set by invalidateAll and cleared by
 * executeBindings, which writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

public class DividerBinding extends PlaceholderBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // The divider takes slot 1 because slot 0 is the root; this is why mapBindings is asked
        // for an array of size 2.
        final SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds1;
        sViewsWithIds1.put(R.id.divider, 1);
    }

    public DividerBinding(androidx.databinding.DataBindingComponent rt, View view) {
        this(rt, view, ViewDataBinding.mapBindings(rt, view, 2, null, sViewsWithIds));
    }

    private DividerBinding(androidx.databinding.DataBindingComponent rt, View view, Object[] objArr) {
        super(rt, view, 0, (View) objArr[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Registering under the dataBinding tag ties this instance to the root view for later
        // lookups.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
