/*
 * Holds no state, so the shared INSTANCE behaves the same wherever it is registered. False values
 * are ignored, and each true value logs the event with no bundle and a false flag.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import co.peldator.android.ui.MainActivity;

/**
 * Tracks the spyware-uninstalled event whenever the observed flag is true.
 */
public final class PopupTriggerObserver implements Observer {
    public static final PopupTriggerObserver INSTANCE = new PopupTriggerObserver();

    @Override
    public final void onChanged(Object t) {
        Boolean isVisible = (Boolean) t;
        MainActivity.Companion companion = MainActivity.Companion;
        // A null value throws here, rather than being read as false.
        Intrinsics.checkNotNullExpressionValue(isVisible, "it");
        if (isVisible.booleanValue()) {
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            AnalyticsEvents.Companion analyticsCompanion = AnalyticsEvents.Companion;
            AnalyticsTracker.logEvent(tracker, analyticsCompanion.getSpywareUninstalled(), null, false, 6);
        }
    }
}
