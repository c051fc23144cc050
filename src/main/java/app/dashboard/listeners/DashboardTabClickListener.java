/*
 * Handles taps on the four dashboard area tabs; each tab has its own instance, and its ordinal
 * picks the branch in onClick. Every branch acts only while the main screen pager is the current
 * navigation destination. It then either opens the fragment's purchase screen, when the purchase
 * view model says a purchase is required, or navigates to the area's start screen and reports the
 * area state for that section. The ordinal therefore fixes both the navigation action and the
 * SectionType passed to the tracker.
 */
package app.dashboard.listeners;

import android.view.View;

import androidx.navigation.NavController;

import co.peldator.android.R;

import app.analytics.AreaStateTracker;
import app.analytics.SectionType;
import app.player.AppExtensionsKt;

import kotlin.reflect.KProperty;

import java.util.Objects;

public final class DashboardTabClickListener implements View.OnClickListener {
    /**
     * Selects the tab: 0 is device, 1 is identity, 2 is browsing, and any other value, including
     * 3, is network.
     */
    public final int caseIndex;
    public final NavController navController;
    public final DashboardFragment fragment;

    public DashboardTabClickListener(NavController navController, DashboardFragment fragment, int ordinal) {
        this.caseIndex = ordinal;
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // All four branches share one shape: a destination check, a purchase gate, then navigate
        // and track. A new tab needs a new case with its own action id and SectionType.
        switch (this.caseIndex) {
            case 0:
                NavController navController = this.navController;
                DashboardFragment dashboardFragment = this.fragment;
                KProperty[] properties = DashboardFragment.bindingProperties;
                // Taps while any other destination is current do nothing, so the tab action is
                // only ever issued from the pager that owns these actions.
                if (AppExtensionsKt.isCurrentDestination(navController, R.id.mainScreenPager)) {
                    // Objects.equals treats a null LiveData value as not required, so the area
                    // opens before the purchase state is known.
                    if (Objects.equals(dashboardFragment.getPurchaseViewModel().purchaseRequired.getValue(), true)) {
                        dashboardFragment.openPurchaseScreen();
                        return;
                    }
                    // Navigation happens before tracking, and both early returns above skip
                    // tracking.
                    navController.navigate(R.id.action_dashboard_to_deviceStart, null, null);
                    // The area view model's current areaState is read at tap time and passed as
                    // is, so it can be null before the LiveData has a value.
                    AreaStateTracker.trackAreaState(SectionType.DEVICE, dashboardFragment.getAreaViewModel().areaState.getValue());
                    return;
                }
                return;
            case 1:
                NavController navController2 = this.navController;
                DashboardFragment dashboardFragment2 = this.fragment;
                KProperty[] properties2 = DashboardFragment.bindingProperties;
                if (AppExtensionsKt.isCurrentDestination(navController2, R.id.mainScreenPager)) {
                    if (Objects.equals(dashboardFragment2.getPurchaseViewModel().purchaseRequired.getValue(), true)) {
                        dashboardFragment2.openPurchaseScreen();
                        return;
                    }
                    navController2.navigate(R.id.action_dashboard_to_idtgStart, null, null);
                    AreaStateTracker.trackAreaState(SectionType.IDENTITY, dashboardFragment2.getAreaViewModel().areaState.getValue());
                    return;
                }
                return;
            case 2:
                NavController navController3 = this.navController;
                DashboardFragment dashboardFragment3 = this.fragment;
                KProperty[] properties3 = DashboardFragment.bindingProperties;
                if (AppExtensionsKt.isCurrentDestination(navController3, R.id.mainScreenPager)) {
                    if (Objects.equals(dashboardFragment3.getPurchaseViewModel().purchaseRequired.getValue(), true)) {
                        dashboardFragment3.openPurchaseScreen();
                        return;
                    }
                    navController3.navigate(R.id.action_dashboard_to_browsingStart, null, null);
                    AreaStateTracker.trackAreaState(SectionType.BROWSING, dashboardFragment3.getAreaViewModel().areaState.getValue());
                    return;
                }
                return;
            default:
                NavController navController4 = this.navController;
                DashboardFragment dashboardFragment4 = this.fragment;
                KProperty[] properties4 = DashboardFragment.bindingProperties;
                if (AppExtensionsKt.isCurrentDestination(navController4, R.id.mainScreenPager)) {
                    if (Objects.equals(dashboardFragment4.getPurchaseViewModel().purchaseRequired.getValue(), true)) {
                        dashboardFragment4.openPurchaseScreen();
                        return;
                    }
                    navController4.navigate(R.id.action_dashboard_to_networkingStart, null, null);
                    AreaStateTracker.trackAreaState(SectionType.NETWORK, dashboardFragment4.getAreaViewModel().areaState.getValue());
                    return;
                }
                return;
        }
    }
}
