/*
 * Binds a fixed details row: with no variables and no observed LiveData, its only work is to load
 * one string resource and pass it to ViewBindings.setListHtmlText for its single text view.
 */
package app.databinding;

import app.player.ViewBindings;
import android.view.View;

import co.peldator.android.R;

public class ItemDetailsBinding extends app.databinding.SingleTextBinding2  {

    public long mDirtyFlags = -1L;

    public ItemDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the LinearLayoutCompat root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.textView.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, so every invalidation repeats the resource load and the
                // text write.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewResourcesGetStringIdtgDetailsBreachInfoWhatToDoPhoneNumber = null;


        if ((dirtyFlags & 0x1L) != 0) {
            // The string is read from the text view's own resources on each pass that has bit 0x1.
            textViewResourcesGetStringIdtgDetailsBreachInfoWhatToDoPhoneNumber = textView.getResources().getString(R.string.idtg_details_breach_info_what_to_do_phone_number);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setListHtmlText(this.textView, textViewResourcesGetStringIdtgDetailsBreachInfoWhatToDoPhoneNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
