package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.databinding.RecyclerHolderBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.peldator.android.R;

public class FragmentIdtgLeaksBinding extends RecyclerHolderBinding  {

    /**
     * maps view ids to slots of the bindings array; slot 0 holds the root layout
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.imageButton, 2);
        sViewsWithIds.put(R.id.appCompatTextView16, 3);
        sViewsWithIds.put(R.id.appCompatTextView17, 4);
        sViewsWithIds.put(R.id.rvLeaks, 5);
    }

    public FragmentIdtgLeaksBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids above
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentIdtgLeaksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[5]);
        // clears the tag the layout used to locate this view
        this.rootLayout.setTag(null);
        // lets a later lookup on the root return this instance
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // only the invalidate-all bit; executeBindings has no expressions and just clears
                // it
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observed fields (count 0), so this is always false
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // bits of the bindings that still have to be applied
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static FragmentIdtgLeaksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.fragment_idtg_leaks, root, attachToRoot, null);
    }
}
