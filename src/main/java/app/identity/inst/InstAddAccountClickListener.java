/*
 * Handles the three buttons on the add-account result screen. Each click either pops or navigates
 * through the fragment's NavController and records a matching analytics event with no extra
 * parameters. One listener class serves all three buttons, and the kind given at construction
 * picks the branch inside onClick.
 */
package app.identity.inst;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstAddAccountFragment;

public final class InstAddAccountClickListener implements View.OnClickListener {

    // Selects the button: 0 "done", 1 "not now", anything else "review"
    public final int kind;
    public final InstAddAccountFragment fragment;

    /**
     * The int argument goes to kind and is only read in onClick, so one fragment can create a
     * separate instance for each button.
     */
    public InstAddAccountClickListener(InstAddAccountFragment instAddAccountFragment, int i8) {
        this.kind = i8;
        this.fragment = instAddAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InstAddAccountFragment this$0 = this.fragment;
                // Done pops the back stack before recording its event, which is the reverse of the
                // order used by the other two branches.
                NavController findNavController = NavHostFragment.findNavController(this$0);
                findNavController.popBackStack();
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAddAccountGoodResultDoneClicked(), null, false);
                return;
            case 1:
                InstAddAccountFragment this$02 = this.fragment;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAddAccountBadResultNotNowClicked(), null, false);
                NavController findNavController2 = NavHostFragment.findNavController(this$02);
                findNavController2.popBackStack();
                return;
            default:
                InstAddAccountFragment this$03 = this.fragment;
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvents.Companion.getAddAccountBadResultReviewClicked(), null, false);
                NavController findNavController3 = NavHostFragment.findNavController(this$03);
                // Review moves forward through the to-fix action instead of popping, and passes no
                // arguments and no navigation options.
                findNavController3.navigate(R.id.inst_add_account_to_fix, null, null);
                return;
        }
    }
}
