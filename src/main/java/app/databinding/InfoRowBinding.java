/*
 * Binds a page item's header and text to two text views, hiding the value view when the text is
 * null or empty. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and applies both texts together
 * whenever the item or invalidate bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.onboarding.PageAdapter;
import app.player.ViewBindings;

import co.peldator.android.R;

public class InfoRowBinding extends SingleItemBinding  {

    public InfoRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the label and value views at 1 and 2; no id-only views
        // need mapping, hence the null id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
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
                // Overwritten with the invalidate bit, which the 0x3 mask in executeBindings
                // accepts, so the first pass binds even with no item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(PageAdapter.VideoPage Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageAdapter.VideoPage item = this.item;
        String itemHeader = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemTextLength0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemTextLength = 0;
        String itemText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemText = item.text;
                    itemHeader = item.header;
                }
                // A null item or null text counts as length 0. For example, text "" gives 0 and
                // the flag false, while "abc" gives 3 and true; that flag is what setVisible
                // receives.
                androidxDatabindingViewDataBindingSafeUnboxItemTextLength = itemText != null ? itemText.length() : 0;

                androidxDatabindingViewDataBindingSafeUnboxItemTextLength0 = (androidxDatabindingViewDataBindingSafeUnboxItemTextLength) != (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemHeader);
            ViewBindings.setVisible(this.valueView, androidxDatabindingViewDataBindingSafeUnboxItemTextLength0);
            TextViewBindingAdapter.setText(this.valueView, itemText);
        }
    }

    // bit 0: item, bit 1: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 37 is accepted; any other id returns false and leaves the binding unchanged.
        if (variableId == 37) {
            setItem((PageAdapter.VideoPage) variable);
        } else {
            return false;
        }
        return true;
    }
}
