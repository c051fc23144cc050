/*
 * Applies a WorkSpec's battery-not-low requirement using ExecutionScope's battery-not-low tracker.
 * As the base class expects, isSatisfiedBy returns true when the constraint is not met, so a false
 * reading holds the matching work back.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model.WorkSpec;
import app.runtime.ExecutionScope;
import app.tasks.TrackerConfig;

public class BatteryNotLowController extends ConstraintController<Boolean> {

    @SuppressWarnings("WeakerAccess")
    public BatteryNotLowController(Context context, TrackerConfig taskExecutor) {
        super(ExecutionScope.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }


    @Override
    public boolean isSatisfiedBy(@NonNull Boolean isBatteryNotLow) {
        return !isBatteryNotLow;
    }

}
