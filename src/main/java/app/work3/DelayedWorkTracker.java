/*
 * Shared holder that pairs a work scheduler with a runnable scheduler and a map of pending
 * runnables, which starts empty, for tasks such as WorkScheduleTask.
 */
package app.work3;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

/** Holds the scheduler, the clock and the pending runnables for delayed work. */
public class DelayedWorkTracker {

    /**
     * WorkScheduleTask logs under this tag.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final RunnableScheduler clock;
    public final Map<String, Runnable> pendingRunnables;

    public DelayedWorkTracker(
            Scheduler scheduler,
            RunnableScheduler clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingRunnables = new HashMap<>();
    }
}
