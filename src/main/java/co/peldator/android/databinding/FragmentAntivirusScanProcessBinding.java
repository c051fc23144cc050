package co.peldator.android.databinding;

import app.databinding.AntivirusScanBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import antivirus.AntivirusAreaVM;
import antivirus.scan.InfectedResultPredicate;
import antivirus.scan.InProgressPredicate;
import antivirus.scan.NotInProgressPredicate;
import antivirus.scan.ScanButtonLabelMapper;
import antivirus.scan.ScanSubtitleMapper;
import antivirus.scan.ScanTitleMapper;
import antivirus.scan.FullScanMapper;
import app.player.ViewBindings;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;

/**
 * Binds the scan view model's scanProgress (through mapped LiveData) and isScanning to the title,
 * subtitle, buttons, content layout and results list. Bits are 0x1 infected, 0x2 title, 0x4
 * subtitle, 0x8 in progress, 0x10 full scan, 0x20 not in progress, 0x40 button label, 0x100 view
 * model and 0x200 full refresh.
 */
public class FragmentAntivirusScanProcessBinding extends AntivirusScanBinding {

    public static final SparseIntArray SPARSE_VIEWS;

    static {
        // The animation views have ids but no expressions. They fill slots 7 to 9, and there are
        // no includes.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(co.peldator.android.R.id.lottie_animation_process, 7);
        SPARSE_VIEWS.put(co.peldator.android.R.id.lottie_animation_result_danger, 8);
        SPARSE_VIEWS.put(co.peldator.android.R.id.lottie_animation_result_success, 9);
    }
    /**
     * invalidateAll in the constructor replaces this value with 0x200.
     */
    public long dirtyFlags = -1L;

    public FragmentAntivirusScanProcessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, SPARSE_VIEWS));
    }

    private FragmentAntivirusScanProcessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids, 0 to 6, handled by onFieldChange.
        super(bindingComponent, root, 7, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatButton) bindings[6], (AppCompatButton) bindings[5], (LinearLayout) bindings[3],
                (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[8],
                (LottieAnimationView) bindings[9], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4]);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.primaryButton.setTag(null);

        this.secondaryButton.setTag(null);

        this.contentLayout.setTag(null);

        this.rootLayout.setTag(null);

        this.resultsList.setTag(null);

        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is one LiveData registered in executeBindings under the same number. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0: {
                return onChangeVmScanProgressIsInfectedfoundListener((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeVmScanProgressTitleStringListener((LiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeVmScanProgressSubtitleStringListener((LiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeVmScanProgressIsInprogressListener((LiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeVmIsScanningFullListener((LiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeVmScanProgressIsInprogressValuesListener((LiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeVmScanProgressTestFullScanButtonLabelStringListener((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onChangeVmIsScanningFullListener(LiveData<Boolean> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmScanProgressIsInprogressValuesListener(LiveData<Boolean> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmScanProgressTestFullScanButtonLabelStringListener(LiveData<String> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmScanProgressSubtitleStringListener(LiveData<String> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmScanProgressTitleStringListener(LiveData<String> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmScanProgressIsInfectedfoundListener(LiveData<Boolean> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmScanProgressIsInprogressListener(LiveData<Boolean> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAntivirusArea(AntivirusAreaVM viewModel) {
    }

    @Override
    public void setViewModel(AntivirusScanVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Takes and clears the bits under the lock, so a change during the pass schedules another
        // pass rather than being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AntivirusScanVM itemViewModel = this.mViewModel;
        boolean infectedFound;
        String titleString;
        String subtitleString;
        boolean inProgress;
        boolean notInProgress;
        String buttonLabelString;
        // 0x37f means any source bit, the view model or a full refresh.
        if ((0x37fL & flags) != 0L) {
            if ((flags & 0x301L) != 0L) {
                LiveData vmScanProgressIsInfectedfound;
                if (itemViewModel != null) {
                    // Each pass maps scanProgress anew and moves registration 0 to the new
                    // LiveData, so only the latest mapping is observed.
                    vmScanProgressIsInfectedfound = Transformations.map(itemViewModel.scanProgress, new InfectedResultPredicate<>()::apply);
                } else {
                    vmScanProgressIsInfectedfound = null;
                }
                updateLiveDataRegistration(0, vmScanProgressIsInfectedfound);
                // With no view model or no value yet, this unboxes to false and hides the content
                // layout.
                infectedFound = ViewDataBinding.safeUnbox(vmScanProgressIsInfectedfound != null ? (Boolean) vmScanProgressIsInfectedfound.getValue() : null);
            } else {
                infectedFound = false;
            }
            if ((flags & 0x302L) != 0L) {
                LiveData vmScanProgressTitleString;
                if (itemViewModel != null) {
                    vmScanProgressTitleString = Transformations.map(itemViewModel.scanProgress, new ScanTitleMapper<>(itemViewModel)::apply);
                } else {
                    vmScanProgressTitleString = null;
                }
                updateLiveDataRegistration(1, vmScanProgressTitleString);
                if (vmScanProgressTitleString != null) {
                    titleString = (String) vmScanProgressTitleString.getValue();
                } else {
                    titleString = null;
                }
            } else {
                titleString = null;
            }
            if ((flags & 0x304L) != 0L) {
                LiveData vmScanProgressSubtitleString;
                if (itemViewModel != null) {
                    vmScanProgressSubtitleString = Transformations.map(itemViewModel.scanProgress, new ScanSubtitleMapper<>(itemViewModel)::apply);
                } else {
                    vmScanProgressSubtitleString = null;
                }
                updateLiveDataRegistration(2, vmScanProgressSubtitleString);
                if (vmScanProgressSubtitleString != null) {
                    subtitleString = (String) vmScanProgressSubtitleString.getValue();
                } else {
                    subtitleString = null;
                }
            } else {
                subtitleString = null;
            }
            if ((flags & 0x308L) != 0L) {
                LiveData vmScanProgressIsInprogress;
                if (itemViewModel != null) {
                    vmScanProgressIsInprogress = Transformations.map(itemViewModel.scanProgress, new InProgressPredicate<>()::apply);
                } else {
                    vmScanProgressIsInprogress = null;
                }
                updateLiveDataRegistration(3, vmScanProgressIsInprogress);
                inProgress = ViewDataBinding.safeUnbox(vmScanProgressIsInprogress != null ? (Boolean) vmScanProgressIsInprogress.getValue() : null);
            } else {
                inProgress = false;
            }
            // 0x330 covers not-in-progress, full scan, view model and full refresh, which are the
            // inputs of the primary button.
            long notInProgressFlags = flags & 0x330L;
            if (notInProgressFlags != 0L) {
                LiveData vmScanProgressIsInprogressValues;
                if (itemViewModel != null) {
                    vmScanProgressIsInprogressValues = Transformations.map(itemViewModel.scanProgress, new NotInProgressPredicate<>()::apply);
                } else {
                    vmScanProgressIsInprogressValues = null;
                }
                updateLiveDataRegistration(5, vmScanProgressIsInprogressValues);
                notInProgress = ViewDataBinding.safeUnbox(vmScanProgressIsInprogressValues != null ? (Boolean) vmScanProgressIsInprogressValues.getValue() : null);
                if (notInProgressFlags != 0L) {
                    if (notInProgress) {
                        // 0x800 is local and marks "not in progress". isScanning is read only when
                        // it is set.
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
            } else {
                notInProgress = false;
            }
            if ((flags & 0x340L) != 0L) {
                LiveData vmScanProgressTestFullScanButtonLabelString;
                if (itemViewModel != null) {
                    vmScanProgressTestFullScanButtonLabelString = Transformations.map(itemViewModel.scanProgress, new ScanButtonLabelMapper<>(itemViewModel)::apply);
                } else {
                    vmScanProgressTestFullScanButtonLabelString = null;
                }
                updateLiveDataRegistration(6, vmScanProgressTestFullScanButtonLabelString);
                if (vmScanProgressTestFullScanButtonLabelString != null) {
                    buttonLabelString = (String) vmScanProgressTestFullScanButtonLabelString.getValue();
                } else {
                    buttonLabelString = null;
                }
            } else {
                buttonLabelString = null;
            }
        } else {
            infectedFound = false;
            titleString = null;
            subtitleString = null;
            notInProgress = false;
            buttonLabelString = null;
            inProgress = false;
        }
        boolean notScanningFull;
        if ((flags & 0x800L) != 0L) {
            LiveData vmIsScanningFull;
            if (itemViewModel != null) {
                vmIsScanningFull = Transformations.map(itemViewModel.scanMode, new FullScanMapper<>()::apply);
            } else {
                vmIsScanningFull = null;
            }
            updateLiveDataRegistration(4, vmIsScanningFull);
            // A missing value unboxes to false, so the result is true.
            notScanningFull = !ViewDataBinding.safeUnbox(vmIsScanningFull != null ? (Boolean) vmIsScanningFull.getValue() : null);
        } else {
            notScanningFull = false;
        }
        long primaryButtonFlags = flags & 0x330L;
        // The primary button is visible only when no scan is in progress and FullScanMapper maps
        // isScanning to false. For example, notInProgress=true with the mapper giving true hides
        // it. notInProgress=false hides it whatever isScanning holds.
        if (primaryButtonFlags == 0L || !notInProgress) {
            notScanningFull = false;
        }
        if ((flags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if ((flags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
        }
        if (primaryButtonFlags != 0L) {
            ViewBindings.setVisible(this.primaryButton, notScanningFull);
        }
        if ((flags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, buttonLabelString);
        }
        if ((flags & 0x320L) != 0L) {
            // The secondary button shows exactly when no scan is in progress. Its label comes from
            // a separate mapping.
            ViewBindings.setVisible(this.secondaryButton, notInProgress);
        }
        if ((flags & 0x301L) != 0L) {
            ViewBindings.setVisible(this.contentLayout, infectedFound);
        }
        if ((flags & 0x308L) != 0L) {
            // The results list is visible only while a scan is in progress.
            ViewBindings.setVisible(this.resultsList, inProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's bits count.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask, so the next pass rebinds every view.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 44) {
            setViewModel((AntivirusScanVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentAntivirusScanProcessBinding bind(View view) {
        return (FragmentAntivirusScanProcessBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_antivirus_scan_process);
    }
}
