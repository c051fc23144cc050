/*
 * Reacts to observed values on the quick-actions dashboard by logging analytics and navigating
 * with the supplied NavController. Kind 0 expects a Boolean: true sends the user to add an email,
 * false logs a FixNow click and hands the decision to the fragment's observeIdentityState. Any
 * other kind expects a list of breach items and routes to the identity start screen, leak review,
 * or email verification depending on how many items there are and whether the single one is
 * verified. Navigation arguments are gathered in a map and copied into a Bundle under the
 * destination's argument names.
 */
package app.dashboard.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.breach.model.BreachItem;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.QuickActionsFragment;

import java.util.HashMap;
import java.util.List;

public final class QuickActionsObserver implements Observer {
    // Selects which of the bundled observers onChanged runs.
    public final int kind;
    public final NavController navController;
    public final QuickActionsFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                NavController nav = this.navController;
                QuickActionsFragment owner = this.fragment;
                Boolean it = (Boolean) o;
                if (it) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                    AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                    AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.quickActionsIdentityBlockClicked, app.util.AppUtils.toBundle(new kotlin.Pair<>("state", "addEmail")), false, 4);
                    // Navigation arguments for the add-email screen
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("from", "QuickActionsIdentity");
                    Bundle bundle = new Bundle();
                    if (map.containsKey("from")) {
                        bundle.putString("from", (String) map.get("from"));
                    }
                    // Only "from" is put in the map, so email is always written as null and
                    // autoScan as false; the bundle still carries both keys with these explicit
                    // defaults.
                    if (map.containsKey("email")) {
                        bundle.putString("email", (String) map.get("email"));
                    } else {
                        bundle.putString("email", null);
                    }
                    if (map.containsKey("autoScan")) {
                        bundle.putBoolean("autoScan", (Boolean) map.get("autoScan"));
                    } else {
                        bundle.putBoolean("autoScan", false);
                    }
                    nav.navigate(R.id.action_dashboard_to_idtgAddEmail, bundle, null);
                    return;
                }
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion3 = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion4 = AnalyticsEvents.Companion;
                AnalyticsTracker.logEvent(analyticsTracker2, AnalyticsEvents.quickActionsIdentityBlockClicked, app.util.AppUtils.toBundle(new kotlin.Pair<>("state", "FixNow")), false, 4);
                // The add-email path returns early, so only a false value reaches this delegation
                // with the navigation controller.
                owner.observeIdentityState(nav);
                return;
            default:
                NavController nav2 = this.navController;
                QuickActionsFragment owner2 = this.fragment;
                List it2 = (List) o;
                // Anything but exactly one item, including null or an empty list, e.g. a list of 0
                // or 2 items, goes to the identity start screen with no arguments.
                if (it2 == null || it2.size() != 1) {
                    nav2.navigate(R.id.action_dashboard_to_idtgStart, null, null);
                    return;
                }
                // The cast assumes the list holds BreachItem instances; this single element
                // decides the destination.
                BreachItem breach = (BreachItem) it2.get(0);
                // Verified emails go straight to leak review. Unverified ones first pass the
                // breach to the identity view model's selected item and then open email verification.
                if (breach.isVerified) {
                    String str = breach.id;
                    HashMap<String, Object> map = new HashMap<>();
                    // A null breach id aborts with IllegalArgumentException before any navigation.
                    if (str == null) {
                        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                    }
                    map.put("emailId", str);
                    Bundle bundle = new Bundle();
                    if (map.containsKey("emailId")) {
                        bundle.putString("emailId", (String) map.get("emailId"));
                    }
                    nav2.navigate(R.id.action_recommendation_to_idtgReviewLeaksFragment, bundle, null);
                } else {
                    // This assignment happens before the id check below, so a breach with a null
                    // id is still stored as the selected item when the exception is thrown.
                    owner2.getIdentityViewModel().selectedItem.set(breach);
                    String str2 = breach.id;
                    HashMap<String, Object> map = new HashMap<>();
                    if (str2 == null) {
                        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
                    }
                    map.put("emailId", str2);
                    Bundle bundle = new Bundle();
                    if (map.containsKey("emailId")) {
                        bundle.putString("emailId", (String) map.get("emailId"));
                    }
                    nav2.navigate(R.id.action_recommendation_to_idtgEmailVerificationFragment, bundle, null);
                }
        }
    }

    /**
     * The kind is 0 for the Boolean add-email observer; any other value selects the breach-list
     * observer.
     */
    public QuickActionsObserver(NavController navController, QuickActionsFragment fragment, int i) {
        this.kind = i;
        this.navController = navController;
        this.fragment = fragment;
    }
}
