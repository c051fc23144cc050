package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.SettingsBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.dashboard.AppStatusVM;
import app.dashboard.AppState;

/**
 * Shows or hides the two status images from AppStatusVM's state. Bits are 0x1 state, 0x2 view
 * model and 0x4 full refresh. Bits 0x8 and above are local to executeBindings.
 */
public class FragmentDashboardBinding extends SettingsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // These views have ids but no expressions. Only slots 0 to 2 are bound.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.root_scroll, 3);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.container_recommendation, 4);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.scroll_container_navigation, 5);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.container_navigation, 6);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.btn_device, 7);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.img_btn_device, 8);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.btn_identity, 9);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.img_btn_identity, 10);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.btn_browsing, 11);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.btn_network, 12);
        VIEWS_WITH_IDS.put(co.peldator.android.R.id.container_quick_actions, 13);
    }
    public long dirtyFlags = -1L;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the state LiveData.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[11], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[9], (AppCompatButton) bindings[12], (LinearLayout) bindings[6],
                (FragmentContainerView) bindings[13], (FragmentContainerView) bindings[4],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[10],
                (NestedScrollView) bindings[3], (HorizontalScrollView) bindings[5]);
        ConstraintLayout containerGuard = (ConstraintLayout) bindings[0];
        containerGuard.setTag(null);

        // The two images are the only views this layout binds, so they are kept here.
        this.imageLeft = (AppCompatImageView) bindings[1];
        this.imageLeft.setTag(null);

        this.imageRight = (AppCompatImageView) bindings[2];
        this.imageRight.setTag(null);

        root.setTag(co.peldator.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTreatmentVmGetState((LiveData<AppState>) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onChangeTreatmentVmGetState(LiveData<AppState> localField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AppStatusVM viewModel) {
        // 0x2 is in the 0x7 mask, so a new view model refreshes both images.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppStatusVM itemViewModel = this.viewModel;
        long stateFlags = flags & 0x7L;
        // 4 is View.INVISIBLE, so a hidden image keeps its space in the layout.
        int hiddenVisibility = 4;
        AppState appState = null;
        int leftVisibility = 0;
        boolean itemViewmodelShouldSwitchOffGet;
        int rightVisibility;
        if (stateFlags != 0L) {
            LiveData<AppState> state;
            if (itemViewModel != null) {
                state = itemViewModel.getBlockStates();
            } else {
                state = null;
            }
            // Moves the observer to the current view model's state. Null drops it.
            updateLiveDataRegistration(0, state);
            if (state != null) {
                appState = state.getValue();
            }
            boolean itemViewmodelState_isDisabledGet;
            if (appState != null) {
                itemViewmodelState_isDisabledGet = appState.getBreachesFound();
                itemViewmodelShouldSwitchOffGet = appState.getVirusFound();
            } else {
                itemViewmodelState_isDisabledGet = false;
                itemViewmodelShouldSwitchOffGet = false;
            }
            if (stateFlags != 0L) {
                flags |= itemViewmodelState_isDisabledGet ? 64L : 32L;
            }
            if ((flags & 0x7L) != 0L) {
                if (itemViewmodelShouldSwitchOffGet) {
                    flags |= 0x10L;
                } else {
                    flags |= 0x8L;
                }
            }
            // The right image is visible only for a disabled state.
            rightVisibility = itemViewmodelState_isDisabledGet ? 0 : 4;
        } else {
            rightVisibility = 0;
            itemViewmodelShouldSwitchOffGet = false;
        }
        boolean showLeft;
        // 0x8 is set when shouldSwitchOff is false, so hasAlert is read only then.
        if ((0x8L & flags) != 0L && appState != null) {
            showLeft = appState.getSpyFound();
        } else {
            showLeft = false;
        }
        long leftFlags = flags & 0x7L;
        // The left image is visible when shouldSwitchOff or hasAlert is true. For example,
        // shouldSwitchOff=false with hasAlert=false gives INVISIBLE. A null state leaves both
        // images INVISIBLE.
        if (leftFlags != 0L) {
            if (itemViewmodelShouldSwitchOffGet) {
                showLeft = true;
            }
            if (leftFlags != 0L) {
                flags |= showLeft ? 256L : 128L;
            }
            leftVisibility = showLeft ? 0 : hiddenVisibility;
        }
        if ((flags & 0x7L) != 0L) {
            this.imageLeft.setVisibility(leftVisibility);
            this.imageRight.setVisibility(rightVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within the only mask, so the next pass rebinds both images.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setViewModel((AppStatusVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentDashboardBinding bind(View view) {
        return (FragmentDashboardBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_dashboard);
    }
}
