package co.peldator.android.databinding;

import app.databinding.ItemsBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no binding variables. The only dirty bit is 0x1, the full rebind set by w().
 */
public class FragmentSpywareListBinding extends ItemsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(co.peldator.android.R.id.btnPopBack, 1);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatTextView16, 2);
        sViewsWithIds.put(co.peldator.android.R.id.btnMore, 3);
        sViewsWithIds.put(co.peldator.android.R.id.appCompatTextView17, 4);
        sViewsWithIds.put(co.peldator.android.R.id.rvSpyware, 5);
    }

    public FragmentSpywareListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: slot 0 is the tagged content view, 1–5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSpywareListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.content.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing to bind, only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentSpywareListBinding bind(View view) {
        return (FragmentSpywareListBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_spyware_list);
    }
}
