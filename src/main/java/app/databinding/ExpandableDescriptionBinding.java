/*
 * Binds three plain variables to a two-line item. title goes straight into descriptionText, while
 * count and subtitle are formatted together into leakedTitle's heading. Each setter stores its
 * value, marks its bit, notifies its property id and requests a rebind. executeBindings then
 * writes only the views whose inputs changed. Nothing is observed, so onFieldChange never reports
 * a change.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.peldator.android.R;
import co.peldator.android.ui.utils.ExpandableTextView;

public class ExpandableDescriptionBinding extends ExpandableTextBinding {
    /**
     * btn_expand has no binding expression, so it is found by id at slot 3 and handed to the
     * superclass without being bound.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_expand, 3);
    }

    /**
     * Bits: 1 subtitle, 2 count, 4 title, 8 full refresh.
     */
    public long mDirtyFlags;

    public ExpandableDescriptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ExpandableDescriptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3], (ExpandableTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;

        descriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        leakedTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(String string) {
        this.title = string;
        synchronized (this) {
            // Bit 4 and property id 17 pair with setVariable's id 17; count and subtitle below use
            // bits 2 and 1 with ids 39 and 59.
            this.mDirtyFlags = (mDirtyFlags | 4);
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setCount(Integer integer) {
        this.count = integer;
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 2);
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void setSubtitle(String string) {
        this.subtitle = string;
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 1);
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String subtitle;
        Integer count;
        String description;
        long flags = 0L;
        // Snapshot and clear under the lock, so a setter running during this pass schedules
        // another one.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        subtitle = this.subtitle;

        count = this.count;
        String string2 = null;
        description = this.title;
        // 11 is 8 + 2 + 1, so a change to count or subtitle, or a full refresh, reformats the
        // heading; 12 is 8 + 4 and covers title alone.
        if ((flags & 11) != 0) {
            Resources resources = leakedTitle.getResources();
            // The shown position is count plus one; a null count unboxes to 0, so both 0 and null
            // display 1.
            int position = ViewDataBinding.safeUnbox(count) + 1;
            string2 = resources.getString(R.string.idtg_list_screen_unidentified_website_description_title, new Object[]{Integer.valueOf(position), subtitle});
        }
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(descriptionText, description);
        }
        if ((flags & 11) != 0) {
            TextViewBindingAdapter.setText(leakedTitle, string2);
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
            // 8 alone is enough because both masks in executeBindings contain it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only plain variables are bound, so there are no observed fields whose changes could need
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setTitle((String) variable);
        } else if (variableId == 39) {
            setCount((Integer) variable);
        } else if (variableId == 59) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
