/*
 * Handles the buttons on the trial-started screen, with the integer given at construction choosing
 * the action. Code 0 logs a continue event, then shows the offer if one is available and otherwise
 * opens the main screen. Code 1 logs an upgrade event and, when an offer is available, navigates
 * to the buy-now destination. Any other code opens the main screen without logging.
 */
package app.buy;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;

import co.peldator.android.R;
import co.peldator.android.ui.buy.TrialStartedFragment;

public final class TrialStartedClickListener implements View.OnClickListener {
    public final int action;
    public final TrialStartedFragment fragment;

    public TrialStartedClickListener(TrialStartedFragment trialStartedFragment, int i) {
        this.action = i;
        this.fragment = trialStartedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.TRIAL_STARTED_CONTINUE,
                        null, false, 6);
                // offerAvailable is read on each click, so its value at click time decides.
                if (fragment.offerAvailable) {
                    fragment.showOffer();
                } else {
                    fragment.openMainScreen();
                }
                return;
            }
            case 1: {
                AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, AnalyticsEvents.TRIAL_STARTED_UPGRADE,
                        null, false, 6);
                if (fragment.offerAvailable) {
                    // Before navigating, these options pop everything up to and including
                    // mainScreenPager, so Back from the buy screen skips those entries. The buy
                    // screen slides in from the bottom and slides out downward when popped.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Context context = fragment.requireContext();
                    controller.navigate(BuyNowPricingFragment.getBuyNowDestination(context), null,
                            new NavOptions.Builder()
                                    .setLaunchSingleTop(false)
                                    .setPopUpTo(R.id.mainScreenPager, true)
                                    .setEnterAnim(R.anim.slide_in_bottom_short)
                                    .setExitAnim(R.anim.no_anim)
                                    .setPopEnterAnim(R.anim.no_anim)
                                    .setPopExitAnim(R.anim.slide_out_bottom_short)
                                    .build());
                } else {
                    fragment.openMainScreen();
                }
                return;
            }
            default: {
                fragment.openMainScreen();
                return;
            }
        }
    }
}
