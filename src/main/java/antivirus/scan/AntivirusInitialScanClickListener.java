package antivirus.scan;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusInitialScanFragment;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanVM;
import ri.f;
import v7.h;

/**
 * One listener type serves both buttons of the initial scan screen. The fragment passes 0 for the
 * start-scan button and any other value for the secondary button.
 */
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
                f[] kPropertyArr = AntivirusInitialScanFragment.properties;
                h.i(antivirusInitialScanFragment, "this$0");
                AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.antivirusStartScanClicked, null, false, 6);
                ((AntivirusScanVM) antivirusInitialScanFragment.viewModel.getValue()).startScanApps();
                // Apps scanning is requested before navigating, so the scan-process screen opens
                // after the scan has already been asked for.
                NavHostFragment.findNavController(antivirusInitialScanFragment).navigate(R.ViewIds.action_initialScan_to_scanProcess, null, null);
                return;
            // Every value other than 0 lands here and acts as the secondary button.
            default:
                AntivirusInitialScanFragment antivirusInitialScanFragment2 = this.fragment;
                f[] kPropertyArr2 = AntivirusInitialScanFragment.properties;
                h.i(antivirusInitialScanFragment2, "this$0");
                AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.antivirusInitialScanSecondaryClicked, null, false, 6);
                antivirusInitialScanFragment2.onSecondaryButtonClicked();
                return;
        }
    }
}
