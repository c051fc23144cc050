package app.activation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.dashboard.listeners.PermissionFragment;
import app.util.AppUtils;
import co.peldator.android.ui.dashboard.activation.ActivationPrivateBrowsingFragment;
import tuples.Pair2;

public final class PrivateBrowsingClickListener implements View.OnClickListener {
    public final int type;
    public final ActivationPrivateBrowsingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ActivationPrivateBrowsingFragment fragment = this.fragment;
                // By the Kotlin $default convention, mask 6 marks the second and third arguments
                // as defaulted, so the null and false passed are not used.
                PermissionFragment.requestPermission$default(fragment, 234, null, false, 6, null);
                // The click is tracked after the permission request is started, with the "from"
                // argument as its From value.
                Pair2[] params = new Pair2[1];
                String from = fragment.getArgs().getFrom();
                params[0] = new Pair2<>("From", from);
                AnalyticsTracker.trackEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.PRIVATE_BROWSING_CLICK, AppUtils.mapOf(params), false, 4);
                break;
            }
            default: {
                // Any type other than 0 only calls f() on the nav controller, with no tracking.
                ActivationPrivateBrowsingFragment fragment = this.fragment;
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.f();
                break;
            }
        }
    }

    public PrivateBrowsingClickListener(ActivationPrivateBrowsingFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
