/*
 * Routes clicks from two buttons on the initial antivirus scan screen to one shared fragment, with
 * the action chosen by the index given at construction. Index 0 logs a start-scan analytics event,
 * tells the fragment's view model to start scanning apps, then navigates to the scan-process
 * destination. Any other index logs a not-now event and lets the fragment navigate back to the
 * main screen.
 */
package antivirus.scan;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusInitialScanFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;

public final class AntivirusInitialScanClickListener implements View.OnClickListener {
    // selects which button this listener handles
    public final int which;
    public final AntivirusInitialScanFragment fragment;

    public AntivirusInitialScanClickListener(AntivirusInitialScanFragment antivirusInitialScanFragment, int i) {
        this.which = i;
        this.fragment = antivirusInitialScanFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                AntivirusInitialScanFragment antivirusInitialScanFragment = this.fragment;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusStartScanClicked(), null, false);
                // The scan is started before the navigate call, so it is already requested while
                // this fragment is still the current destination.
                antivirusInitialScanFragment.getViewModel().startScanApps();
                NavHostFragment.findNavController(antivirusInitialScanFragment).navigate(R.id.action_initialScan_to_scanProcess, null, null);
                return;
            // Every index other than 0 lands here, so a listener built with any value but 0 acts
            // as the not-now button.
            default:
                AntivirusInitialScanFragment antivirusInitialScanFragment2 = this.fragment;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAntivirusNotNowClicked(), null, false);
                antivirusInitialScanFragment2.navigateToMain();
                return;
        }
    }
}
