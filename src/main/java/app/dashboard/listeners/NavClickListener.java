/*
 * Shared click handler for navigation buttons on several dashboard screens; each instance's
 * ordinal picks one fixed action on the held NavController. Branches pop the back stack, navigate
 * up, or navigate to a destination, some after logging an analytics event. The two identity-start
 * branches act only while that start screen is the current destination. No other state is kept, so
 * the creator must pass the ordinal that matches the button.
 */
package app.dashboard.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.QuickActionsFragment;
import co.peldator.android.ui.dashboard.device.DeviceAreaFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgStartFragment;
import co.peldator.android.ui.dashboard.identity.inst.InstProtectionFragment;
import co.peldator.android.ui.dashboard.identity.inst.twofactor.InstEnable2FAFragment;
import co.peldator.android.ui.dashboard.networking.NetworkingStartFragment;
import co.peldator.android.ui.selvaro.SelvaRoListFragment;
import co.peldator.android.ui.update.AntivirusUpdateFragment;

import app.dashboard.RecommendationFragment;
import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.player.AppExtensionsKt;

import java.util.HashMap;

import kotlin.reflect.KProperty;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Ordinals 1, 6, 7, 8 and 10 all pop the back stack, and values outside 0 to 10 fall through
     * to navigateUp.
     */
    public final int caseIndex;
    public final NavController navController;

    public NavClickListener(NavController navController, int ordinal) {
        this.caseIndex = ordinal;
        switch (this.caseIndex) {
            default:
                this.navController = navController;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 10:
                NavController navController = this.navController;
                navController.popBackStack();
                return;
            case 0:
                NavController navController2 = this.navController;
                navController2.navigate(R.id.action_quick_action_to_browsingChooseCountry, null, null);
                return;
            case 1:
                NavController navController3 = this.navController;
                navController3.popBackStack();
                return;
            case 2:
                NavController navController4 = this.navController;
                // The event is logged before navigation, so it is recorded even if the navigate
                // call throws.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getSpywareDetectorStartScanClicked(), null, false);
                navController4.navigate(R.id.action_deviceStart_to_spyScanProcess, null, null);
                return;
            case 3:
                NavController navController5 = this.navController;
                int flag = IdtgStartFragment.DEFAULT_FLAG;
                java.util.Objects.requireNonNull(navController5, "$nav");
                // Guards the action: NavController.navigate throws when the action id is not
                // reachable from the current destination, as after a second quick tap.
                if (AppExtensionsKt.isCurrentDestination(navController5, R.id.idtgStartFragment)) {
                    // Builds the add-email arguments by hand. Only "from" is in the map, so the
                    // bundle ends up with from="AreaIdentity", email=null and autoScan=false.
                    HashMap hashMap = new HashMap();
                    hashMap.put("from", "AreaIdentity");
                    Bundle bundle = new Bundle();
                    if (hashMap.containsKey("from")) {
                        bundle.putString("from", (String) hashMap.get("from"));
                    }
                    if (hashMap.containsKey("email")) {
                        bundle.putString("email", (String) hashMap.get("email"));
                    } else {
                        bundle.putString("email", null);
                    }
                    if (hashMap.containsKey("autoScan")) {
                        bundle.putBoolean("autoScan", ((Boolean) hashMap.get("autoScan")).booleanValue());
                    } else {
                        bundle.putBoolean("autoScan", false);
                    }
                    // The bundle goes to the add-email screen as the action's arguments, with all
                    // three keys always present.
                    navController5.navigate(R.id.action_idtgStart_to_idtgAddEmail, bundle, null);
                    return;
                }
                return;
            case 4:
                NavController navController6 = this.navController;
                int flag2 = IdtgStartFragment.DEFAULT_FLAG;
                java.util.Objects.requireNonNull(navController6, "$nav");
                // Only navigation is guarded here; the history-icon event below is logged on every
                // tap, even when the start screen is not current.
                if (AppExtensionsKt.isCurrentDestination(navController6, R.id.idtgStartFragment)) {
                    navController6.navigate(R.id.action_idtgStartFragment_to_idtgHistoryPagerFragment, null, null);
                }
                AnalyticsTracker.trackEventWithDefaults(AnalyticsTracker.INSTANCE, AnalyticsEvents.historyIconClicked, null, false, 6);
                return;
            case 5:
                NavController navController7 = this.navController;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAdd2FAClicked(), null, false);
                // The add-2FA click is reported first, then the protection screen's fix action
                // runs.
                navController7.navigate(R.id.inst_protection_to_fix, null, null);
                return;
            case 6:
                NavController navController8 = this.navController;
                navController8.popBackStack();
                return;
            case 7:
                NavController navController9 = this.navController;
                navController9.popBackStack();
                return;
            case 8:
                NavController navController10 = this.navController;
                navController10.popBackStack();
                return;
            case 9:
                NavController navController11 = this.navController;
                AnalyticsTracker.trackEventWithDefaults(AnalyticsTracker.INSTANCE, AnalyticsEvents.checklistClicked, null, false, 6);
                // The event is logged before navigating, and unlike the identity branches there is
                // no current-destination check here.
                navController11.navigate(R.id.action_dashboard_to_checklist, null, null);
                return;
            default:
                NavController navController12 = this.navController;
                java.util.Objects.requireNonNull(navController12, "$navController");
                navController12.navigateUp();
                return;
        }
    }
}
