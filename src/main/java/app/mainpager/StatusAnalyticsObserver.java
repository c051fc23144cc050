/*
 * Observer shared through one instance created in the static initializer. Each dashboard state
 * update logs the shownDashboard event with a Status of CriticalIssue or AllGood.
 */
package app.mainpager;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.dashboard.AppState;
import app.util.AppUtils;

import kotlin.Pair;

/** Reports whether the dashboard shows a critical issue or all good. */
public final class StatusAnalyticsObserver implements Observer {

    public static final StatusAnalyticsObserver INSTANCE;

    @Override
    public final void onChanged(Object it) {
        AppState appState = (AppState) it;
        // A null state counts as no threat and is reported as AllGood.
        boolean hasThreat = appState != null ?  appState.hasAnyThreat() : false;
        String bundle;
        if (hasThreat == true ){
            bundle = "CriticalIssue";
        } else {
            bundle = "AllGood";
        }

        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Pair[] params = new Pair[]{new Pair("Status", bundle)};
        // The 4 is the same default-argument mask used for the other logEvent calls.
        AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.shownDashboard, AppUtils.toBundle(params), false, 4);
    }

    static {
        StatusAnalyticsObserver observer = new StatusAnalyticsObserver();
        INSTANCE = observer;
    }
}
