/*
 * Sets the label of each tab built by a TabLayoutMediator from the auto-scan period at the same
 * position in a list. The list and a Context are held as untyped fields and cast back for each
 * call. Each period resolves to a localized string.
 */
package app.billing.repository;

import android.content.Context;

import antivirus.AutoscanPeriodDialog;

import co.peldator.android.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Objects;

import app.repository.ScheduleInterval;
import kotlin.NoWhenBranchMatchedException;

/**
 * Names the auto-scan period tabs. The other callbacks merged into this class (library internals
 * and the billing consume callback) stand in DeferredCallbackLibraryParts.
 */
public final class DeferredCallback implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Holds the list of period UI items and payload holds the Context; onConfigureTab casts both
     * back, so any other types fail with ClassCastException there.
     */
    public final Object owner;
    public final Object payload;

    public DeferredCallback(List owner, Context payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        List<AutoscanPeriodDialog.AutoscanPeriodUI> periodList = (List<AutoscanPeriodDialog.AutoscanPeriodUI>) owner;
        Context context = (Context) payload;
        // The tab position indexes the list directly, so the list needs an item for every tab.
        AutoscanPeriodDialog.AutoscanPeriodUI periodUi = periodList.get(position);
        Objects.requireNonNull(periodUi);
        ScheduleInterval period = periodUi.getPeriod();
        String title;
        switch (period) {
            case DISABLED:
                title = context.getString(R.string.device_area_tab_never);
                break;
            case DAILY:
                title = context.getString(R.string.device_area_tab_daily);
                break;
            case WEEKLY:
                title = context.getString(R.string.device_area_tab_weekly);
                break;
            // Any period other than the three handled ones aborts tab setup rather than leaving
            // the tab unlabeled.
            default:
                throw new NoWhenBranchMatchedException();
        }
        tab.setText(title);
    }

}
