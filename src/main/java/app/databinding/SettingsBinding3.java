/*
 * Holds the views of a settings section: an included ListItemBinding3, several text views, a
 * switch and a plain View. These are bound to two variables, a BrowsingViewModel named settings
 * and a LicenseVm named prices. Each variable has a getter here and an abstract setter that a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.browsing.BrowsingViewModel;
import license.LicenseVm;

public abstract class SettingsBinding3 extends ViewDataBinding {

    /**
     * A nested binding for an included layout rather than a single widget, so the included
     * layout's views are reached through it.
     */
    public final ListItemBinding3 viewOne;

    public final AppCompatTextView viewThree;

    public final AppCompatTextView divider;

    public final AppCompatTextView viewFour;

    public final View itemSubtitle;

    public final SwitchCompat itemFooter;

    public final AppCompatTextView itemStatus;

    public final AppCompatTextView itemIcon;

    protected BrowsingViewModel settings;

    protected LicenseVm prices;

    /**
     * Fields are filled by argument position; for example, itemSubtitle is a plain View and
     * itemFooter is the switch.
     */
    public SettingsBinding3(Object component, View view, int i, ListItemBinding3 viewOne, AppCompatImageView viewTwo, AppCompatTextView viewThree, AppCompatTextView divider, AppCompatTextView viewFour, AppCompatTextView itemTitle, View itemSubtitle, SwitchCompat itemFooter, AppCompatTextView itemStatus, AppCompatTextView itemIcon) {
        super(component, view, i);
        this.viewOne = viewOne;
        this.viewThree = viewThree;
        this.divider = divider;
        this.viewFour = viewFour;
        this.itemSubtitle = itemSubtitle;
        this.itemFooter = itemFooter;
        this.itemStatus = itemStatus;
        this.itemIcon = itemIcon;
    }

    public LicenseVm getPrices() {
        return prices;
    }

    public abstract void setPrices(LicenseVm licenseVm);

    public BrowsingViewModel getSettings() {
        return settings;
    }

    public abstract void setSettings(BrowsingViewModel browsingViewModel);
}
