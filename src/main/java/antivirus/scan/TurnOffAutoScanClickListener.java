package antivirus.scan;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.repository.ScheduleInterval;
import antivirus.AntivirusAreaVM;
import co.peldator.android.ui.dashboard.device.antivirus.scan.TurnOffAutoScanFragment;
import ri.f;
import v7.h;

/**
 * Handles the buttons of the screen shown when turning auto-scan off. Button 0 keeps auto-scan on,
 * and any other value disables it.
 */
public final class TurnOffAutoScanClickListener implements View.OnClickListener {
    // selects which button this listener handles
    public final int which;
    public final TurnOffAutoScanFragment fragment;

    public TurnOffAutoScanClickListener(TurnOffAutoScanFragment turnOffAutoScanFragment, int i) {
        this.which = i;
        this.fragment = turnOffAutoScanFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                TurnOffAutoScanFragment turnOffAutoScanFragment = this.fragment;
                f[] kPropertyArr = TurnOffAutoScanFragment.properties;
                h.i(turnOffAutoScanFragment, "this$0");
                // Keeping auto-scan on changes no setting; only the event is logged before the
                // navigation call.
                AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.antivirusAutoscanKeepYouSafeGotItClicked, null, false, 6);
                NavHostFragment.findNavController(turnOffAutoScanFragment).f();
                return;
            default:
                TurnOffAutoScanFragment turnOffAutoScanFragment2 = this.fragment;
                f[] kPropertyArr2 = TurnOffAutoScanFragment.properties;
                h.i(turnOffAutoScanFragment2, "this$0");
                AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.antivirusAutoscanKeepYouSafeTurnOfAnywayClicked, null, false, 6);
                AntivirusAreaVM antivirusAreaVM = turnOffAutoScanFragment2.antivirusAreaVM;
                // The auto-scan period is set to DISABLED before navigating. Navigation happens
                // only when the view model is present.
                if (antivirusAreaVM != null) {
                    antivirusAreaVM.setAutoScanPeriod(ScheduleInterval.DISABLED);
                    NavHostFragment.findNavController(turnOffAutoScanFragment2).f();
                    return;
                }
                // If antivirusAreaVM was never set, the period stays unchanged and the click ends
                // in an exception.
                h.q("antivirusAreaVM");
                throw null;
        }
    }
}
