/*
 * Applies the UNMETERED network type of a WorkSpec using ExecutionScope's network state tracker.
 * isSatisfiedBy returns true, meaning not met, unless the network is connected and flagged not
 * metered.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import app.model.WorkSpec;
import app.runtime.ExecutionScope;
import app.tasks.TrackerConfig;

import work.constraints.NetworkState;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    @SuppressWarnings("WeakerAccess")
    public NetworkUnmeteredController(Context context, TrackerConfig executor) {
        super(ExecutionScope.getInstance(context, executor).networkStateTracker);
    }

    @Override
    public boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
    }

    @Override
    public boolean isSatisfiedBy(@NonNull NetworkState networkState) {
        // Connected and isNotMetered true is the only case that returns false, which the base
        // class treats as met.
        return !networkState.isConnected || !networkState.isNotMetered;
    }
}
