/*
 * Handles clicks on the breach details screen, with one listener class serving two buttons that
 * are told apart by an integer kind fixed at construction. Kind 0 looks up the fragment's
 * NavController and calls its f method. Any other kind builds a dialog whose title and subtitle
 * come from the password-encrypted string resources, and shows it.
 */
package breach.history;

import android.content.Context;
import java.util.Objects;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryBreachDetailsFragment;

import app.player.DialogBuilder;

public final class BreachDetailsClickListener implements View.OnClickListener {

    // 0: navigate back, otherwise: show the encrypted password info dialog
    public final int kind;
    public final IdtgHistoryBreachDetailsFragment fragment;

    public BreachDetailsClickListener(IdtgHistoryBreachDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has a case, so every other value, negative ones included, falls through to the
        // dialog code after the switch.
        switch (this.kind) {
            case 0: {
                IdtgHistoryBreachDetailsFragment fragment = this.fragment;
                Objects.requireNonNull(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                Objects.requireNonNull(controller, "NavHostFragment.findNavController(this)");
                controller.f();
                return;
            }
        }
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment, "this$0");
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click that arrives after detach fails here instead of showing the dialog.
        Context context = fragment.requireContext();
        Objects.requireNonNull(context, "requireContext()");
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTopButton(R.string.general_got_it_button, null);
        builder.titleView.setText(R.string.idtg_details_breach_info_password_encrypted_dialog_title);
        builder.setSubtitle(R.string.idtg_details_breach_info_password_encrypted_dialog_subtitle);
        builder.dialog.show();
    }
}
