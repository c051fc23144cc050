/*
 * Handles two leak-detail actions, and the constructor chooses the action. The (String, fragment,
 * item) form sets kind 0, which opens a web page. The (fragment, String, item) form sets kind 1,
 * which undoes an ignore through the view model. argument is a URL in the first case and a scan
 * item id in the second.
 */
package app.identity;

import android.content.Intent;
import java.util.Objects;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.breach.ui.UILeakedItem;
import app.util.AppUtils;

import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel;

public final class LeakActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the change-password URL for kind 0 or the scan item id for kind 1. Both helpers reject
     * a null value with NullPointerException.
     */
    public final String argument;
    public final UILeakedItem leakItem;
    public final IdtgLeakDetailsFragment fragment;

    public LeakActionClickListener(String str, IdtgLeakDetailsFragment idtgLeakDetailsFragment, UILeakedItem uILeakedItem) {
        this.kind = 0;
        this.argument = str;
        this.fragment = idtgLeakDetailsFragment;
        this.leakItem = uILeakedItem;
    }

    public LeakActionClickListener(IdtgLeakDetailsFragment idtgLeakDetailsFragment, String str, UILeakedItem uILeakedItem) {
        this.kind = 1;
        this.fragment = idtgLeakDetailsFragment;
        this.argument = str;
        this.leakItem = uILeakedItem;
    }

    public static void onClick$lambda$3(String str, IdtgLeakDetailsFragment idtgLeakDetailsFragment, UILeakedItem uILeakedItem, View view) {
        Objects.requireNonNull(str, "$changePassUrl");
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        // The event is logged before the intent is started, so it is recorded even if no activity
        // can open the link.
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesOpenWebsiteClicked);
        if (str.length() > 0) {
            idtgLeakDetailsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } else {
            idtgLeakDetailsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://" + uILeakedItem.getBreachSite())));
        }
    }

    public static void onClick$lambda$4(IdtgLeakDetailsFragment idtgLeakDetailsFragment, String str, UILeakedItem uILeakedItem, View view) {
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        Objects.requireNonNull(str, "$scanItemId");
        Objects.requireNonNull(uILeakedItem, "$currentUILeakedItem");
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        // Logs the undo with an Action=UndoIgnore bundle, then hands the scan id and all of the
        // item's ids to addEmail.
        analyticsTracker.trackEvent(AnalyticsEvents.breachUndoClicked, AppUtils.toBundle(new kotlin.Pair<>("Action", "UndoIgnore")));
        idtgLeakDetailsFragment.getViewModel().addEmail(str, uILeakedItem.getIdList());
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onClick$lambda$3(this.argument, this.fragment, this.leakItem, view);
                return;
            default:
                onClick$lambda$4(this.fragment, this.argument, this.leakItem, view);
                return;
        }
    }
}
