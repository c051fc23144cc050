/*
 * Applies a WorkSpec's storage-not-low requirement using ExecutionScope's storage tracker. As the
 * base class expects, isSatisfiedBy returns true when the constraint is not met, so a false
 * reading holds the matching work back.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model.WorkSpec;
import app.runtime.ExecutionScope;
import app.tasks.TrackerConfig;

public class StorageNotLowController extends ConstraintController<Boolean> {

    @SuppressWarnings("WeakerAccess")
    public StorageNotLowController(Context context, TrackerConfig taskExecutor) {
        super(ExecutionScope.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public boolean matchesConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }


    @Override
    public boolean isSatisfiedBy(@NonNull Boolean isStorageNotLow) {
        return !isStorageNotLow;
    }

}
