/*
 * Shared click handler that maps a statistic view's id to a fixed name. It then logs a
 * statisticBlockClicked analytics event with that name under the StatisticName key.
 */
package stats;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.util.AppUtils;

import kotlin.Pair;

import co.peldator.android.R;

public final class StatisticClickListener implements View.OnClickListener {
    /**
     * Holds no state, so this one instance can be set as the listener on every statistic view.
     */
    public static final StatisticClickListener INSTANCE = new StatisticClickListener();

    @Override
    public final void onClick(View v) {
        String stringValue;
        switch (v.getId()) {
            case R.id.stat_antivirus:
                stringValue = "Antivirus";
                break;
            case R.id.stat_browsing:
                stringValue = "BrowsingProtection";
                break;
            case R.id.stat_wifi:
                stringValue = "PublicWifi";
                break;
            case R.id.stat_breaches:
                stringValue = "DataBreach";
                break;
            // A view with any other id is still logged, with an empty name, instead of being
            // skipped.
            default:
                stringValue = "";
                break;
        }

        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;

        // mask 4 leaves the third argument at its default value
        AnalyticsTracker.logEvent(
                tracker,
                AnalyticsEvents.statisticBlockClicked,
                AppUtils.toBundle(new Pair<>("StatisticName", stringValue)), false, 4
        );
    }
}
