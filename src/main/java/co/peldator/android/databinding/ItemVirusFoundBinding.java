package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.player.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.peldator.android.R;

/**
 * Binds one InfectedResultItem as an icon and a label. It observes no fields.
 */
public class ItemVirusFoundBinding extends app.databinding.OptionBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;

    public ItemVirusFoundBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemVirusFoundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 option and 0x2 full rebind. Bits 0x4 to 0x20 record the branch
                // taken.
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
        boolean variableSet = true;
        // 29 is the option id. Any other id returns false.
        if (29 == variableId) {
            setOption((antivirus.InfectedResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable antivirus.InfectedResultItem Option) {
        this.option = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        antivirus.InfectedResultItem option = this.option;
        android.graphics.drawable.Drawable optionIcon = null;
        String optionAppName = null;
        boolean optionIconNotNull = false;
        boolean optionAppNameNotNull = false;
        String appNameOrPackage = null;
        if((dirtyFlags & 0x3L) != 0) {
            if(option != null) {
                // read option.icon
                optionIcon = option.icon;
                // read option.appName
                optionAppName = option.appName;
            }
            optionIconNotNull = (optionIcon) != (null);
            optionAppNameNotNull = (optionAppName) != (null);
            if(optionIconNotNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            if(optionAppNameNotNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // the path is read only when the app name is missing
        String optionPackageNameOrFilePath = ((dirtyFlags & 0x4L) != 0 && option != null) ? option.packageNameOrFilePath : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null icon, including when option is null, falls back to the ic_virus drawable.
            if (!optionIconNotNull) {
                optionIcon = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_virus);
            }
        }
        else {
            optionIcon = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The label is appName, or the package name or file path when appName is null. With no
            // option, the label is null.
            appNameOrPackage = optionAppNameNotNull ? optionAppName : optionPackageNameOrFilePath;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setImage(this.iconView, optionIcon);
            TextViewBindingAdapter.setText(this.labelView, appNameOrPackage);
        }
    }
    // bit flags of the bindings still to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemVirusFoundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, co.peldator.android.R.layout.item_virus_found, root, attachToRoot, null);
    }

    public static ItemVirusFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
