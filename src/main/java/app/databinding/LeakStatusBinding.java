/*
 * Binds a BreachItem to a list cell made of an icon, a title and a subtitle. setItem, or
 * setVariable with id 43, stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the dirty bits under
 * the object lock. It then derives the icon, title and subtitle from the item and pushes them to
 * the views. The lock guards mDirtyFlags, which the setters and the binding pass share.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.peldator.android.R;
import app.player.ViewBindings;
import app.breach.model.BreachItem;

public class LeakStatusBinding extends ItemBinding {

    public LeakStatusBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views from root: index 0 is the ConstraintLayout root, and
        // indices 1 to 3 are the icon, title and subtitle handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LeakStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Tagging root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Field initializers run before this body, so this replaces the all-ones start value of
        // mDirtyFlags with 0x2, and the first pass fills every view.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setItem(BreachItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 43 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared while the lock is held, a setItem arriving during the
            // rest of this pass sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        boolean itemIsBreached = false;
        BreachItem item = this.item;
        java.lang.String subtitleViewResourcesGetQuantityStringItemLeakCountGet = null;
        int itemLeakCountGet = 0;
        Drawable iconViewContextDrawableLoaderLoadItemIsBreachedDrawable = null;
        java.lang.String itemTitle = null;

        // 0x3 covers both an item change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: count 0, title null and flag false, which
                // gives the breached icon and the plural string for quantity 0.
                if (item != null) {
                    // read item.isBreached
                    itemIsBreached = item.breachCount == 0;
                    // read item.leakCount
                    itemLeakCountGet = item.breachCount;
                    // read item.title
                    itemTitle = item.value;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // A breachCount of 0 picks the check icon and the no-leaks string. For example,
                // breachCount 3 makes this false, sets 0x4 and 0x10, loads
                // ic_breach_event_breached and formats the plural with quantity 3 and argument 3.
                if(itemIsBreached) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.isBreached ? R.drawable.ic_check_green_base : R.drawable.ic_breach_event_breached
                iconViewContextDrawableLoaderLoadItemIsBreachedDrawable = AppCompatResources.getDrawable(icon.getContext(), ((itemIsBreached) ? co.peldator.android.R.drawable.ic_check_green_base : co.peldator.android.R.drawable.ic_breach_event_breached));
        }
        // Bit 0x10 is set only on the non-zero path above, so the plural text is built only when
        // the subtitle will use it.
        if ((dirtyFlags & 0x10L) != 0) {

                // result unused
                subtitle.getResources().getQuantityString(co.peldator.android.R.plurals.idtg_list_screen_leaksFound_cell_subtitle, itemLeakCountGet, itemLeakCountGet);
                // read subtitle.getResources().getQuantityString(R.plurals.idtg_list_screen_leaksFound_cell_subtitle, item.leakCount, item.leakCount)
                subtitleViewResourcesGetQuantityStringItemLeakCountGet = subtitle.getResources().getQuantityString(co.peldator.android.R.plurals.idtg_list_screen_leaksFound_cell_subtitle, itemLeakCountGet, itemLeakCountGet);
        }

        java.lang.String tmpSubtitle;

        if ((dirtyFlags & 0x3L) != 0) {

                // read isBreached ? subtitle.getResources().getString(R.string.idtg_list_screen_noLeaks_cell_subtitle) : subtitleViewResourcesGetQuantityStringItemLeakCountGet
                tmpSubtitle = ((itemIsBreached) ? subtitle.getResources().getString(co.peldator.android.R.string.idtg_list_screen_noLeaks_cell_subtitle) : subtitleViewResourcesGetQuantityStringItemLeakCountGet);
        }
        else {
            // tmpSubtitle is null only when neither bit was set, and then the block below leaves
            // the views untouched.
            tmpSubtitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is reloaded with icon's context on every pass that reaches this
            // block.
            ViewBindings.setImage(this.icon, iconViewContextDrawableLoaderLoadItemIsBreachedDrawable);
            TextViewBindingAdapter.setText(this.title, itemTitle);
            TextViewBindingAdapter.setText(this.subtitle, tmpSubtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning the variable is not part of this layout. A value for
        // 43 that is not a BreachItem makes the cast throw ClassCastException.
        if (variableId == 43) {
            setItem((BreachItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
