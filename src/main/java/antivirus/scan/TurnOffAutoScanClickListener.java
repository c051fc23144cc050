/*
 * Handles the two buttons on the screen that confirms turning off automatic scans, with the
 * constructor index choosing the button. Index 0 logs a got-it event and pops back, leaving the
 * schedule unchanged. Any other index logs a turn-off-anyway event, sets the antivirus area view
 * model's auto-scan period to DISABLED, and then pops back.
 */
package antivirus.scan;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.repository.ScheduleInterval;
import antivirus.AntivirusAreaVM;
import co.peldator.android.ui.dashboard.device.antivirus.scan.TurnOffAutoScanFragment;
import kotlin.UninitializedPropertyAccessException;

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
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusAutoscanKeepYouSafeGotItClicked(), null, false);
                NavHostFragment.findNavController(turnOffAutoScanFragment).popBackStack();
                return;
            default:
                TurnOffAutoScanFragment turnOffAutoScanFragment2 = this.fragment;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusAutoscanKeepYouSafeTurnOfAnywayClicked(), null, false);
                AntivirusAreaVM antivirusAreaVM = turnOffAutoScanFragment2.antivirusAreaViewModel;
                // The fragment's antivirusAreaViewModel must be set before this click; if it is
                // still null, nothing is changed, there is no navigation, and
                // UninitializedPropertyAccessException is thrown, as with Kotlin lateinit access.
                if (antivirusAreaVM != null) {
                    // The period is set before the pop, so if setAutoScanPeriod throws, the screen
                    // stays open.
                    antivirusAreaVM.setAutoScanPeriod(ScheduleInterval.DISABLED);
                    NavHostFragment.findNavController(turnOffAutoScanFragment2).popBackStack();
                    return;
                }
                throw new UninitializedPropertyAccessException("antivirusAreaVM");
        }
    }
}
