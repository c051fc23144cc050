package co.peldator.android.databinding;

import app.databinding.ToggleLottieBinding;
import app.databinding.ViewModelBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import app.networking.NetworkingVM;
import co.peldator.android.R;

public class FragmentNetworkingStartBinding extends ViewModelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // sized like the bindings array; slot 1 includes the secure wifi layout, whose binding
        // lands in slot 2
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_networking_secure_wifi"},
            new int[] {2},
            new int[] { R.layout.layout_networking_secure_wifi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPopBack, 3);
        sViewsWithIds.put(R.id.appCompatTextView16, 4);
        sViewsWithIds.put(R.id.appCompatTextView17, 5);
    }

    public FragmentNetworkingStartBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root, LinearLayout, included binding and three id views
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNetworkingStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // one local field: the included binding, observed as local field 0
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (ImageView) bindings[3], (ToggleLottieBinding) bindings[2]);
        // makes this the parent of the included binding, so its rebinds go through this binding
        setContainedBinding(this.bindingHolder);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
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
        if (bindingHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // the included layout is invalidated as well, so a full rebind reaches it
        bindingHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // the included layout reported a change of all its properties
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // forwarded so the included layout uses the same lifecycle owner
        bindingHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(NetworkingVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkingVM viewModel = this.viewModel;
        // 0x6 is viewModel (0x2) or invalidate-all (0x4); the value is pushed even if null
        if ((dirtyFlags & 0x6L) != 0) {
            this.bindingHolder.setViewModel(viewModel);
        }
        // runs the included binding's pending work after its viewModel is set
        executeBindingsOn(bindingHolder);
    }

    // bit 0: included layout, bit 1: viewModel, bit 2: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((NetworkingVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentNetworkingStartBinding bind(View view) {
        return (FragmentNetworkingStartBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_networking_start);
    }
}
