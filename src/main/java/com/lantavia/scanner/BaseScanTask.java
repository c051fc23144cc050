package com.lantavia.scanner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Background scan task run on an executor, in the manner of AsyncTask: scanPackages runs on the
 * executor thread and calls publishProgress, which hands its values to reportProgress; at the
 * end reportResults gets the result, or reportCancelled runs instead once future was cancelled.
 */
public abstract class BaseScanTask {
    public Future<?> future;

    public abstract Object scanPackages(Object[] params);

    public void reportProgress(Object... values) {
    }

    public void reportResults(Object results) {
    }

    public void reportCancelled() {
    }

    public final boolean isCancelled() {
        return future != null && future.isCancelled();
    }

    public final void publishProgress(Object... values) {
        if (!isCancelled()) {
            reportProgress(values);
        }
    }

    public final void executeOn(ExecutorService executor, String... params) {
        future = executor.submit(() -> {
            Object results = scanPackages(params);
            if (isCancelled()) {
                reportCancelled();
            } else {
                reportResults(results);
            }
        });
    }
}
