package co.peldator.android.databinding;

import co.peldator.android.R;
import app.databinding.ResultsBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 count, 0x2 blueStyle, 0x4 full rebind set by w().
 */
public class FragmentSelvaRoListBinding extends ResultsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(co.peldator.android.R.id.btnPopBack, 3);
        sViewsWithIds.put(co.peldator.android.R.id.header_subtitle, 4);
        sViewsWithIds.put(co.peldator.android.R.id.selvaRoList, 5);
    }

    public FragmentSelvaRoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0–2 are tagged views, 3–5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSelvaRoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.divider.setTag(null);
        this.emptyText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    public void setIsEmpty(Boolean blueStyle) {

        this.isEmpty = blueStyle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {

        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String countResourcesGetQuantityString = null;
        // count
        java.lang.Integer count = this.count;
        // blueStyle
        java.lang.Boolean blueStyle = this.isEmpty;
        // color of R.color.blue_base or R.color.purple_base
        int dividerColor = 0;

        // 0x5 = count 0x1 | full 0x4. count is unboxed safely here, so a null count is read as 0,
        // including on the first pass after w().
        if ((dirtyFlags & 0x5L) != 0) {
            int countValue = ViewDataBinding.safeUnbox(count);
            countResourcesGetQuantityString = this.emptyText.getResources().getQuantityString(co.peldator.android.R.plurals.resolution_center_list_title, countValue, countValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean isBlue = ViewDataBinding.safeUnbox(blueStyle);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isBlue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // blue_base when isBlue, otherwise purple_base. The color is resolved against the
            // divider view.
            dividerColor = ViewDataBinding.getColorFromResource(this.divider, isBlue ? co.peldator.android.R.color.blue_base : co.peldator.android.R.color.purple_base);
        }
        // 0x6 = blueStyle 0x2 | full 0x4. The divider gets a new ColorDrawable each time.
        if ((dirtyFlags & 0x6L) != 0) {
            this.divider.setBackground(new ColorDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, countResourcesGetQuantityString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 36) {
            setIsEmpty((Boolean) variable);
        } else if (variableId == 42) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSelvaRoListBinding bind(View view) {
        return (FragmentSelvaRoListBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_resolution_center_list);
    }
}
