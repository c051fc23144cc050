package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import co.peldator.android.R;

/**
 * Shows a "more items" count. Bit 0x1 comes from setCount and 0x2 from a full invalidation.
 */
public class ItemVirusMoreBinding extends app.databinding.CounterBinding  {

    // views
    public final android.widget.TextView countText;
    public long mDirtyFlags = -1L;

    public ItemVirusMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout and countText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemVirusMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.countText = (android.widget.TextView) bindings[1];
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String countTextResourcesGetStringProAntivirusScanResultMoreItemsCount = null;


        if ((dirtyFlags & 0x3L) != 0) {
            // count is passed unchecked as the format argument of the string resource, including
            // when it was set to null.
            countTextResourcesGetStringProAntivirusScanResultMoreItemsCount = countText.getResources().getString(R.string.antivirus_scan_result_more_items, count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextResourcesGetStringProAntivirusScanResultMoreItemsCount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 15) {
            setCount((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public static ItemVirusMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_virus_more, root, attachToRoot, null);
    }

    public static ItemVirusMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
