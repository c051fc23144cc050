/*
 * Runnable that logs the work id under the tracker's tag and then hands the WorkSpec to the
 * scheduler held by the tracker.
 */
package app.work3;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

/** Runnable with the sole responsibility of calling {@code WorkScheduler#schedule(WorkSpec)}. */
public class WorkScheduleTask implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec work;

    public WorkScheduleTask(DelayedWorkTracker tracker, WorkSpec work) {
        this.tracker = tracker;
        this.work = work;
    }

    @Override
    public void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s",
                work.id));
        // Runs on whatever thread executes the task.
        tracker.scheduler.schedule(work);
    }
}
