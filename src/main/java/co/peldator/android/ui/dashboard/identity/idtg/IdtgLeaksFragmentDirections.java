package co.peldator.android.ui.dashboard.identity.idtg;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.peldator.android.R;

/**
 * Actions of the leaks list (idtgReviewLeaksFragment) in nav_main.
 */
public class IdtgLeaksFragmentDirections {
    private IdtgLeaksFragmentDirections() {
    }

    /**
     * Opens the remove-email dialog for the given email id.
     */
    public static NavDirections actionIdtgReviewLeaksToFragmentRemoveEmailDialog(String emailId) {
        if (emailId == null) {
            throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
        }
        Bundle arguments = new Bundle();
        arguments.putString("emailId", emailId);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_idtgReviewLeaks_to_fragmentRemoveEmailDialog;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
