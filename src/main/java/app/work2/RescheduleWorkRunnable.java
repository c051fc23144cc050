/*
 * Each run logs a rescheduling message under the work initializer's tag and then asks that
 * initializer's scheduler to reschedule work, in that order.
 */
package app.work2;

import app.logging.Logger2;

public class RescheduleWorkRunnable implements Runnable {
    public final WorkInitializer workInitializer;

    public RescheduleWorkRunnable(WorkInitializer workInitializer) {
        this.workInitializer = workInitializer;
    }

    @Override
    public void run() {
        Logger2.getInstance().log(WorkInitializer.TAG, "onInitializeTasks(): Rescheduling work");
        this.workInitializer.scheduler.rescheduleWork();
    }
}
