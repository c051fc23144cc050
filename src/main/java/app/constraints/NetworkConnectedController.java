/*
 * Applies the CONNECTED network type of a WorkSpec using ExecutionScope's network state tracker.
 * isSatisfiedBy returns true when the current network does not meet the constraint, which the base
 * class reports as not met.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.NetworkType;

import app.model.WorkSpec;
import app.runtime.ExecutionScope;
import app.tasks.TrackerConfig;

import work.constraints.NetworkState;

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    @SuppressWarnings("WeakerAccess")
    public NetworkConnectedController(Context context, TrackerConfig executor) {
        super(ExecutionScope.getInstance(context, executor).networkStateTracker);
    }

    @Override
    public boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public boolean isSatisfiedBy(@NonNull NetworkState networkState) {
        @Nullable NetworkState state = networkState;

        // From API 26 the network must also be validated: connected but unvalidated returns true,
        // meaning not met. Below 26 only the connected flag is checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? (!state.isConnected || !state.isValidated)
                    : !state.isConnected;

    }
}
