package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Under the worker's lock, either calls the worker's {@code f()} when its {@code c} flag is set,
 * or hands the given future to the worker's {@code d}.
 */
public class ConstraintTrackingTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final zd.a_2 completer;

    public ConstraintTrackingTask(ConstraintTrackingWorker worker, zd.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Testing c and making the chosen call in one hold of b means no other block synchronized
        // on b runs in between.
        synchronized (this.worker.b) {
            if (this.worker.c) {
                this.worker.f();
            } else {
                this.worker.d.l(this.completer);
            }
        }
    }
}
