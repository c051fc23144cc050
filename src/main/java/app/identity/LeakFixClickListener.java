/*
 * Handles the positive button of the leak details screen. It passes launchWithFragment an
 * UndoArchiveDetailsAction built from the fragment, scan item id, leak item and slot number. It
 * then logs the ignore event with the fragment's data-found bundle.
 */
package app.identity;

import android.view.View;
import java.util.Objects;

import app.util.FragmentActionsKt;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.breach.ui.UILeakedItem;

public final class LeakFixClickListener implements View.OnClickListener {
    public final IdtgLeakDetailsFragment fragment;
    public final UILeakedItem leakItem;
    public final String scanItemId;
    /**
     * The count LeakDetailsObserver passes in, forwarded unchanged to the launched action.
     */
    public final int slotNumber;

    public LeakFixClickListener(IdtgLeakDetailsFragment idtgLeakDetailsFragment, UILeakedItem uILeakedItem, String str, int i) {
        this.fragment = idtgLeakDetailsFragment;
        this.leakItem = uILeakedItem;
        this.scanItemId = str;
        this.slotNumber = i;
    }

    public static void onClick$lambda$1(IdtgLeakDetailsFragment idtgLeakDetailsFragment, UILeakedItem uILeakedItem, String str, int i, View view) {
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        Objects.requireNonNull(str, "$scanItemId");
        FragmentActionsKt.launchWithFragment(idtgLeakDetailsFragment, new UndoArchiveDetailsAction(idtgLeakDetailsFragment, str, uILeakedItem, i));
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        // The ignore event is logged on every click, with no condition on the launched action.
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesIgnoreClicked, idtgLeakDetailsFragment.buildDataFoundBundle(uILeakedItem));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        onClick$lambda$1(this.fragment, this.leakItem, this.scanItemId, this.slotNumber, view);
    }
}
