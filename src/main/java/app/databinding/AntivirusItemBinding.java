/*
 * Binds one antivirus.InfectedItemUI onto a list row with a thumbnail, title, subtitle and date
 * text. setItem stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2. executeBindings later takes and clears the bits under the object lock and pushes the
 * derived values to the views. Either bit rewrites every view, so there is no per-view partial
 * update.
 */
package app.databinding;

import app.player.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.peldator.android.R;

public class AntivirusItemBinding extends app.databinding.ItemSummaryBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    public AntivirusItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five tagged views into an array indexed 0 to 4. The
        // private constructor hands slots 2, 3 and 1 to the superclass as title, subtitle and
        // thumbnail, and keeps slot 4 as dateText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private AntivirusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.dateText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        // Each mapped view's tag is cleared once it has been found; setRootTag then ties the root
        // view to this binding.
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit. It narrows them to 0x2,
        // so the first executeBindings writes all views even before any item is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 16 is accepted, and the value is cast to InfectedItemUI. Any other id
        // returns false and leaves the item unchanged.
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((antivirus.InfectedItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable antivirus.InfectedItemUI Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setItem arriving afterwards sets
        // its bit again and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean infectedItemUIIsApp = false;
        java.lang.Long infectedItemUIInstallTime = null;
        String infectedItemUIAppName = null;
        android.graphics.drawable.Drawable infectedItemUIIcon = null;
        boolean infectedItemUIAppNameNotNull = false;
        java.lang.String subtitleString = null;
        java.lang.String dateString = null;
        android.graphics.drawable.Drawable thumbnailDrawable = null;
        antivirus.InfectedItemUI item = this.item;
        if((dirtyFlags & 0x3L) != 0) {
            // With a null item all four values keep their defaults. isApp stays false, so the
            // subtitle uses the "added" string. The icon stays null, so the placeholder is chosen.
            // The install time stays null when it is formatted.
            if(item != null) {
                // read infectedItemUI.isApp
                infectedItemUIIsApp = item.isApp();
                // read infectedItemUI.installTime
                infectedItemUIInstallTime = item.installTime;
                // read infectedItemUI.appName
                infectedItemUIAppName = item.appName;
                // read infectedItemUI.icon
                infectedItemUIIcon = item.icon;
            }
            // Bits 0x4 to 0x80 only record which branch was taken. Of these, only 0x40 (app name
            // missing) is tested again below.
            if(infectedItemUIIsApp) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            subtitleString = subtitleText.getResources().getString(infectedItemUIIsApp ? R.string.antivirus_list_item_installed : R.string.antivirus_list_item_added);
            dateString = app.player.AppExtensionsKt.formatShortDate(infectedItemUIInstallTime);
            infectedItemUIAppNameNotNull = (infectedItemUIAppName) != (null);
            boolean infectedItemUIIconIsNull = (infectedItemUIIcon) == (null);
            if(infectedItemUIAppNameNotNull) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if(infectedItemUIIconIsNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // placeholder shown when the item has no icon of its own
            thumbnailDrawable = infectedItemUIIconIsNull ? AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.ic_files) : null;
        }
        // the path is read only when the app name is missing
        String infectedItemUIPackageNameOrFilePath = ((dirtyFlags & 0x40L) != 0 && item != null) ? item.packageNameOrFilePath : null;
        if ((dirtyFlags & 0x3L) != 0) {
                // The title falls back to the package name or file path. An item with a null
                // appName shows its packageNameOrFilePath as the title; otherwise appName is kept.
                if(!infectedItemUIAppNameNotNull) {
                    infectedItemUIAppName = infectedItemUIPackageNameOrFilePath;
                }
        }
        else {
                infectedItemUIAppName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.titleText, infectedItemUIAppName);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
            // The drawable (placeholder or null) is set first. ViewBindings.setImage then receives
            // the item's own icon, which may be null.
            this.thumbnailImage.setImageDrawable(thumbnailDrawable);
            ViewBindings.setImage(this.thumbnailImage, infectedItemUIIcon);
        }
    }
    // bit flags of the bindings still to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
