/*
 * Observes two dashboard quick-action values and logs a "block shown" analytics event for each,
 * once per fragment. Ordinal 0 takes a Boolean identity status, and any other ordinal takes
 * antivirus tracking data. Each branch sets its own flag on the fragment, so later emissions are
 * ignored while that flag stays set.
 */
package app.dashboard.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import antivirus.AntivirusAreaVM;
import app.util.AppUtils;

import kotlin.Pair;

import kotlin.reflect.KProperty;

import java.util.Objects;

public final class StatusObserver implements Observer {
    public final int caseIndex;
    public final DashboardFragment fragment;

    public StatusObserver(DashboardFragment fragment, int ordinal) {
        this.caseIndex = ordinal;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // This is the default state label for both branches; each branch replaces it only in its
        // favourable case.
        String str = "FixNow";
        switch (this.caseIndex) {
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                Boolean isGoodStatus = (Boolean) obj;
                KProperty[] properties = DashboardFragment.bindingProperties;
                if (!dashboardFragment.idtgPromptShown) {
                    // The flag is set before the value is examined, so only one event is logged
                    // even if the value keeps changing.
                    dashboardFragment.idtgPromptShown = true;
                    Objects.requireNonNull(isGoodStatus, "isGoodStatus");
                    // Example: true gives state="addEmail", and false keeps the default "FixNow".
                    if (isGoodStatus.booleanValue()) {
                        str = "addEmail";
                    }

                    AnalyticsTracker.trackEventWithDefaults(AnalyticsTracker.INSTANCE, AnalyticsEvents.quickActionsIdentityBlockShown, AppUtils.toBundle(new Pair<>("state", str)), false, 4);
                    return;
                }
                return;
            default:
                DashboardFragment dashboardFragment2 = this.fragment;
                AntivirusAreaVM.AntivirusTrackingData trackingData = (AntivirusAreaVM.AntivirusTrackingData) obj;
                KProperty[] properties2 = DashboardFragment.bindingProperties;
                if (!dashboardFragment2.updatePromptShown) {
                    dashboardFragment2.updatePromptShown = true;
                    // No virus found gives state="Scan", while a found virus keeps "FixNow". The
                    // status text, which needs a Context, is sent as ScanDetails.
                    if (!trackingData.getVirusFound()) {
                        str = "Scan";
                    }

                    Context requireContext = dashboardFragment2.requireContext();
                    Objects.requireNonNull(requireContext, "requireContext()");
                    AnalyticsTracker.trackEventWithDefaults(AnalyticsTracker.INSTANCE, AnalyticsEvents.quickActionsAntivirusBlockShown, AppUtils.toBundle(new Pair<>("state", str), new Pair<>("ScanDetails", trackingData.getStatusText(requireContext))), false, 4);
                    return;
                }
                return;
        }
    }
}
