/*
 * Handles a click on one of the buttons of a Safe Web disconnect dialog, and the action id given
 * to the constructor picks the behaviour. Id 0 pauses for 15, id 1 pauses for 60, and any other
 * value turns the feature off. Every branch runs the same steps in the same order. It logs a
 * DisconnectPrivateBrowsingPopUpClicked analytics event tagged with the chosen action, acts on the
 * fragment's BrowsingViewModel, and then dismisses the fragment's dialog if one exists.
 */
package app.browsing2;

import android.app.Dialog;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.browsing.BrowsingViewModel;
import app.browsing.PauseSafeWebAction;
import app.util.AppUtils;

import co.peldator.android.ui.dashboard.browsing.alert.BrowsingDisconnectSafeWebDialogFragment;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BrowsingDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are matched explicitly, so any other value,
     * negative or large, falls through to the turn-off branch.
     */
    public final int actionId;
    public final BrowsingDisconnectSafeWebDialogFragment fragment;

    public BrowsingDialogClickListener(BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment, int i) {
        this.actionId = i;
        this.fragment = browsingDisconnectSafeWebDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment = this.fragment;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion1 = AnalyticsEvents.Companion;
                // The "Action" value is built by concatenation, so it reads "15minutes", next to
                // "1hour" and "TurnOff" in the other branches.
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getDisconnectPrivateBrowsingPopUpClicked(), AppUtils.toBundle(new kotlin.Pair<>("Action", ""
                        + 15 + "minutes")), false);
                BrowsingViewModel viewModel = browsingDisconnectSafeWebDialogFragment.getViewModel();
                // Throws NullPointerException if the fragment returns no view model, before any
                // pause work is launched.
                Objects.requireNonNull(viewModel);
                // The pause runs as a coroutine in the view model's scope rather than inline on
                // the click, so it is not tied to the dialog and is cancelled only when the view
                // model is cleared; 15 pairs with the logged "15minutes" action.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PauseSafeWebAction(viewModel, 15).invoke(scope, continuation));
                Dialog dialog = browsingDisconnectSafeWebDialogFragment.getDialog();
                // getDialog returns null when the fragment holds no dialog, and then dismissal is
                // skipped; the pause has been launched either way.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment2 = this.fragment;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion3 = AnalyticsEvents.Companion;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getDisconnectPrivateBrowsingPopUpClicked(), AppUtils.toBundle(new kotlin.Pair<>("Action", "1hour")), false);
                BrowsingViewModel viewModel2 = browsingDisconnectSafeWebDialogFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                // Same launch as the first branch but with 60, paired with the "1hour" action
                // label.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PauseSafeWebAction(viewModel2, 60).invoke(scope, continuation));
                Dialog dialog2 = browsingDisconnectSafeWebDialogFragment2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment3 = this.fragment;
                AnalyticsEvents.Companion companion4 = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion5 = AnalyticsEvents.Companion;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getDisconnectPrivateBrowsingPopUpClicked(), AppUtils.toBundle(new kotlin.Pair<>("Action", "TurnOff")), false);
                BrowsingViewModel viewModel3 = browsingDisconnectSafeWebDialogFragment3.getViewModel();
                Objects.requireNonNull(viewModel3);
                // Unlike the pause branches, turning off is a direct call on the view model rather
                // than a launched coroutine.
                viewModel3.disconnectSafeWeb();
                Dialog dialog3 = browsingDisconnectSafeWebDialogFragment3.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
