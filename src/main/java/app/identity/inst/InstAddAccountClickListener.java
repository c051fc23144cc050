package app.identity.inst;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.inst.scanning.InstAddAccountFragment;

import reflect.KProperty;

import support.Preconditions;

/**
 * One listener class serves three buttons on the add-account result screen, picked by kind.
 */
public final class InstAddAccountClickListener implements View.OnClickListener {

    // Selects the button: 0 "done", 1 "not now", anything else "review"
    public final int kind;
    public final InstAddAccountFragment fragment;

    public InstAddAccountClickListener(InstAddAccountFragment instAddAccountFragment, int i8) {
        this.kind = i8;
        this.fragment = instAddAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InstAddAccountFragment this$0 = this.fragment;
                KProperty[] kPropertyArr = InstAddAccountFragment.BIND_PROPERTIES;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted in
                // a NavHostFragment.
                NavController findNavController = NavHostFragment.findNavController(this$0);
                Preconditions.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                // Here the navigation call runs before the event is tracked. The other two buttons
                // track first.
                findNavController.f();
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion = AnalyticsEvents.companion;
                AnalyticsTracker.trackEvent(analyticsTracker, AnalyticsEvents.addAccountGoodResultDoneClicked, null, false, 6);
                return;
            case 1:
                InstAddAccountFragment this$02 = this.fragment;
                KProperty[] kPropertyArr2 = InstAddAccountFragment.BIND_PROPERTIES;
                Preconditions.checkNotNullParameter(this$02, "this$0");
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion2 = AnalyticsEvents.companion;
                // Tracking comes before navigation, so the event is logged even if navigation
                // throws.
                AnalyticsTracker.trackEvent(analyticsTracker2, AnalyticsEvents.addAccountBadResultNotNowClicked, null, false, 6);
                NavController findNavController2 = NavHostFragment.findNavController(this$02);
                Preconditions.checkExpressionValueIsNotNull(findNavController2, "NavHostFragment.findNavController(this)");
                findNavController2.f();
                return;
            default:
                InstAddAccountFragment this$03 = this.fragment;
                KProperty[] kPropertyArr3 = InstAddAccountFragment.BIND_PROPERTIES;
                Preconditions.checkNotNullParameter(this$03, "this$0");
                AnalyticsTracker analyticsTracker3 = AnalyticsTracker.INSTANCE;
                AnalyticsEvents.Companion companion3 = AnalyticsEvents.companion;
                AnalyticsTracker.trackEvent(analyticsTracker3, AnalyticsEvents.addAccountBadResultReviewClicked, null, false, 6);
                NavController findNavController3 = NavHostFragment.findNavController(this$03);
                Preconditions.checkExpressionValueIsNotNull(findNavController3, "NavHostFragment.findNavController(this)");
                // navigate throws IllegalArgumentException if the current destination has no
                // inst_add_account_to_fix action.
                findNavController3.navigate(R.id.inst_add_account_to_fix, null, null);
                return;
        }
    }
}
