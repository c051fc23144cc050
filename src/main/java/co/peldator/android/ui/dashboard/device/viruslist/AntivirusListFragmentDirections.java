package co.peldator.android.ui.dashboard.device.viruslist;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.peldator.android.R;

/**
 * Actions of the virus list (antivirusListFragment) in nav_main.
 */
public class AntivirusListFragmentDirections {
    private AntivirusListFragmentDirections() {
    }

    /**
     * Opens the details of one infected app or file; itemsCount is the length of the list.
     */
    public static NavDirections actionAntivirusListToDetails(String path, int itemsCount) {
        if (path == null) {
            throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
        }
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        arguments.putInt("itemsCount", itemsCount);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_antivirusList_to_details;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }

    public static NavDirections actionAntivirusListToFeedback() {
        return new ActionOnlyNavDirections(R.id.action_antivirusList_to_feedback);
    }
}
