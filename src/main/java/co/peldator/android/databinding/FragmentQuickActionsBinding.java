package co.peldator.android.databinding;

import app.databinding.ButtonImageBinding2;
import app.databinding.DashboardActionsBinding;
import app.databinding.IdtgActionBinding;
import app.databinding.SettingsBinding3;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import app.browsing.BrowsingViewModel;
import app.networking.NetworkingVM;
import antivirus.AntivirusAreaVM;
import license.LicenseVm;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

import co.peldator.android.R;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 are the three included bindings; 0x10 restrictionModel; 0x20
 * identityItem; 0x40 antivirusItem; 0x80 viewModel; 0x100 full rebind.
 */
public class FragmentQuickActionsBinding extends DashboardActionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIds;

    public long dirtyFlags = -1L;

    static {
        // Nine slots: root 0, three containers at 1 to 3 each hosting one include at 4 to 6,
        // header 7 and divider 8.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includes;
        includes.setIncludes(
                1,
                new String[]{"layout_action_restriction_free_content"},
                new int[]{4},
                new int[]{R.layout.layout_action_restriction_free_content});
        includes.setIncludes(
                2,
                new String[]{"layout_action_antivirus"},
                new int[]{5},
                new int[]{R.layout.layout_action_antivirus});
        includes.setIncludes(
                3,
                new String[]{"layout_action_identity"},
                new int[]{6},
                new int[]{R.layout.layout_action_identity});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.txt_header, 7);
        sViewIds.put(R.id.divider_1, 8);
    }


    public FragmentQuickActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }

    private FragmentQuickActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one for each included binding, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ButtonImageBinding2) bindings[5]
                , (IdtgActionBinding) bindings[6]
                , (SettingsBinding3) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (View) bindings[8]
                , (AppCompatTextView) bindings[7]
        );
        // the included layouts' bindings report to this one
        ViewDataBinding restrictionBinding = restrictionFreeContentBinding;
        if (restrictionBinding != null) {
            setContainedBinding(restrictionBinding);
        }
        ViewDataBinding antivirusBinding = antivirusActionBinding;
        if (antivirusBinding != null) {
            setContainedBinding(antivirusBinding);
        }
        ViewDataBinding identityBinding = identityActionBinding;
        if (identityBinding != null) {
            setContainedBinding(identityBinding);
        }
        // These are the containers at slots 2 and 3. Their tags are cleared once mapping is done.
        contentLayout.setTag(null);
        footerLayout.setTag(null);
        LinearLayout layoutaction = (LinearLayout) bindings[0];
        layoutaction.setTag(null);
        ConstraintLayout llIdentity = (ConstraintLayout) bindings[1];
        llIdentity.setTag(null);
        // Stores this binding on the root so a later lookup of this view returns this instance.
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
        // Pending work in any include counts as pending here.
        if (identityActionBinding.hasPendingBindings()) {
            return true;
        }
        if (restrictionFreeContentBinding.hasPendingBindings()) {
            return true;
        }
        if (antivirusActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include that changed. Other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutActionRestrictionFreeContent((ButtonImageBinding2) object, fieldId);
            case 1:
                return onChangeLayoutActionAntivirus((IdtgActionBinding) object, fieldId);
            case 2:
                return onChangeLayoutActionIdentity((SettingsBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutActionRestrictionFreeContent(ButtonImageBinding2 LayoutActionRestrictionFreeContent, int fieldId) {
        // fieldId 0 means the whole object changed. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutActionAntivirus(IdtgActionBinding LayoutActionAntivirus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutActionIdentity(SettingsBinding3 LayoutActionIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three includes need the same owner, or their LiveData observers stay inactive.
        identityActionBinding.setLifecycleOwner(lifecycleOwner);
        restrictionFreeContentBinding.setLifecycleOwner(lifecycleOwner);
        antivirusActionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(BrowsingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Read by mask 0x180, which feeds setSettings on identityActionBinding.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setRestrictionModel(AntivirusAreaVM RestrictionModel) {
        this.restrictionModel = RestrictionModel;
        synchronized(this) {
            // Read by mask 0x110, which feeds restrictionFreeContentBinding.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setIdentityItem(IdtgViewModel IdentityItem) {
        this.identityItem = IdentityItem;
        synchronized(this) {
            // Read by mask 0x120, which feeds antivirusActionBinding.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public void setAntivirusItem(LicenseVm AntivirusItem) {
        this.antivirusItem = AntivirusItem;
        synchronized(this) {
            // Read by mask 0x140, which feeds setPrices on identityActionBinding.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x100 is inside every mask in executeBindings, so a full
            // pass pushes every variable again.
            dirtyFlags = 0x100L;
        }
        // Each include is invalidated so its own next pass also redoes everything.
        identityActionBinding.invalidateAll();
        restrictionFreeContentBinding.invalidateAll();
        antivirusActionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. Setters called during the pass then mark bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals, so every include in this pass sees the same values.
        AntivirusAreaVM restrictionModel = this.restrictionModel;
        IdtgViewModel identityItem = this.identityItem;
        LicenseVm antivirusItem = this.antivirusItem;
        BrowsingViewModel viewModel = this.viewModel;

        // 0x110 is the restrictionModel bit or a full pass.
        if ((dirtyFlags & 0x110L) != 0) {

                this.restrictionFreeContentBinding.setViewModel(restrictionModel);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                this.antivirusActionBinding.setState(identityItem);
        }
        // antivirusItem goes to identityActionBinding, not to antivirusActionBinding.
        if ((dirtyFlags & 0x140L) != 0) {

                this.identityActionBinding.setPrices(antivirusItem);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                this.identityActionBinding.setSettings(viewModel);
        }
        // Only on a full pass, because clipping does not depend on any variable. setClipToOutline
        // exists from API 21 on.
        if ((dirtyFlags & 0x100L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.contentLayout.setClipToOutline(true);
                this.footerLayout.setClipToOutline(true);
            }
        }
        // Called after all include variables are set, so each include sees this pass's values.
        executeBindingsOn(identityActionBinding);
        executeBindingsOn(restrictionFreeContentBinding);
        executeBindingsOn(antivirusActionBinding);
    }

    @Override
    public void setActionModel(NetworkingVM ActionModel) {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) {
            setViewModel((BrowsingViewModel) variable);
        } else if (variableId == 18) {
            setRestrictionModel((AntivirusAreaVM) variable);
        } else if (variableId == 23) {
            setIdentityItem((IdtgViewModel) variable);
        } else if (variableId == 30) {
            setAntivirusItem((LicenseVm) variable);
        } else {
            return false;
        }
        return true;
    }

    public static FragmentQuickActionsBinding bind(View view) {
        return (FragmentQuickActionsBinding) ViewDataBinding.bind(null, view, co.peldator.android.R.layout.fragment_quick_actions);
    }
}
