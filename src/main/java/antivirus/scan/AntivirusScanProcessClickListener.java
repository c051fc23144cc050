/*
 * Handles two buttons on the scan-process screen, chosen by the constructor index. Index 0
 * finishes the scan through the fragment. Any other index reads the current value of the view
 * model's scanProgress and acts only once that value is a ScanResult2. If infected items were
 * found, it logs a fix-now event and opens the virus list. Otherwise it finishes the scan, unless
 * the scan mode is APPS, in which case the fragment continues past the apps-only scan.
 */
package antivirus.scan;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import antivirus3.ScanEvent;
import antivirus3.ScanResult2;
import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.R;
import co.peldator.android.bd.ScanScope;
import co.peldator.android.ui.dashboard.device.antivirus.scan.AntivirusScanProcessFragment;

public final class AntivirusScanProcessClickListener implements View.OnClickListener {
    // selects which button this listener handles
    public final int which;
    public final AntivirusScanProcessFragment fragment;

    public AntivirusScanProcessClickListener(AntivirusScanProcessFragment antivirusScanProcessFragment, int i) {
        this.which = i;
        this.fragment = antivirusScanProcessFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                AntivirusScanProcessFragment antivirusScanProcessFragment = this.fragment;
                antivirusScanProcessFragment.finishScan();
                return;
            default:
                AntivirusScanProcessFragment antivirusScanProcessFragment2 = this.fragment;
                ScanEvent d = antivirusScanProcessFragment2.getViewModel().scanProgress.getValue();
                // While progress is not yet a final result, including when getValue returns null
                // (instanceof is false for null), the click does nothing.
                if (d instanceof ScanResult2) {
                    if (((ScanResult2) d).hasInfectedItems()) {
                        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getResultBadShownFixNowClicked(), null, false);
                        NavHostFragment.findNavController(antivirusScanProcessFragment2).navigate(R.id.action_scanResult_to_virusList, null, null);
                        return;
                    } else if (antivirusScanProcessFragment2.getViewModel().scanMode.getValue() != ScanScope.APPS) {
                        antivirusScanProcessFragment2.finishScan();
                        return;
                    } else {
                        antivirusScanProcessFragment2.continueAfterAppsScan();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
