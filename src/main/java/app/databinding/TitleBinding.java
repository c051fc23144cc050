/*
 * Binding for a layout containing a single title TextView and no bound expressions. The public
 * constructor has mapBindings return two views, root and title. The private constructor passes the
 * title to SingleTextBinding3, registers this binding on the root view and requests a first
 * rebind. Dirty state is one bit, set by invalidateAll and cleared by executeBindings without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;

public class TitleBinding extends SingleTextBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        final SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds1;
        // The title takes slot 1 because slot 0 is reserved for the root; the size of 2 below
        // depends on this.
        sViewsWithIds1.put(R.id.title, 1);
    }

    public TitleBinding(androidx.databinding.DataBindingComponent rt, View view) {
        this(rt, view, ViewDataBinding.mapBindings(rt, view, 2, null, sViewsWithIds));
    }

    private TitleBinding(androidx.databinding.DataBindingComponent rt, View view, Object[] objArr) {
        super(rt, view, 0, (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view find it.
        view.setTag(co.peldator.android.R.id.dataBinding, this);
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
