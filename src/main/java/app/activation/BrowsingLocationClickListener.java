/*
 * Handles two buttons on the browsing-location activation screen, and both first pop that screen
 * off the navigation back stack. Type 0 then opens a fixed web address in an external viewer
 * through an ACTION_VIEW intent. Any other type records an analytics event tagged with the
 * screen's "from" argument.
 */
package app.activation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.util.AppUtils;
import co.peldator.android.ui.dashboard.activation.ActivationBrowsingLocationFragment;

public final class BrowsingLocationClickListener implements View.OnClickListener {
    public final int type;
    public final ActivationBrowsingLocationFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Fragment fragment = this.owner;
                // findNavController finds the NavController hosting this fragment. It throws
                // IllegalStateException when the fragment is not inside a navigation host.
                NavController controller = NavHostFragment.findNavController(fragment);
                // The screen is left before the browser is opened, so that step has already
                // happened if starting the activity throws.
                controller.popBackStack();
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://google.com")));
                break;
            }
            default: {
                ActivationBrowsingLocationFragment fragment = this.owner;
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.popBackStack();
                String from = fragment.getArgs().getFrom();
                // The event bundle holds a single "From" entry. The final false is passed to
                // trackEvent as it stands.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getTurnOnPrivateLocationClicked(), AppUtils.toBundle(new kotlin.Pair<>("From", from)), false);
                break;
            }
        }
    }

    public BrowsingLocationClickListener(ActivationBrowsingLocationFragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }
}
