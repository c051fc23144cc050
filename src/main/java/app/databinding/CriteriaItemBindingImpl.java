/*
 * Binds a VpnCity and a Boolean flag onto a row made of two icons, two labels and a spacer. Each
 * setter stores its value, sets a dirty bit (0x1 for the model, 0x2 for the flag; invalidateAll
 * uses 0x4 for a full refresh) and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and writes only the views whose inputs changed. The model supplies the left
 * image and text, the flag sets whether the right icon and spacer are visible, and the two
 * together decide whether the right label shows.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.player.ImageContent;
import app.player.ViewBindings;
import co.peldator.android.R;
import vpn.model.VpnCity;

public class CriteriaItemBindingImpl extends ImageToggleBinding  {

    public final View mSpacer;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x4; every read and write of it happens inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public CriteriaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six view slots from the inflated layout: slot 0 is the root
        // ConstraintLayout and slots 1 to 5 are the icons, spacer and labels used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CriteriaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
        );
        this.rightIcon.setTag(null);
        this.leftIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 is held here and shown or hidden together with rightIcon.
        this.mSpacer = (View) bindings[2];
        this.mSpacer.setTag(null);
        this.rightLabel.setTag(null);
        this.leftLabel.setTag(null);
        // Tagging the root with this binding lets later lookups on the same view return this
        // instance, and invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough because 0x4 alone satisfies every mask tested
            // in executeBindings (0x5, 0x6 and 0x7).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(VpnCity Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public void setEnabledFlag(Boolean EnabledFlag) {
        this.enabledValue = EnabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter that runs after this
            // point sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VpnCity viewModel = this.viewModel;
        Boolean enabledFlag = this.enabledValue;
        long modelOrFlagDirty = dirtyFlags & 0x7L;
        String viewModelName = null;
        boolean viewModelHighlighted;
        ImageContent viewModelFlag;

        if (modelOrFlagDirty != 0L) {
            // Name and image are read only for a model change or a full refresh (0x5). A flag-only
            // change leaves them null here, but the 0x5 check further down then skips writing
            // them, so the text and image already shown stay.
            if ((dirtyFlags & 0x5L) != 0L && viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelFlag = viewModel.flagImage();
            } else {
                viewModelFlag = null;
            }
            if (viewModel != null) {
                // The connected state is re-read on any change because the badge depends on both
                // the model and the flag.
                viewModelHighlighted = viewModel.getConnected();
            } else {
                viewModelHighlighted = false;
            }
            if (modelOrFlagDirty != 0L) {
                if (viewModelHighlighted) {
                    // 0x40 marks the connected branch, and it is the only one of these added bits
                    // tested below, where it decides whether the flag is unboxed for notEnabled.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            viewModelFlag = null;
            viewModelHighlighted = false;
        }
        long enabledDirty = dirtyFlags & 0x6L;
        int enabledVisibility;
        if (enabledDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing flag hides the right icon
            // and spacer (8 is View.GONE, 0 is View.VISIBLE).
            boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledDirty != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            enabledVisibility = enabled ? 0 : 8;
        } else {
            enabledVisibility = 0;
        }
        boolean notEnabled;
        if ((0x40L & dirtyFlags) != 0L) {
            boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0x6L) != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            notEnabled = !enabled;
        } else {
            notEnabled = false;
        }
        // Example: a connected city with the flag false sets 0x40 and gives notEnabled true, so
        // the right label shows, while enabledVisibility 8 hides the right icon and spacer. The
        // same city with the flag true hides the label and shows both.
        long badgeDirty = 0x7L & dirtyFlags;
        // badge is shown for highlighted cities only while the flag is off
        boolean badgeVisible = badgeDirty != 0L ? viewModelHighlighted ? notEnabled : false : false;
        if ((dirtyFlags & 0x6L) != 0L) {
            this.rightIcon.setVisibility(enabledVisibility);
            this.mSpacer.setVisibility(enabledVisibility);
        }
        // When the model is null, loadImage and setText both receive null here.
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindings.loadImage(leftIcon, viewModelFlag);
            TextViewBindingAdapter.setText(leftLabel, viewModelName);
        }
        if (badgeDirty != 0L) {
            ViewBindings.setVisible(rightLabel, badgeVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 13 and 26 match the notifyPropertyChanged calls in the two setters. Any other id
        // returns false, telling the caller that this layout has no such variable.
        if (variableId == 13) {
            setViewModel((VpnCity) variable);
        } else if (variableId == 26) {
            setEnabledFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
