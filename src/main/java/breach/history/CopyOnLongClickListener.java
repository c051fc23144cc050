/*
 * Copies one value of a leaked item to the clipboard on a long press, then shows feedback text
 * through the fragment's showCopyFeedback. The kind picks both the value and the message. Kind 0
 * copies getDomain with the email-copied text, and kind 1 copies getName with the password-copied
 * text. Kind 2 copies getDataClassesText with the cc-copied text, kind 3 copies formatDate output
 * with the phone-copied text, and any other kind copies getFormattedDetail with the ssn-copied
 * text.
 */
package breach.history;

import android.content.ClipData;
import java.util.Objects;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryBreachDetailsFragment;

import app.breach.ui.UILeakedItem;

public final class CopyOnLongClickListener implements View.OnLongClickListener {

    // Selects which value of the leaked item is copied
    public final int kind;
    /**
     * Clipboard service passed in by the caller; it is null-checked only when a long press
     * happens, not at construction.
     */
    public final ClipboardManager clipboard;
    /**
     * This is not null-checked before use, so a null item throws NullPointerException at the
     * getter call in every branch.
     */
    public final UILeakedItem data;
    public final IdtgHistoryBreachDetailsFragment fragment;

    public CopyOnLongClickListener(ClipboardManager clipboard, UILeakedItem data, IdtgHistoryBreachDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.clipboard = clipboard;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every branch returns true, which marks the long press as consumed.
        switch (this.kind) {
            case 0: {
                ClipboardManager clipboard = this.clipboard;
                UILeakedItem data = this.data;
                IdtgHistoryBreachDetailsFragment fragment = this.fragment;
                Objects.requireNonNull(clipboard, "$clipboard");
                Objects.requireNonNull(fragment, "this$0");
                // ClipData.newPlainText takes the label first and the copied text second; the
                // label "text" is the same in all branches.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", data.getDomain()));
                // Fragment.getString also needs an attached fragment, so on a detached fragment
                // this call throws after the clip has already been set.
                String string = fragment.getString(R.string.idtg_details_breach_info_email_copied);
                Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_email_copied)");
                fragment.showCopyFeedback(string);
                return true;
            }
            case 1: {
                ClipboardManager clipboard = this.clipboard;
                UILeakedItem data = this.data;
                IdtgHistoryBreachDetailsFragment fragment = this.fragment;
                Objects.requireNonNull(clipboard, "$clipboard");
                Objects.requireNonNull(fragment, "this$0");
                clipboard.setPrimaryClip(ClipData.newPlainText("text", data.getName()));
                String string = fragment.getString(R.string.idtg_details_breach_info_password_copied);
                Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_password_copied)");
                fragment.showCopyFeedback(string);
                return true;
            }
            case 2: {
                ClipboardManager clipboard = this.clipboard;
                UILeakedItem data = this.data;
                IdtgHistoryBreachDetailsFragment fragment = this.fragment;
                Objects.requireNonNull(clipboard, "$clipboard");
                Objects.requireNonNull(fragment, "this$0");
                clipboard.setPrimaryClip(ClipData.newPlainText("text", data.getDataClassesText()));
                String string = fragment.getString(R.string.idtg_details_breach_info_cc_copied);
                Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_cc_copied)");
                fragment.showCopyFeedback(string);
                return true;
            }
            case 3: {
                ClipboardManager clipboard = this.clipboard;
                UILeakedItem data = this.data;
                IdtgHistoryBreachDetailsFragment fragment = this.fragment;
                Objects.requireNonNull(clipboard, "$clipboard");
                Objects.requireNonNull(fragment, "this$0");
                // Case 3 is the only branch that needs a Context, because formatDate takes one.
                // requireContext throws IllegalStateException on a detached fragment, before the
                // clipboard is touched.
                Context context = fragment.requireContext();
                Objects.requireNonNull(context, "requireContext()");
                clipboard.setPrimaryClip(ClipData.newPlainText("text", data.formatDate(context)));
                String string = fragment.getString(R.string.idtg_details_breach_info_phone_copied);
                Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_phone_copied)");
                fragment.showCopyFeedback(string);
                return true;
            }
            // Catches every kind other than 0 to 3, including negative values.
            default: {
                ClipboardManager clipboard = this.clipboard;
                UILeakedItem data = this.data;
                IdtgHistoryBreachDetailsFragment fragment = this.fragment;
                Objects.requireNonNull(clipboard, "$clipboard");
                Objects.requireNonNull(fragment, "this$0");
                clipboard.setPrimaryClip(ClipData.newPlainText("text", data.getFormattedDetail()));
                String string = fragment.getString(R.string.idtg_details_breach_info_ssn_copied);
                Objects.requireNonNull(string, "getString(R.string.idtg_details_breach_info_ssn_copied)");
                fragment.showCopyFeedback(string);
                return true;
            }
        }
    }
}
