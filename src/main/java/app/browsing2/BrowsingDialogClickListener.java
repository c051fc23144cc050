package app.browsing2;

import android.app.Dialog;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.browsing.BrowsingViewModel;
import app.browsing.DisconnectSafeWebCoroutine;
import app.browsing.PauseSafeWebAction;
import app.checks.Preconditions;
import app.coroutines.CoroutineBuilders;
import app.types.Pair2;
import app.util.AppUtils;
import app.util.PreferenceKeys;

import co.peldator.android.ui.dashboard.browsing.alert.BrowsingDisconnectSafeWebDialogFragment;

import java.util.Objects;

/**
 * One listener class serves three dialog buttons, chosen by actionId: 0 pauses for 15 and 1 pauses
 * for 60. Any other value disconnects. Each action logs the click, launches the view-model work,
 * then dismisses the dialog.
 */
public final class BrowsingDialogClickListener implements View.OnClickListener {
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
                ri.f[] kPropertyArr = BrowsingDisconnectSafeWebDialogFragment.PROPERTIES;
                Preconditions.checkNotNullParameter(browsingDisconnectSafeWebDialogFragment, "this$0");
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion1 = AnalyticsEvents.Companion;
                // "" + 15 + "minutes" gives the label "15minutes", which matches the 15 passed to
                // PauseSafeWebAction below.
                AnalyticsTracker.trackEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.disconnectPrivateBrowsingPopUpClicked, AppUtils.toBundle(new Pair2("Action", ""
                        + 15 + "minutes")), false, 4);
                BrowsingViewModel viewModel = browsingDisconnectSafeWebDialogFragment.getViewModel();
                // A null view model throws here, after the event is tracked but before any work is
                // launched.
                Objects.requireNonNull(viewModel);
                CoroutineBuilders.launch(PreferenceKeys.getViewModelScope(viewModel), null, null, new PauseSafeWebAction(viewModel, 15, null), 3, null);
                Dialog dialog = browsingDisconnectSafeWebDialogFragment.dialog;
                // The dialog may be null; then only the work is launched.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment2 = this.fragment;
                ri.f[] kPropertyArr2 = BrowsingDisconnectSafeWebDialogFragment.PROPERTIES;
                Preconditions.checkNotNullParameter(browsingDisconnectSafeWebDialogFragment2, "this$0");
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion3 = AnalyticsEvents.Companion;
                AnalyticsTracker.trackEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.disconnectPrivateBrowsingPopUpClicked, AppUtils.toBundle(new Pair2("Action", "1hour")), false, 4);
                BrowsingViewModel viewModel2 = browsingDisconnectSafeWebDialogFragment2.getViewModel();
                Objects.requireNonNull(viewModel2);
                // The 60 here pairs with the "1hour" label above.
                CoroutineBuilders.launch(PreferenceKeys.getViewModelScope(viewModel2), null, null, new PauseSafeWebAction(viewModel2, 60, null), 3, null);
                Dialog dialog2 = browsingDisconnectSafeWebDialogFragment2.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            // Every actionId other than 0 and 1 lands here, so an unknown id disconnects.
            default:
                BrowsingDisconnectSafeWebDialogFragment browsingDisconnectSafeWebDialogFragment3 = this.fragment;
                ri.f[] kPropertyArr3 = BrowsingDisconnectSafeWebDialogFragment.PROPERTIES;
                Preconditions.checkNotNullParameter(browsingDisconnectSafeWebDialogFragment3, "this$0");
                AnalyticsEvents.Companion companion4 = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion5 = AnalyticsEvents.Companion;
                AnalyticsTracker.trackEvent(AnalyticsTracker.INSTANCE, AnalyticsEvents.disconnectPrivateBrowsingPopUpClicked, AppUtils.toBundle(new Pair2("Action", "TurnOff")), false, 4);
                BrowsingViewModel viewModel3 = browsingDisconnectSafeWebDialogFragment3.getViewModel();
                Objects.requireNonNull(viewModel3);
                CoroutineBuilders.launch(PreferenceKeys.getViewModelScope(viewModel3), null, null, new DisconnectSafeWebCoroutine(viewModel3, null), 3, null);
                Dialog dialog3 = browsingDisconnectSafeWebDialogFragment3.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
