package app.activation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.util.AppUtils;
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment;
import tuples.Pair2;

/**
 * type 0 tracks the click and calls onActivateClicked; any other value takes the default branch.
 */
public final class PublicWifiClickListener implements View.OnClickListener {
    public final int type;
    public final ActivationPublicWifiFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ActivationPublicWifiFragment fragment = this.fragment;
                Pair2[] params = new Pair2[1];
                String from = fragment.getArgs().getFrom();
                params[0] = new Pair2<>("From", from);
                // Tracking happens before onActivateClicked, so the event is recorded even if
                // activation then throws. Mask 4 marks the third argument as defaulted.
                AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.PUBLIC_WIFI_CLICK, AppUtils.mapOf(params), false, 4);
                fragment.onActivateClicked();
                break;
            }
            default: {
                ActivationPublicWifiFragment fragment = this.fragment;
                NavController controller = NavHostFragment.findNavController(fragment);
                // The default branch only calls f() on the nav controller, with no tracking.
                controller.f();
                break;
            }
        }
    }

    public PublicWifiClickListener(ActivationPublicWifiFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
