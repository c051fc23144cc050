/*
 * Runs RxJava work on the thread of an Android Handler. Each scheduled Runnable is wrapped in a
 * ScheduledTask and posted as a delayed Message, which can be marked asynchronous. scheduleDirect
 * posts one-off tasks straight to the handler. createWorker hands out a LooperWorker that tags
 * each message it posts with itself, so disposing the worker removes all of its pending work in
 * one call.
 */
package app.android.scheduler;

import io.reactivex.Scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

public final class LooperScheduler extends Scheduler {
    public final Handler handler;
    /**
     * When true, each posted Message is marked asynchronous, so synchronization barriers on the
     * Looper queue do not hold it back.
     */
    private final boolean async;

    public LooperScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new LooperWorker(handler, async);
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledTask scheduled = new ScheduledTask(handler, run);
        // The task becomes the Message callback, so the handler runs it directly, and dispose can
        // later find it through removeCallbacks.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // Sub-millisecond delays truncate; for example, 500 microseconds becomes 0 ms, and the
        // task runs on the next pass of the queue.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class ScheduledTask implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledTask(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // The flag is set first, so isDisposed reports true even if the message was already
            // dispatched; removal only affects a message still pending.
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Errors go to RxJavaPlugins so they do not escape into the Looper's dispatch.
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }

    public static final class LooperWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public LooperWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // After dispose nothing is posted, and the caller gets an already-disposed handle.
            if (disposed) {
                return Disposables.disposed();
            }

            ScheduledTask scheduled = new ScheduledTask(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // If dispose cleared the token-tagged messages just before this one was sent, the
                // new message survived that sweep, so it is removed individually here.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;

            // Removes every pending message whose obj is this worker. Tasks posted through
            // scheduleDirect or by other workers carry no such token and stay queued.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
