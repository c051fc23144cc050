/*
 * Click listener for IdtgLeakDetailsFragment with three behaviours chosen by kind. Kind 0
 * navigates up, and kind 1 shows an information dialog with the cc_short title and subtitle
 * strings. Every other kind shows the same style of dialog with the password_encrypted strings.
 * Each dialog is built with DialogBuilder on the fragment's context and has a single got-it button
 * with a null listener.
 */
package app.identity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;
import app.player.DialogBuilder;

import co.peldator.android.R;
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment;

public final class LeakDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final IdtgLeakDetailsFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final IdtgLeakDetailsFragment idtgLeakDetailsFragment = this.fragment;
                final int default_INDEX = IdtgLeakDetailsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgLeakDetailsFragment, "this$0");
                // Finds the NavController of the host containing this fragment and returns to the
                // previous destination.
                final NavController findNavController = NavHostFragment.findNavController((Fragment)idtgLeakDetailsFragment);
                Objects.requireNonNull(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.navigateUp();
                return;
            }
            case 1: {
                final IdtgLeakDetailsFragment idtgLeakDetailsFragment2 = this.fragment;
                final int default_INDEX2 = IdtgLeakDetailsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgLeakDetailsFragment2, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a dialog is built only for an attached fragment.
                final Context requireContext = idtgLeakDetailsFragment2.requireContext();
                Objects.requireNonNull(requireContext, "requireContext()");
                final DialogBuilder dialogBuilder = new DialogBuilder(requireContext);
                dialogBuilder.setTopButton(R.string.general_got_it_button, null);
                dialogBuilder.titleView.setText(R.string.idtg_details_breach_info_cc_short_dialog_title);
                dialogBuilder.setSubtitle(R.string.idtg_details_breach_info_cc_short_dialog_subtitle);
                // Each click builds and shows a fresh dialog; no reference to it is kept, so
                // repeated taps can stack several dialogs.
                dialogBuilder.dialog.show();
                return;
            }
            default: {
                final IdtgLeakDetailsFragment idtgLeakDetailsFragment3 = this.fragment;
                final int default_INDEX3 = IdtgLeakDetailsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(idtgLeakDetailsFragment3, "this$0");
                final Context requireContext2 = idtgLeakDetailsFragment3.requireContext();
                Objects.requireNonNull(requireContext2, "requireContext()");
                final DialogBuilder dialogBuilder2 = new DialogBuilder(requireContext2);
                dialogBuilder2.setTopButton(R.string.general_got_it_button, null);
                dialogBuilder2.titleView.setText(R.string.idtg_details_breach_info_password_encrypted_dialog_title);
                dialogBuilder2.setSubtitle(R.string.idtg_details_breach_info_password_encrypted_dialog_subtitle);
                dialogBuilder2.dialog.show();
                return;
            }
        }
    }

    /**
     * kind picks the behaviour: 0 navigates up, 1 gives the cc_short dialog, and any other value
     * gives the password dialog.
     */
    public LeakDetailsClickListener(final IdtgLeakDetailsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
