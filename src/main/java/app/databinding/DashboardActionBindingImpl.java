/*
 * Binds an AntivirusAreaVM onto a quick-action card made of an icon, a tinted button with text,
 * and a subtitle whose text and color follow the scan status. The binding watches three LiveData
 * slots: a status color mapped from scanStatus, the hasVirus value, and a subtitle mapped from
 * scanStatus. Each change in a slot sets that slot's dirty bit through onFieldChange. Setting the
 * view model sets 0x8, which rebuilds all three sources. executeBindings then re-registers
 * whichever sources it rebuilt and writes only the views affected by the set bits.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import antivirus.AntivirusAreaVM;
import antivirus.QuickActionSubtitleMapper;
import antivirus.StatusColorMapper;
import co.peldator.android.R;

public class DashboardActionBindingImpl extends ButtonImageBinding2  {

    /**
     * Lists a view that has an id but no binding expression, so that mapBindings still places
     * txt_action_title in slot 4 for the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_action_title, 4);
    }

    public long mDirtyFlags = -1L;

    public DashboardActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DashboardActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots passed to updateLiveDataRegistration; they are
        // numbered 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
        );
        this.btnAction.setTag(null);
        this.imgAction.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.txtActionSubtitle.setTag(null);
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
        synchronized (this) {
            // 0x10 alone satisfies every mask checked in executeBindings (0x19, 0x1a, 0x1c and
            // 0x1f), so a full refresh rebuilds every source and rewrites every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones used in updateLiveDataRegistration. Returning true marks the
        // binding dirty so that a rebind follows; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusColor((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHasVirus((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(LiveData ViewModelStatusColor, int fieldId) {
        // Only the BR._all field id marks the status color dirty; any other id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasVirus(LiveData ViewModelHasVirus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AntivirusAreaVM Model) {
        this.viewModel = Model;
        synchronized (this) {
            // 0x8 is part of all three source masks, so a new view model re-maps scanStatus twice
            // and re-reads hasVirus.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AntivirusAreaVM viewModel = this.viewModel;
        int statusColor = 0;
        int buttonTint;
        String subtitle;
        Drawable actionIcon;
        String buttonText;

        // 0x1f covers every input bit; when none is set, all outputs keep their empty defaults and
        // no view is written below.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData statusColorData;
                if (viewModel != null) {
                    // Each pass through this branch builds a new mapped LiveData, and
                    // updateLiveDataRegistration then moves slot 0 over to it, so the previous
                    // mapped source no longer feeds this binding.
                    statusColorData = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new StatusColorMapper(viewModel)::apply);
                } else {
                    statusColorData = null;
                }
                updateLiveDataRegistration(0, statusColorData);
                // safeUnbox maps a missing value to 0, so the subtitle is given color 0 until the
                // mapped source holds a value.
                statusColor = ViewDataBinding.safeUnbox(statusColorData != null ? (Integer) statusColorData.getValue() : null);
            } else {
                statusColor = 0;
            }
            long hasVirusDirty = dirtyFlags & 0x1aL;
            if (hasVirusDirty != 0L) {
                LiveData<Boolean> viewModelHasVirus;
                if (viewModel != null) {
                    viewModelHasVirus = viewModel.hasVirus;
                } else {
                    viewModelHasVirus = null;
                }
                updateLiveDataRegistration(1, viewModelHasVirus);
                // A null view model and an unset hasVirus both unbox to false, which selects the
                // scan state.
                boolean hasVirus = ViewDataBinding.safeUnbox(viewModelHasVirus != null ? viewModelHasVirus.getValue() : null);
                if (hasVirusDirty != 0L) {
                    long flagsWithBranch;
                    long extraFlag;
                    // These added bits record which branch was taken. The view writes below test
                    // only 0x19, 0x1a and 0x1c, which none of the added bits reach.
                    if (hasVirus) {
                        flagsWithBranch = dirtyFlags | 0x40L | 0x100L;
                        extraFlag = 1024L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x20L | 0x80L;
                        extraFlag = 512L;
                    }
                    dirtyFlags = flagsWithBranch | extraFlag;
                }
                // Example: hasVirus true gives the critical icon, the purple_base tint and the fix
                // text; false gives the antivirus icon, blue_base and the scan text.
                actionIcon = AppCompatResources.getDrawable(imgAction.getContext(),
                        hasVirus ? R.drawable.ic_action_identity_critical
                        : R.drawable.ic_action_antivirus);
                buttonTint = hasVirus ? ViewDataBinding.getColorFromResource(btnAction, R.color.purple_base)
                        : ViewDataBinding.getColorFromResource(btnAction, R.color.blue_base);
                buttonText = btnAction.getResources()
                        .getString(hasVirus ? R.string.dashboard_antivirus_fix_btn
                        : R.string.dashboard_antivirus_scan_btn);
            } else {
                buttonTint = 0;
                buttonText = null;
                actionIcon = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = androidx.lifecycle.Transformations.map(viewModel.scanStatus, new QuickActionSubtitleMapper(viewModel)::apply);
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            buttonTint = 0;
            buttonText = null;
            actionIcon = null;
            subtitle = null;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // View.setBackgroundTintList exists only from API 21, so older devices keep the
            // default button background while the text and icon still update.
            if (getBuildSdkInt() >= 21) {
                btnAction.setBackgroundTintList(ColorStateList.valueOf(buttonTint));
            }
            TextViewBindingAdapter.setText(btnAction, buttonText);
            imgAction.setImageDrawable(actionIcon);
        }
        // The subtitle's text follows slot 2 and its color follows slot 0. A color-only change
        // therefore leaves the text alone, and a text-only change leaves the color alone.
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(txtActionSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            txtActionSubtitle.setTextColor(statusColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 64 is accepted, which is the id setViewModel passes to notifyPropertyChanged.
        if (variableId == 64) {
            setViewModel((AntivirusAreaVM) variable);
        } else {
            return false;
        }
        return true;
    }
}
