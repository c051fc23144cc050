/*
 * Turns a click into one of three actions chosen by kind: a VPN retry, an expert-help chat
 * request, or a back navigation from the leak details screen. The two PermissionFragment paths
 * first log the uhOhClicked event with the feature label, the fragment's screen name and the
 * chosen action, then act on the fragment in host. The leak-details constructor always sets kind
 * to 2, which onClick handles in its default branch.
 */
package app.dashboard.listeners;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;

public final class ActionClickListener implements android.view.View.OnClickListener {
    // Selects which of the bundled handlers onClick runs.
    public final int kind;
    /**
     * For kinds 0 and 1 this is the feature code, used both for the analytics label and as the
     * activity request code; on the leak-details path it is the index handed to navigateBack.
     */
    public final int featureCode;
    public final Object host;

    /**
     * The feature code comes first and the kind last, so (5, fragment, 1) builds the expert-help
     * handler for feature 5.
     */
    public ActionClickListener(int i, PermissionFragment fragment, int i2) {
        this.kind = i2;
        this.featureCode = i;
        this.host = fragment;
    }

    public ActionClickListener(IdtgLeakDetailsFragment fragment, int index) {
        this.kind = 2;
        this.host = fragment;
        this.featureCode = index;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                int i = this.featureCode;
                PermissionFragment fragment = (PermissionFragment) this.host;
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.Companion;
                AnalyticsTracker.logEvent(analyticsTracker, AnalyticsEvents.uhOhClicked, app.util.AppUtils.toBundle(new kotlin.Pair<>("Feature", app.util.AppInfoUtils.typeLabel(i)), new kotlin.Pair<>("From", fragment.getScreenName()), new kotlin.Pair<>("Action", "TryAgain")), false, 4);
                if (fragment.getContext() != null) {
                    // prepare returns an Intent only while the user still has to consent to this
                    // app's VPN; when it returns null nothing is started. The result reaches the
                    // fragment under request code featureCode, e.g. 5.
                    android.content.Intent prepare = android.net.VpnService.prepare(fragment.getContext());
                    if (prepare != null) {
                        fragment.startActivityForResult(prepare, i);
                    }
                }
                break;
            case 1:
                int i2 = this.featureCode;
                PermissionFragment owner = (PermissionFragment) this.host;
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion3 = AnalyticsEvents.Companion;
                AnalyticsEvents.Companion companion4 = AnalyticsEvents.Companion;
                AnalyticsTracker.logEvent(analyticsTracker2, AnalyticsEvents.uhOhClicked, app.util.AppUtils.toBundle(new kotlin.Pair<>("Feature", app.util.AppInfoUtils.typeLabel(i2)), new kotlin.Pair<>("From", owner.getScreenName()), new kotlin.Pair<>("Action", "GetExpertHelp")), false, 4);
                String string = owner.getString(R.string.chat_preset_message_vpn_config);
                owner.sendPresetMessage(string);
                break;
            default:
                IdtgLeakDetailsFragment leakDetailsFragment = (IdtgLeakDetailsFragment) this.host;
                int i3 = this.featureCode;
                int defaultIndex = IdtgLeakDetailsFragment.DEFAULT_INDEX;
                java.util.Objects.requireNonNull(leakDetailsFragment, "this$0");
                leakDetailsFragment.navigateBack(i3);
        }
    }
}
