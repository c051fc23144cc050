/*
 * Binds an InfectedAppItem to a list row that shows an icon, a label and an install date. setItem
 * stores the item, marks bit 0x1 and requests a rebind; executeBindings then formats the install
 * time, uses the app name as the label or the package name when the app name is null, and shows a
 * fallback drawable when the item has no icon. No observable fields are watched, so only setItem
 * and invalidateAll cause updates.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import spyware.ui.InfectedAppItem;
import app.player.AppExtensionsKt;
import app.player.ViewBindings;

public class FilesItemBinding extends ItemHeaderBinding {

    /**
     * Maps the view with id text3 to slot 4 of the bindings array, which mapBindings sizes for
     * five views; that view is passed to the parent constructor but gets no data here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; 0x10 or 0x20 record whether the app
     * name is missing or present, and 0x8 or 0x4 whether the icon is missing or present.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView mboundView3;

    static {
        sViewsWithIds.put(co.peldator.android.R.id.text3, 4);
    }

    public FilesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FilesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, but it lies inside the 0x3 mask, so a full invalidation rebinds
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(InfectedAppItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InfectedAppItem item = this.item;
        long itemDirty = dirtyFlags & 0x3L;
        boolean itemAppNameJavaLangObjectNull = false;
        String labelText = null;
        String itemAppName;
        Drawable itemIcon;
        String installDate;
        Drawable placeholderIcon;
        if (itemDirty != 0L) {
            Long itemInstallTime;
            if (item != null) {
                itemInstallTime = item.installTime;
                itemAppName = item.appName;
                itemIcon = item.icon;
            } else {
                itemInstallTime = null;
                itemAppName = null;
                itemIcon = null;
            }
            // A null item passes a null install time to formatLongDate.
            installDate = AppExtensionsKt.formatLongDate(itemInstallTime);
            boolean hasAppName = itemAppName != null;
            boolean itemIconJavaLangObjectNull = itemIcon == null;
            if (itemDirty != 0L) {
                if (hasAppName) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= itemIconJavaLangObjectNull ? 0x8L : 0x4L;
            }
            // fallback icon when the item has none
            placeholderIcon = itemIconJavaLangObjectNull
                    ? AppCompatResources.getDrawable(this.icon.getContext(), co.peldator.android.R.drawable.ic_files)
                    : null;
            itemAppNameJavaLangObjectNull = hasAppName;
        } else {
            placeholderIcon = null;
            installDate = null;
            itemAppName = null;
            itemIcon = null;
        }
        // The package name is read only when bit 0x10 says the app name is null; example: appName
        // null and packageName set gives that package name as the label, while a non-null appName
        // leaves this null.
        String itemPackageName = (0x10L & dirtyFlags) != 0L && item != null ? item.packageName : null;
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            labelText = itemAppNameJavaLangObjectNull ? itemAppName : itemPackageName;
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, installDate);
            TextViewBindingAdapter.setText(this.label, labelText);
            // When the item has an icon, the placeholder is null here, so the old image is cleared
            // before ViewBindings.setImage applies the item's icon.
            this.icon.setImageDrawable(placeholderIcon);
            ViewBindings.setImage(this.icon, itemIcon);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this binding has no such variable.
        if (variableId == 16) {
            setItem((InfectedAppItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
