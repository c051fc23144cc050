/*
 * Shows the image of one RecommendationFragment.AppStatusUI: setModel stores the model, marks bit
 * 1 and requests a rebind, and executeBindings passes the model's imageResId to
 * ViewBindings.setImageRes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.RecommendationFragment;
import app.player.ViewBindings;
import co.peldator.android.R;

public class IconBinding extends ItemImageBinding {
    public long mDirtyFlags;

    public IconBinding(DataBindingComponent bindingComponent, View view) {
        // One slot and no id map: slot 0 is the root, so the bound AppCompatImageView is the
        // layout's root view itself.
        super(bindingComponent, view, 0, (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1;

        imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(RecommendationFragment.AppStatusUI status) {
        model = status;
        synchronized (this) {
            this.mDirtyFlags = (mDirtyFlags | 1);
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        // Stays 0 when the model is null, and that 0 is still passed to setImageRes.
        int imageResId = 0;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendationFragment.AppStatusUI appStatus = model;
        // 3 is bit 1 (model set) plus bit 2 (full refresh from invalidateAll).
        if (((long) (j & 3)) != 0) {
            if (appStatus != null) {
                imageResId = appStatus.imageResId;
            }
        }
        if (((long) (j & 3)) != 0) {
            ViewBindings.setImageRes(imageView, imageResId);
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
            // 2 alone triggers the image update because the mask 3 includes it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 16) {
            setModel((RecommendationFragment.AppStatusUI) variable);
        } else {
            return false;
        }
        return true;
    }
}
