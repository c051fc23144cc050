/*
 * Click handler bound to one fragment and to an action code fixed at construction, and each click
 * runs the branch for that code. Both branches work only through the fragment: its navigation
 * controller for the settings screen, and its subscription view model for the chat message.
 */
package app.mainpager;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.chat.list.ChatViewModel;
import app.util.AppUtils;

import co.peldator.android.R;
import co.peldator.android.ui.mainpager.MainScreenPagerFragment;

import kotlin.Pair;

/*
 Click listener of the main pager: action 0 opens the settings, any other action
 sends the billing problem preset message to the chat.
 */
public final class MainPagerClickListener implements View.OnClickListener {
    public final MainScreenPagerFragment fragment;

    public MainPagerClickListener(MainScreenPagerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Any value other than 0 takes the default branch.
     */
    public final int action;

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                MainScreenPagerFragment this_ = fragment;
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                Pair[] params = new Pair[]{new Pair("From", "Dashboard")};
                // the last argument is the default-argument mask
                AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.settingsClicked, AppUtils.toBundle(params), false, 4);
                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavHostFragment.
                NavController navController = NavHostFragment.findNavController(this_);
                navController.navigate(R.id.action_dashboard_to_settings, null, null);
                return;
            }
            default: {
                MainScreenPagerFragment this_ = fragment;
                // The held value is cast to ChatViewModel, and a value of another type would throw
                // ClassCastException.
                ChatViewModel subscriptionViewModel = (ChatViewModel) this_.subscriptionViewModel.getValue();
                // The text is read from resources at click time, so it follows the current locale.
                String chatPresetMsg = this_.getString(R.string.chat_preset_message_billing_problem);
                subscriptionViewModel.sendMessage(chatPresetMsg, false);
                return;
            }
        }
    }
}
