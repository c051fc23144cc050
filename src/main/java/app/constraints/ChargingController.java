/*
 * Applies a WorkSpec's requires-charging constraint using ExecutionScope's charging tracker. As
 * the base class expects, isSatisfiedBy returns true when the constraint is not met, so a
 * not-charging reading holds the matching work back.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model.WorkSpec;
import app.runtime.ExecutionScope;
import app.tasks.TrackerConfig;

public class ChargingController extends ConstraintController<Boolean> {

    @SuppressWarnings("WeakerAccess")
    public ChargingController(Context context, TrackerConfig taskExecutor) {
        super(ExecutionScope.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }


    @Override
    public boolean isSatisfiedBy(@NonNull Boolean isCharging) {
        return !isCharging;
    }

}
