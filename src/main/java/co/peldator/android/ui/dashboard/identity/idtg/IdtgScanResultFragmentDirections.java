package co.peldator.android.ui.dashboard.identity.idtg;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.peldator.android.R;

/**
 * Actions of the scan result screen (idtgScanResultFragment) in nav_main. None carries arguments.
 */
public class IdtgScanResultFragmentDirections {
    private IdtgScanResultFragmentDirections() {
    }

    /** Opens a fresh instance of the scan result screen. */
    public static NavDirections actionIdtgScanResultFragmentSelf() {
        return directions(R.id.idtgScanResultFragment);
    }

    /** Opens the add-email screen to scan another address. */
    public static NavDirections actionIdtgScanResultFragmentToAddEmail() {
        return directions(R.id.action_scanResult_to_idtgAddEmail);
    }

    /** Opens the identity scanner update screen. */
    public static NavDirections actionIdtgScanResultFragmentToUpdateEmail() {
        return directions(R.id.idtgUpdateFragment);
    }

    private static NavDirections directions(int actionId) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return actionId;
            }

            @Override
            public Bundle getArguments() {
                return new Bundle();
            }
        };
    }
}
