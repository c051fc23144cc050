/*
 * Applies the NOT_ROAMING network type of a WorkSpec using ExecutionScope's network state tracker.
 * isSatisfiedBy returns true, meaning not met, unless the network is connected and not roaming.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import app.logging.Logger2;
import app.model.WorkSpec;
import app.runtime.ExecutionScope;
import app.tasks.TrackerConfig;

import work.constraints.NetworkState;

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    static {
        Logger2.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    @SuppressWarnings("WeakerAccess")
    public NetworkNotRoamingController(Context context, TrackerConfig executor) {
        super(ExecutionScope.getInstance(context, executor).networkStateTracker);
    }

    @Override
    public boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isSatisfiedBy(@NonNull NetworkState networkState) {
        boolean satisfied;
        // Disconnected gives true regardless of roaming; connected and roaming also gives true;
        // only connected and not roaming gives false.
        satisfied = !networkState.isConnected || !networkState.isNotRoaming;
        return satisfied;
    }
}
