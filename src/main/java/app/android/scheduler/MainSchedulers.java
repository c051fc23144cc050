package app.android.scheduler;

import app.reactive.TaskScheduler;

import android.os.Handler;
import android.os.Looper;

import app.errors.ExceptionUtil;

public final class MainSchedulers {

    public static final TaskScheduler MAIN_THREAD;

    static {
        TaskScheduler scheduler;
        try {
            scheduler = MainThreadHolder.MAIN_SCHEDULER;
            // Failing here aborts class initialization rather than leaving MAIN_THREAD null.
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionUtil.propagate(e);
        }

        MAIN_THREAD = scheduler;
    }

    /**
     * Nested holder, so the main-Looper Handler is built only when MAIN_SCHEDULER is first read.
     */
    public static final class MainThreadHolder {
        public static final TaskScheduler MAIN_SCHEDULER =
                new LooperScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
