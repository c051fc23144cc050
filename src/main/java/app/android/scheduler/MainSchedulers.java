/*
 * Exposes one shared Scheduler that posts work to the main Looper with non-asynchronous messages.
 * The static block reads it from the holder, turns null into a NullPointerException and rethrows
 * any failure, so MAIN_THREAD is never left null.
 */
package app.android.scheduler;

import io.reactivex.Scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

public final class MainSchedulers {

    public static final Scheduler MAIN_THREAD;

    static {
        Scheduler scheduler;
        try {
            scheduler = MainThreadHolder.MAIN_SCHEDULER;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }

        MAIN_THREAD = scheduler;
    }

    public static final class MainThreadHolder {
        public static final Scheduler MAIN_SCHEDULER =
                new LooperScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
