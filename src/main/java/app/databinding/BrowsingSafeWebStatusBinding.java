/*
 * Binds a status footer layout by collecting eleven views from the inflated root and tracking
 * pending changes as bits in dirtyFlags. Three LiveData slots set bits through onFieldChange, and
 * invalidateAll marks everything dirty. executeBindings takes and clears the bits under a lock,
 * then turns them into an icon, an error caption, and the visibility and enabled state of the
 * buttons and text views. Mask checks decide which view groups are rewritten, so a change in one
 * slot leaves unrelated views alone.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;


public class BrowsingSafeWebStatusBinding extends FooterBindingBase {

    public final AppCompatTextView badgeText;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    public long dirtyFlags = -1L;
    /**
     * Gives the two views that carry no binding expression fixed slots 9 and 10 in the array built
     * by views; the other slots come from the layout's binding tags.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(co.peldator.android.R.id.appCompatTextView2, 9);
        viewIdIndex.put(co.peldator.android.R.id.separator, 10);
    }

    /**
     * Walks the root once and returns an 11-slot view array, which the private constructor casts
     * slot by slot.
     */
    private static Object[] views(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 11, null,
            viewIdIndex);
    }

    public BrowsingSafeWebStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root));
    }

    private BrowsingSafeWebStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 is the number of observable slots, matching localFieldId cases 0 to 2 in
        // onFieldChange; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 3,
            (AppCompatImageView) bindings[1],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[9],
            (AppCompatButton) bindings[8],
            (AppCompatButton) bindings[7],
            (View) bindings[10],
            (TextView) bindings[5]);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.positiveButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.badgeText = (AppCompatTextView) bindings[6];
        this.badgeText.setTag(null);
        this.messageView.setTag(null);
        // Registering this binding on the root under the dataBinding id lets data-binding lookups
        // on the root return this instance; invalidateAll then schedules the first full bind.
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough because it is part of every mask
            // (0x19, 0x1b, 0x1c, 0x1f) tested in executeBindings, so every view group is rebound.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1, slot 1 sets 0x2 and slot 2 sets 0x4. Only a whole-object change
        // (BR._all) marks the slot dirty and returns true; any other slot or field id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusLiveData((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeStatusHolder((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeMessageLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusLiveData(LiveData<?> statusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusHolder(androidx.lifecycle.MutableLiveData statusHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMessageLiveData(LiveData<?> messageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the field under the lock means changes arriving while views are
            // being set start a fresh pass instead of being lost. Bits ORed into the local copy
            // below only steer later branches here and are never written back.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable statusIcon;
        String errorText;
        boolean statusBound;
        int titleVisibility;
        boolean hasValue;
        boolean secondaryEnabled;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1bL) != 0) {
                // Passing null removes any LiveData observer held for slots 0 and 1.
                updateLiveDataRegistration(0, null);
                updateLiveDataRegistration(1, null);
                // Status bits are 0x1, 0x8 and 0x10. When any is dirty, this branch prepares the
                // icon, the error caption, the hidden title and the 0x4000 marker for showing the
                // secondary button.
                long statusDirty = dirtyFlags & 0x19L;
                if (statusDirty != 0) {
                    if (statusDirty != 0) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x20000000L;
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x200000L;
                    }
                    statusIcon = AppCompatResources.getDrawable(imageView.getContext(), co.peldator.android.R.drawable.ic_info_ok);
                    errorText = captionView.getResources()
                            .getString(co.peldator.android.R.string.browsing_safeWeb_feature_status_error);
                    if ((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x4000L;
                    }
                    statusBound = true;
                    titleVisibility = View.GONE;
                } else {
                    statusIcon = null;
                    errorText = null;
                    titleVisibility = 0;
                    statusBound = false;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= 0x80000L;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= 0x20L;
                }
                // safeUnbox turns a null Boolean into false, so hasValue is always false and the
                // 0x800 marker, not 0x1000, is set below.
                hasValue = ViewDataBinding.safeUnbox((Boolean) null);
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= hasValue ? 0x1000L : 0x800L;
                }
                // Example: after invalidateAll (0x10) this is true; after only slot 1 changed
                // (0x2) it is false.
                secondaryEnabled = (dirtyFlags & 0x19L) != 0;
            } else {
                statusIcon = null;
                errorText = null;
                titleVisibility = 0;
                statusBound = false;
                hasValue = false;
                secondaryEnabled = false;
            }
            // Only the message group (0x4, 0x8, 0x10) drops the slot 2 observer.
            if ((dirtyFlags & 0x1cL) != 0) {
                updateLiveDataRegistration(2, null);
            }
        } else {
            statusIcon = null;
            errorText = null;
            titleVisibility = 0;
            secondaryEnabled = false;
            statusBound = false;
            hasValue = false;
        }
        boolean showSecondary;
        // 0x800 is set whenever the block above ran, because hasValue is false there.
        // showSecondary therefore follows the 0x4000 marker that only the status branch sets.
        if ((dirtyFlags & 0x24800L) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= 0x200000L;
            }
            showSecondary = (dirtyFlags & 0x4000L) != 0;
        } else {
            showSecondary = false;
        }
        // Bits 0x1, 0x2, 0x8 and 0x10 rebind subtitle, caption and badge. Subtitle becomes
        // INVISIBLE, badge GONE, and caption GONE because hasValue is false.
        long groupDirty = dirtyFlags & 0x1bL;
        int captionVisibility;
        int subtitleVisibility;
        int badgeVisibility;
        if (groupDirty != 0) {
            if (groupDirty != 0) {
                dirtyFlags |= 0x2000000L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= hasValue ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= 0x8000L;
            }
            captionVisibility = hasValue ? View.VISIBLE : View.GONE;
            subtitleVisibility = View.INVISIBLE;
            badgeVisibility = View.GONE;
        } else {
            captionVisibility = 0;
            subtitleVisibility = 0;
            badgeVisibility = 0;
        }
        long statusDirty = dirtyFlags & 0x19L;
        int positiveVisibility;
        int secondaryVisibility;
        if (statusDirty != 0) {
            if (!statusBound) {
                showSecondary = false;
            }
            if (statusDirty != 0) {
                dirtyFlags |= showSecondary ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= 0x200L;
            }
            positiveVisibility = View.GONE;
            secondaryVisibility = showSecondary ? View.VISIBLE : View.GONE;
        } else {
            secondaryVisibility = 0;
            positiveVisibility = 0;
        }
        // Trace after invalidateAll: the icon is ic_info_ok, title GONE, caption text the error
        // string, positive button GONE, and the secondary button enabled and VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
            imageView.setImageDrawable(statusIcon);
            titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(captionView, errorText);
            positiveButton.setVisibility(positiveVisibility);
            secondaryButton.setEnabled(secondaryEnabled);
            secondaryButton.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            subtitleView.setVisibility(subtitleVisibility);
            captionView.setVisibility(captionVisibility);
            badgeText.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(messageView, null);
        }
    }

    /**
     * Declares no layout variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
