/*
 * Binds a dashboard layout that nests three included action bindings and two constraint
 * containers. It carries four models: a browsing model, an antivirus-area model, a license model
 * and an identity model. Each model has a getter over a protected field and an abstract setter.
 * setActionModel takes a networking model but has no field or getter here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.browsing.BrowsingViewModel;
import app.networking.NetworkingVM;
import antivirus.AntivirusAreaVM;
import license.LicenseVm;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public abstract class DashboardActionsBinding extends ViewDataBinding {

    public final ButtonImageBinding2 restrictionFreeContentBinding;

    public final IdtgActionBinding antivirusActionBinding;

    public final SettingsBinding3 identityActionBinding;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    protected IdtgViewModel identityItem;

    /**
     * Despite its name, this field holds the antivirus-area model, while antivirusItem below holds
     * the license model. Go by the types, not the names.
     */
    protected AntivirusAreaVM restrictionModel;

    protected LicenseVm antivirusItem;

    protected BrowsingViewModel viewModel;


    /**
     * divider1 and txtHeader are accepted but not kept. llAntivirus is stored as contentLayout and
     * llIdentity as footerLayout. Code that needs the antivirus container must therefore use
     * contentLayout, and code that needs the identity container must use footerLayout.
     */
    public DashboardActionsBinding(Object bindingComponent, View root, int localFieldCount
        , ButtonImageBinding2 layoutActionRestrictionFreeContent
        , IdtgActionBinding layoutActionAntivirus
        , SettingsBinding3 layoutActionIdentity
        , ConstraintLayout llAntivirus
        , ConstraintLayout llIdentity
        , View divider1
        , AppCompatTextView txtHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.restrictionFreeContentBinding = layoutActionRestrictionFreeContent;
        this.antivirusActionBinding = layoutActionAntivirus;
        this.identityActionBinding = layoutActionIdentity;
        this.contentLayout = llAntivirus;
        this.footerLayout = llIdentity;
    }

    public BrowsingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(BrowsingViewModel Sheet);

    public AntivirusAreaVM getRestrictionModel() {
        return restrictionModel;
    }

    public abstract void setRestrictionModel(AntivirusAreaVM RestrictionModel);

    public IdtgViewModel getIdentityItem() {
        return identityItem;
    }

    public abstract void setIdentityItem(IdtgViewModel identityItem);

    public LicenseVm getAntivirusItem() {
        return antivirusItem;
    }

    public abstract void setAntivirusItem(LicenseVm ActionVm);

    public abstract void setActionModel(NetworkingVM actionModel);
}
