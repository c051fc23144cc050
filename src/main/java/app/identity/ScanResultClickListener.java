/*
 * Handles button clicks on the identity scan result screen for one fragment. Kind 1 takes the user
 * back to add another email and logs that choice. Kind 0, kind 2 and every other kind return home
 * through the fragment's popBackToHome.
 */
package app.identity;

import android.view.View;
import java.util.Objects;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgScanResultFragment;

public final class ScanResultClickListener implements View.OnClickListener {
    public final IdtgScanResultFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IdtgScanResultFragment idtgScanResultFragment = this.fragment;
                int i = IdtgScanResultFragment.ZERO;
                Objects.requireNonNull(idtgScanResultFragment, "this$0");
                idtgScanResultFragment.popBackToHome();
                return;
            case 1:
                IdtgScanResultFragment idtgScanResultFragment2 = this.fragment;
                int i2 = IdtgScanResultFragment.ZERO;
                Objects.requireNonNull(idtgScanResultFragment2, "this$0");
                NavController findNavController = NavHostFragment.findNavController(idtgScanResultFragment2);
                Objects.requireNonNull(findNavController, "NavHostFragment.findNavController(this)");
                // popBackStack with inclusive false goes back to an add-email screen already on
                // the stack and keeps it. If that screen is not on the stack, the call returns
                // false and the screen is opened by navigation instead.
                if (!findNavController.popBackStack(R.id.idtgAddEmailFragment, false)) {
                    NavController findNavController2 = NavHostFragment.findNavController(idtgScanResultFragment2);
                    Objects.requireNonNull(findNavController2, "NavHostFragment.findNavController(this)");
                    findNavController2.navigate(R.id.action_scanResult_to_idtgAddEmail, null, null);
                }
                // The scan-another-email event is logged on both paths.
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.breachResultGoodShownScanAnotherEmail, null, false, 6);
                return;
            case 2:
                IdtgScanResultFragment idtgScanResultFragment3 = this.fragment;
                int i3 = IdtgScanResultFragment.ZERO;
                Objects.requireNonNull(idtgScanResultFragment3, "this$0");
                idtgScanResultFragment3.popBackToHome();
                return;
            default:
                IdtgScanResultFragment idtgScanResultFragment4 = this.fragment;
                int i4 = IdtgScanResultFragment.ZERO;
                Objects.requireNonNull(idtgScanResultFragment4, "this$0");
                idtgScanResultFragment4.popBackToHome();
                return;
        }
    }

    /**
     * kind is stored as given without checks. Any value other than 0, 1 or 2 falls into the
     * default branch, which also goes back home.
     */
    public ScanResultClickListener(IdtgScanResultFragment idtgScanResultFragment, int i) {
        this.kind = i;
        this.fragment = idtgScanResultFragment;
    }
}
