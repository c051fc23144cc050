package app.activation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.util.AppUtils;
import co.peldator.android.ui.dashboard.activation.ActivationPublicWifiFragment;

/**
 * type 0 tracks the click and checks the location permission; any other value takes the default
 * branch.
 */
public final class PublicWifiClickListener implements View.OnClickListener {
    public final int type;
    public final ActivationPublicWifiFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ActivationPublicWifiFragment fragment = this.fragment;
                String from = fragment.getArg().getFrom();
                // Tracking happens before the location check, so the event is recorded even if
                // activation then throws.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getTurnOnPublicWiFiClicked(), AppUtils.toBundle(new kotlin.Pair<>("From", from)), false);
                fragment.checkLocationPermission();
                break;
            }
            default: {
                ActivationPublicWifiFragment fragment = this.fragment;
                NavController controller = NavHostFragment.findNavController(fragment);
                // The default branch only goes back, with no tracking.
                controller.popBackStack();
                break;
            }
        }
    }

    public PublicWifiClickListener(ActivationPublicWifiFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
