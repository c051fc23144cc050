/*
 * Binds a license view model to a status dialog whose title, message, action button, status icon,
 * animation and background follow the current LicenseUiInfo. Setting the view model, or a change
 * in its uiInfo LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears those flags under a lock, reads the current value and pushes text, visibility,
 * drawables and background to the views. The action button sends clicks through an
 * IndexedClickListener to onIndexedClick, which hands the current uiInfo value to the view model's
 * active request.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.deferred.IndexedClickListener;
import license.LicenseUiCallback;
import license.LicenseUiInfo;
import license.LicenseVm;

public class AlarmStatusBinding extends LottieDialogBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * Bit 0x1 marks a uiInfo change, 0x2 a new view model and 0x4 a full invalidation; the wider
     * bits are set inside executeBindings to record which branch each derived value took.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback15;

    public AlarmStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private AlarmStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, the uiInfo LiveData that executeBindings registers as
        // id 0.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[4]
                , (LottieAnimationView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.message.setTag(null);
        this.actionButton.setTag(null);
        this.animation.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        root.setTag(co.peldator.android.R.id.dataBinding, this);
        this.mCallback15 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, replacing the initial -1, but it lies inside the 0x7 mask that
            // gates every view update, so a full invalidation rebinds all views and also attaches
            // the click listener, which is only set when this bit is present.
            mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiInfo((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUiInfo(LiveData viewModelUiInfo, int fieldId) {
        // Only a whole-object change of the LiveData (BR._all) marks the binding dirty; returning
        // false for other field ids reports that nothing changed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLicenseVm(LicenseVm viewModel) {
        this.licenseVm = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 30 is the same variable id that setVariable accepts.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void onIndexedClick(int id, View v) {
        // Each link is checked for null, so a click before the view model, its active request or
        // its uiInfo LiveData exist does nothing; the LiveData's value itself may still be null
        // when passed on.
        LicenseVm viewModel = licenseVm;
        if (viewModel != null) {
            LicenseUiCallback viewModelActiveRequest = viewModel.activeRequest;
            if (viewModelActiveRequest != null) {
                LiveData<LicenseUiInfo> viewModelUiInfo = viewModel.uiInfo;
                if (viewModelUiInfo != null) {
                    viewModelActiveRequest.onLicenseClick(viewModelUiInfo.getValue());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared inside the lock so changes arriving during the bind set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LicenseVm viewModel = licenseVm;
        long uiInfoDirty = dirtyFlags & 0x7L;
        LicenseUiInfo viewModelUiInfoValue;
        String viewModelUiInfoValueText;
        String viewModelUiInfoValueBtn;
        boolean completed;
        String viewModelUiInfoValueTitle;
        Drawable statusDrawable;
        if (uiInfoDirty != 0L) {
            LiveData<LicenseUiInfo> viewModelUiInfo;
            if (viewModel != null) {
                viewModelUiInfo = viewModel.uiInfo;
            } else {
                viewModelUiInfo = null;
            }
            // Registering at id 0 replaces any previously observed LiveData, so swapping the view
            // model stops updates from the old uiInfo and routes new ones to
            // onChangeViewModelUiInfo.
            updateLiveDataRegistration(0, viewModelUiInfo);
            if (viewModelUiInfo != null) {
                viewModelUiInfoValue = viewModelUiInfo.getValue();
            } else {
                viewModelUiInfoValue = null;
            }
            if (viewModelUiInfoValue != null) {
                viewModelUiInfoValueText = viewModelUiInfoValue.getSubtitle();
                viewModelUiInfoValueBtn = viewModelUiInfoValue.getButton();
                // A non-expired license counts as completed; a null value is treated as not
                // completed, so the dialog shows the unfinished state with null texts.
                completed = !viewModelUiInfoValue.isExpired();
                viewModelUiInfoValueTitle = viewModelUiInfoValue.getTitle();
            } else {
                viewModelUiInfoValueTitle = null;
                viewModelUiInfoValueBtn = null;
                completed = false;
                viewModelUiInfoValueText = null;
            }
            if (uiInfoDirty != 0L) {
                long flags;
                long extraFlag;
                if (completed) {
                    flags = dirtyFlags | 0x40L | 0x100L | 0x1000L;
                    extraFlag = 16384L;
                } else {
                    flags = dirtyFlags | 0x20L | 0x80L | 0x800L;
                    extraFlag = 8192L;
                }
                dirtyFlags = flags | extraFlag;
            }
            statusDrawable = AppCompatResources.getDrawable(this.closeIcon.getContext(),
                    completed ? co.peldator.android.R.drawable.ic_check_green_base : co.peldator.android.R.drawable.ic_alarm);
        } else {
            viewModelUiInfoValue = null;
            viewModelUiInfoValueTitle = null;
            statusDrawable = null;
            viewModelUiInfoValueBtn = null;
            completed = false;
            viewModelUiInfoValueText = null;
        }
        Drawable background;
        int iconVisibility;
        int animationVisibility;
        // 0x1140 combines the three bits set only in the completed branch, so the trial-dependent
        // values are computed only when the license is not expired.
        if ((dirtyFlags & 0x1140L) != 0L) {
            boolean showAnimation;
            if (viewModelUiInfoValue != null) {
                showAnimation = viewModelUiInfoValue.isTrial();
            } else {
                showAnimation = false;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                dirtyFlags |= showAnimation ? 16L : 8L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= showAnimation ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= showAnimation ? 65536L : 32768L;
            }
            // Example: completed and trial gives the purple background, completed without trial
            // the blue one.
            background = (0x40L & dirtyFlags) != 0L
                    ? AppCompatResources.getDrawable(this.mboundView0.getContext(),
                    showAnimation ? co.peldator.android.R.drawable.bg_corners_small_purple
                            : co.peldator.android.R.drawable.bg_corners_small_blue)
                    : null;
            // 4 and 8 are View.INVISIBLE and View.GONE: a completed trial hides the status icon
            // but keeps its space, while a completed non-trial removes the animation.
            iconVisibility = (0x1000L & dirtyFlags) != 0L && showAnimation ? 4 : 0;
            animationVisibility = (0x100L & dirtyFlags) != 0L && !showAnimation ? 8 : 0;
        } else {
            animationVisibility = 0;
            background = null;
            iconVisibility = 0;
        }
        long bindDirty = 0x7L & dirtyFlags;
        int statusIconVisibility;
        int animationViewVisibility;
        // Resulting states: not completed gives the dark blue background, a visible alarm icon and
        // a gone animation; completed trial gives purple, an invisible icon and a visible
        // animation; completed non-trial gives blue, a visible check icon and a gone animation.
        if (bindDirty != 0L) {
            if (!completed) {
                background = AppCompatResources.getDrawable(this.mboundView0.getContext(),
                        co.peldator.android.R.drawable.bg_corners_small_dark_blue);
            }
            statusIconVisibility = completed ? iconVisibility : 0;
            animationViewVisibility = completed ? animationVisibility : 8;
        } else {
            animationViewVisibility = 0;
            statusIconVisibility = 0;
            background = null;
        }
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(this.message, viewModelUiInfoValueText);
            TextViewBindingAdapter.setText(this.actionButton, viewModelUiInfoValueBtn);
            this.animation.setVisibility(animationViewVisibility);
            this.closeIcon.setVisibility(statusIconVisibility);
            this.closeIcon.setImageDrawable(statusDrawable);
            this.mboundView0.setBackground(background);
            TextViewBindingAdapter.setText(this.title, viewModelUiInfoValueTitle);
        }
        // The click listener does not depend on the view model, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(mCallback15);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setLicenseVm((LicenseVm) variable);
        } else {
            return false;
        }
        return true;
    }
}
