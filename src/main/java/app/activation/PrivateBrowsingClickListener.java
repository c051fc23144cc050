/*
 * Handles the buttons on the private-browsing activation screen. Type 0 calls requestVpnPermission
 * on the fragment and then records an analytics event carrying the screen's "from" argument.
 */
package app.activation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.dashboard.listeners.PermissionFragment;
import app.util.AppUtils;
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment;

public final class PrivateBrowsingClickListener implements View.OnClickListener {
    public final int type;
    public final ActivationPrivateBrowsingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ActivationPrivateBrowsingFragment fragment = this.fragment;
                // No city is given, and the consent screen is launched when consent is needed.
                fragment.requestVpnPermission(234, null, true);
                // The event is recorded only after requestVpnPermission returns, so an exception
                // there skips tracking.
                String from = fragment.getArgs().getFrom();
                // The bundle carries one "From" entry. The last argument, false, is passed to
                // trackEvent as it stands.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getTurnOnPrivateBrowsingClicked(), AppUtils.toBundle(new kotlin.Pair<>("From", from)), false);
                break;
            }
            default: {
                // Any type other than 0 only goes back, with no tracking.
                ActivationPrivateBrowsingFragment fragment = this.fragment;
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.popBackStack();
                break;
            }
        }
    }

    public PrivateBrowsingClickListener(ActivationPrivateBrowsingFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
