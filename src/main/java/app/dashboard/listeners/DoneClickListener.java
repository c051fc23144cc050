/*
 * Runs a stored callback when a view is clicked, with the kind deciding how a missing callback is
 * treated; kind 0 also logs that the user asked for expert help from the location-access prompt.
 */
package app.dashboard.listeners;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.ui.dashboard.device.antivirus.virusdetails.VirusDetailsFragment;
import co.peldator.android.ui.dashboard.device.spyware.details.SpyDetailsFragment;
import co.peldator.android.ui.selvaro.SelvaRoListFragment;

public final class DoneClickListener implements android.view.View.OnClickListener {
    // Selects which of the bundled handlers onClick runs.
    public final int kind;
    public final kotlin.jvm.functions.Function0 onDone;

    /**
     * Every branch stores the callback unchanged, so kind only affects onClick.
     */
    public DoneClickListener(kotlin.jvm.functions.Function0 callback, int i) {
        this.kind = i;
        switch (i) {
            case 1:
            case 2:
                this.onDone = callback;
                break;
            default:
                this.onDone = callback;
        }
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 done = this.onDone;
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.letsAllowAccessToYourLocationClicked, app.util.AppUtils.toBundle(new kotlin.Pair<>("Action", "GetExpertHelp")), false, 4);
                // Only this branch tolerates a null callback: the event is still logged and the
                // click otherwise does nothing.
                if (done != null) {
                    done.invoke();
                }
                break;
            case 1:
                kotlin.jvm.functions.Function0 onDone = this.onDone;
                // Fails fast with a parameter error naming $onDone when the callback is null,
                // instead of reaching invoke.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDone, "$onDone");
                onDone.invoke();
                break;
            case 2:
                kotlin.jvm.functions.Function0 onDone2 = this.onDone;
                onDone2.invoke();
                break;
            default:
                kotlin.jvm.functions.Function0 done2 = this.onDone;
                done2.invoke();
        }
    }
}
