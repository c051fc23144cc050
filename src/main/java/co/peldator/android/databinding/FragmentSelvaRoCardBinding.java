package co.peldator.android.databinding;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewModelContainerBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import app.player.ViewBindings;
import app.selvaro.SelvaRoVM;
import app.selvaro.SelvaRoVM.DashboardCardUI;
import co.peldator.android.R;

/**
 * Fills the icon, group visibility, background and both texts from the view model's
 * dashboardCardUi LiveData.
 */
public class FragmentSelvaRoCardBinding extends ViewModelContainerBinding {
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits: 1 means the card value changed, 2 means the view model was replaced, 4 means a
     * full invalidate. Bits 8 and 16 are only set during a bind.
     */
    public long dirtyFlags = -1;
    public final Group group;


    public FragmentSelvaRoCardBinding(DataBindingComponent component, View root) {
        // 7 is the slot count. Indices 0 to 6 must agree with the casts below and with viewIds.
        this(component, root, mapBindings(component, root, 7, null, viewIds));
    }

    private FragmentSelvaRoCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (AppCompatButton) bindings[6], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.iconView.setTag(null);
        this.group = (Group) bindings[4];
        this.group.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.ViewModelContainerBinding
    public void setViewModel(SelvaRoVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int imageRes;
        int viewMode;
        int backgroundRes;
        boolean visible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelvaRoVM data = this.viewModel;
        String title = null;
        String body = null;
        if ((dirtyFlags & 7) != 0) {
            LiveData<DashboardCardUI> dashboardList = null;
            if (data != null) {
                dashboardList = data.getDashboardCardUi();
            }
            // Registering again on every rebind moves the observer to the LiveData of a new view
            // model.
            updateLiveDataRegistration(0, dashboardList);
            backgroundRes = 0;
            DashboardCardUI model = dashboardList != null ? (DashboardCardUI) dashboardList.getValue() : null;
            if (model != null) {
                imageRes = model.getImageResId();
                title = model.getTitle();
                backgroundRes = model.getBackgroundResId();
                visible = model.getHasActionButton();
                body = model.getSubtitle();
            } else {
                visible = false;
                imageRes = 0;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Setting the Group's visibility applies it to
            // every view the group references.
            viewMode = visible ? 0 : 8;
            if ((dirtyFlags & 7) != 0) {
                // Bits 16 and 8 record which branch was taken. They lie outside mask 7, so they
                // trigger no binding on their own.
                dirtyFlags = visible ? dirtyFlags | 16 : dirtyFlags | 8;
            }
        } else {
            imageRes = 0;
            viewMode = 0;
            backgroundRes = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindings.setImageRes(this.iconView, imageRes);
            this.group.setVisibility(viewMode);
            ViewBindings.setBackgroundRes(this.contentLayout, backgroundRes);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.bodyText, body);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the spacer and the fix button are looked up by id. The other slots are found by
        // layout tag.
        sparseIntArray.put(R.id.spacer, 5);
        viewIds.put(R.id.btn_fix, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 16) {
            setViewModel((SelvaRoVM) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentSelvaRoCardBinding bind(View view) {
        return (FragmentSelvaRoCardBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_resolution_center_card);
    }
}
