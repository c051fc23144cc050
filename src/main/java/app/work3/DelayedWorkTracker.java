package app.work3;

import java.util.HashMap;
import java.util.Map;

import time.TimeSource;

import logging.Logger2;

/** Holds the scheduler, the clock and the pending runnables for delayed work. */
public class DelayedWorkTracker {

    public static final String TAG = Logger2.tagWithPrefix("DelayedWorkTracker");

    public final WorkScheduler scheduler;
    public final TimeSource clock;
    /**
     * Keyed by string, so a second put under the same key replaces the earlier runnable rather
     * than adding one.
     */
    public final Map<String, Runnable> pendingRunnables;

    public DelayedWorkTracker(
            WorkScheduler scheduler,
            TimeSource clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingRunnables = new HashMap<>();
    }
}
