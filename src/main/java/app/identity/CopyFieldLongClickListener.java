/*
 * Copies one field of a leaked item to the clipboard on a long press, then confirms the copy on
 * screen and logs an analytics event. One listener class serves five copy actions, and kind picks
 * which static helper onLongClick calls. Each helper writes a plain-text clip, fetches a
 * confirmation string from the fragment, passes it to showResult and tracks its own event. Every
 * helper returns true, so the long press is consumed.
 */
package app.identity;

import android.content.ClipData;
import java.util.Objects;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.breach.ui.UILeakedItem;

public final class CopyFieldLongClickListener implements View.OnLongClickListener {
    /**
     * Chooses the helper: 0 copies getDomain, 1 copies getDataClassesText, 2 copies getKey and 3
     * copies formatDate. Any other value, such as the 4 that LeakDetailsObserver passes, copies
     * getName.
     */
    public final int kind;
    public final ClipboardManager clipboard;
    public final IdtgLeakDetailsFragment fragment;
    public final UILeakedItem leakItem;

    public CopyFieldLongClickListener(ClipboardManager clipboardManager, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, int i) {
        this.kind = i;
        this.clipboard = clipboardManager;
        this.leakItem = uILeakedItem;
        this.fragment = idtgLeakDetailsFragment;
    }

    public static boolean onLongClick$lambda$3(ClipboardManager clipboardManager, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, View view) {
        // The clipboard and fragment are checked first and throw NullPointerException with these
        // labels. The leak item is not checked, so a null item fails at its getter instead.
        Objects.requireNonNull(clipboardManager, "$clipboard");
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        // setPrimaryClip replaces whatever the clipboard held. The clip label is always "text",
        // and only the value differs between helpers.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", uILeakedItem.getDomain()));
        String string = idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_info_email_copied);
        Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_email_copied)");
        // The confirmation is shown only after the clip is set, and the analytics event follows
        // it.
        idtgLeakDetailsFragment.showResult(string);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesEmailCopied);
        // Returning true tells the view the long press was handled, so the press gets no further
        // handling, such as a click.
        return true;
    }

    public static boolean onLongClick$lambda$4(ClipboardManager clipboardManager, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, View view) {
        Objects.requireNonNull(clipboardManager, "$clipboard");
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", uILeakedItem.getDataClassesText()));
        String string = idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_info_cc_copied);
        Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_cc_copied)");
        idtgLeakDetailsFragment.showResult(string);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesCreditCardCopied);
        return true;
    }

    public static boolean onLongClick$lambda$5(ClipboardManager clipboardManager, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, View view) {
        Objects.requireNonNull(clipboardManager, "$clipboard");
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        // Copies getKey and reports it with the SSN-copied string and event.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", uILeakedItem.getKey()));
        String string = idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_info_ssn_copied);
        Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_ssn_copied)");
        idtgLeakDetailsFragment.showResult(string);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesSSNCopied);
        return true;
    }

    public static boolean onLongClick$lambda$6(ClipboardManager clipboardManager, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, View view) {
        Objects.requireNonNull(clipboardManager, "$clipboard");
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        // formatDate needs a Context. requireContext throws IllegalStateException when the
        // fragment is not attached, so this helper only works while it is.
        Context requireContext = idtgLeakDetailsFragment.requireContext();
        Objects.requireNonNull(requireContext, "requireContext()");
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", uILeakedItem.formatDate(requireContext)));
        String string = idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_info_phone_copied);
        Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_phone_copied)");
        idtgLeakDetailsFragment.showResult(string);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesPhoneCopied);
        return true;
    }

    public static boolean onLongClick$lambda$7(ClipboardManager clipboardManager, UILeakedItem uILeakedItem, IdtgLeakDetailsFragment idtgLeakDetailsFragment, View view) {
        Objects.requireNonNull(clipboardManager, "$clipboard");
        Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
        // Runs for kind 4 and for every value outside 0 to 3, copying the item's name with the
        // password-copied message.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", uILeakedItem.getName()));
        String string = idtgLeakDetailsFragment.getString(R.string.idtg_details_breach_info_password_copied);
        Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_password_copied)");
        idtgLeakDetailsFragment.showResult(string);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
        analyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesPasswordCopied);
        return true;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The switch has no error branch, so an unexpected kind still copies the name through the
        // default case.
        switch (this.kind) {
            case 0:
                return onLongClick$lambda$3(this.clipboard, this.leakItem, this.fragment, view);
            case 1:
                return onLongClick$lambda$4(this.clipboard, this.leakItem, this.fragment, view);
            case 2:
                return onLongClick$lambda$5(this.clipboard, this.leakItem, this.fragment, view);
            case 3:
                return onLongClick$lambda$6(this.clipboard, this.leakItem, this.fragment, view);
            default:
                return onLongClick$lambda$7(this.clipboard, this.leakItem, this.fragment, view);
        }
    }
}
