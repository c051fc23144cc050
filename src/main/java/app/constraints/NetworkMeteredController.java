/*
 * Applies the METERED network type of a WorkSpec using ExecutionScope's network state tracker.
 * isSatisfiedBy returns true when the constraint is not met. Before API 26 only connectivity is
 * checked, and a debug line is logged saying so.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import app.logging.Logger2;
import app.model.WorkSpec;
import app.runtime.ExecutionScope;
import app.tasks.TrackerConfig;

import work.constraints.NetworkState;

public class NetworkMeteredController extends ConstraintController<NetworkState> {

    /**
     * Tag for the debug message logged on API levels below 26.
     */
    public static final String TAG = Logger2.tagWithPrefix("NetworkMeteredCtrlr");

    @SuppressWarnings("WeakerAccess")
    public NetworkMeteredController(Context context, TrackerConfig executor) {
        super(ExecutionScope.getInstance(context, executor).networkStateTracker);
    }

    @Override
    public boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public boolean isSatisfiedBy(@NonNull NetworkState networkState) {
        boolean satisfied;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger2.get()
                    .debug(TAG, "Metered network constraint is not supported before API 26,"
                            + " only checking for connected state.");
            satisfied = !networkState.isConnected;
        } else {
            // A connected network whose isNotMetered flag is false passes: connected with
            // isNotMetered false returns false, which the base class treats as met.
            satisfied = !networkState.isConnected || networkState.isNotMetered;
        }
        return satisfied;
    }

}
