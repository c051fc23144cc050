package co.peldator.android.databinding;

import app.databinding.ToggleBinding;
import app.databinding.HeaderBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import app.browsing.BrowsingViewModel;
import app.browsing.ConnectionSubtitleMapper;

import co.peldator.android.R;

/**
 * Dirty bits: 0x1 footer binding, 0x2 status LiveData, 0x4 view model, 0x8 full rebind. The status
 * text follows a LiveData mapped from the view model, and the view model is also passed to the
 * included footer.
 */
public class FragmentBrowsingStartBinding extends HeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIds;

    public long dirtyFlags = -1L;

    static {
        // Six slots: root 0, status text 1, the container at 2 that hosts the include at 3, and
        // the two id-mapped views at 4 and 5.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        includes.setIncludes(
                2,
                new String[]{"layout_restriction_free_content"},
                new int[]{3},
                new int[]{R.layout.layout_restriction_free_content});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.btnPopBack, 4);
        sViewIds.put(R.id.appCompatTextView16, 5);
    }


    public FragmentBrowsingStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private FragmentBrowsingStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the footer binding and 1 is the mapped status LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (ImageView) bindings[4]
                , (ToggleBinding) bindings[3]
        );
        titleText.setTag(null);
        // the included layout's binding reports to this one
        ViewDataBinding footerBinding = footer;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        ConstraintLayout layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        LinearLayout mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included footer also counts as pending here.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed object. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFooter((ToggleBinding) object, fieldId);
            case 1:
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooter(ToggleBinding Footer, int fieldId) {
        // fieldId 0 means the whole object changed. Changes to single properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, or its LiveData observers would never become active.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(BrowsingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Both masks in executeBindings (0xe and 0xc) test this bit, so a new view model
            // updates both the text and the footer.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 8 falls inside every mask, so one full pass covers any
            // bits it replaces.
            dirtyFlags = 8L;
        }
        // The include is invalidated too, so its own next pass redoes everything.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A change that arrives during the pass then sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> liveDataStatus = null;
        BrowsingViewModel viewModel = this.viewModel;
        String AnrStatus = null;

        // 0xe is 0x2 | 0x4 | 0x8. Any of these rebuilds the mapped LiveData and rereads its value.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.vpnStatus
                    liveDataStatus = Transformations.map(viewModel.vpnStatus, new ConnectionSubtitleMapper(viewModel)::apply);
                }
                // Re-registering slot 1 replaces the previous LiveData. With no view model it
                // registers null, so the old source is no longer watched.
                updateLiveDataRegistration(1, liveDataStatus);


            // With no view model, or before the LiveData holds a value, AnrStatus stays null and
            // null is passed to the text adapter.
            if (liveDataStatus != null) {
                // read the mapped value
                AnrStatus = liveDataStatus.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, AnrStatus);
        }
        // 0xc is 0x4 | 0x8. Only a new view model or a full pass reaches the footer; a status
        // change alone does not.
        if ((dirtyFlags & 0xcL) != 0) {

                this.footer.setViewModel(viewModel);
        }
        // Called on every pass, after the footer's view model has been set.
        executeBindingsOn(footer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 64) {
            setViewModel((BrowsingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentBrowsingStartBinding bind(View view) {
        return (FragmentBrowsingStartBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_browsing_start);
    }
}
