/*
 * Handles taps on the dashboard's quick action cards. The ordinal selects identity (0), antivirus
 * (1), or, for any other value, the fragment's identity-state handler. Every branch runs only
 * while the main screen pager is current, and it first sends users who must still purchase to the
 * pricing screen, whose destination and options come from BuyNowPricingFragment. Past that gate,
 * identity defers its choice to a one-shot observer. Antivirus picks between the result list, a
 * new scan and the scan start screen, based on the scan state and storage permission.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.QuickActionsFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;
import app.buy.BuyNowPricingFragment;
import app.util.AppUtils;
import app.core.TaggedObserver;
import app.scan2.StorageUtils;

import kotlin.Pair;

import java.util.HashMap;

import java.util.Objects;

public final class QuickActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * The controller used for every navigation; the fragment supplies the view models, the context
     * and the view lifecycle.
     */
    public final NavController navController;
    public final QuickActionsFragment fragment;

    public QuickActionClickListener(NavController navController, QuickActionsFragment fragment, int ordinal) {
        this.caseIndex = ordinal;
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                NavController navController = this.navController;
                QuickActionsFragment quickActionsFragment = this.fragment;
                if (AppExtensionsKt.isCurrentDestination(navController, R.id.mainScreenPager)) {
                    // A null purchaseRequired value counts as not required, since Objects.equals
                    // matches only a Boolean true.
                    if (Objects.equals(quickActionsFragment.getVpnViewModel().purchaseRequired.getValue(), true)) {
                        Context requireContext = quickActionsFragment.requireContext();
                        // The pricing destination id is resolved from the context at tap time
                        // rather than fixed in the graph.
                        navController.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext), null, BuyNowPricingFragment.createNavOptions());
                        return;
                    }
                    LiveData identityStatus = quickActionsFragment.getIdentityViewModel().getNoItems();
                    LifecycleOwner viewLifecycleOwner = quickActionsFragment.getViewLifecycleOwner();
                    // observeOnce hands the next identity value to QuickActionsObserver with
                    // ordinal 0, which decides the target screen; this method navigates nowhere on
                    // this path.
                    AppExtensionsKt.observeOnce(identityStatus, viewLifecycleOwner, new QuickActionsObserver(navController, quickActionsFragment, 0));
                    return;
                }
                return;
            case 1:
                NavController navController2 = this.navController;
                QuickActionsFragment quickActionsFragment2 = this.fragment;
                if (AppExtensionsKt.isCurrentDestination(navController2, R.id.mainScreenPager)) {
                    if (Objects.equals(quickActionsFragment2.getVpnViewModel().purchaseRequired.getValue(), true)) {
                        Context requireContext2 = quickActionsFragment2.requireContext();
                        navController2.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext2), null, BuyNowPricingFragment.createNavOptions());
                        return;
                    }
                    LiveData scanResult = quickActionsFragment2.getBrowsingViewModel().trackingData;
                    LifecycleOwner viewLifecycleOwner2 = quickActionsFragment2.getViewLifecycleOwner();
                    // Passes the next tracking value once to a TaggedObserver bound to the
                    // fragment, on every tap that passes the purchase gate.
                    AppExtensionsKt.observeOnce(scanResult, viewLifecycleOwner2, new TaggedObserver(quickActionsFragment2));
                    // There are three outcomes, in order: a finished scan (hasBeenScanned true)
                    // opens the result list; otherwise, with storage permission, a full scan
                    // starts; without it, the start-scan screen is shown.
                    if (Objects.equals(quickActionsFragment2.getBrowsingViewModel().hasBeenScanned.getValue(), true)) {
                        navController2.navigate(R.id.action_dashboard_to_antivirusList, null, null);
                        return;
                    } else if (StorageUtils.hasStoragePermissions(quickActionsFragment2.requireContext())) {
                        // Starts the full scan first, then shows its progress screen and logs the
                        // click tagged From=QuickActionsAntivirus.
                        quickActionsFragment2.getAntivirusViewModel().startScanAll();
                        navController2.navigate(R.id.action_quick_action_to_antivirusScanProcess, null, null);
                        AnalyticsTracker.trackEventWithDefaults(AnalyticsTracker.INSTANCE, AnalyticsEvents.scanForVirusesClicked, AppUtils.toBundle(new Pair<>("From", "QuickActionsAntivirus")), false, 4);
                        return;
                    } else {
                        // Only "from" is put in the map, so the bundle carries
                        // from="QuickActionsAntivirus" and nothing else.
                        HashMap hashMap = new HashMap();
                        hashMap.put("from", "QuickActionsAntivirus");
                        Bundle bundle = new Bundle();
                        if (hashMap.containsKey("from")) {
                            bundle.putString("from", (String) hashMap.get("from"));
                        }
                        navController2.navigate(R.id.action_quick_action_to_antivirusStarScan, bundle, null);
                        return;
                    }
                }
                return;
            default:
                NavController navController3 = this.navController;
                QuickActionsFragment quickActionsFragment3 = this.fragment;
                if (AppExtensionsKt.isCurrentDestination(navController3, R.id.mainScreenPager)) {
                    if (Objects.equals(quickActionsFragment3.getVpnViewModel().purchaseRequired.getValue(), true)) {
                        Context requireContext3 = quickActionsFragment3.requireContext();
                        navController3.navigate(BuyNowPricingFragment.resolveDestinationId(requireContext3), null, BuyNowPricingFragment.createNavOptions());
                        return;
                    }
                    // The fragment handles the rest of this branch using the same controller.
                    quickActionsFragment3.observeIdentityState(navController3);
                    return;
                }
                return;
        }
    }
}
