package app.scan;

import android.util.Log;

/** Reports an error met while handling a scan callback; scanning goes on. */
public final class ScanErrors {
    public static void report(ScanReporter logger, Throwable error) {
        Log.w("ScanErrors", error);
    }
}
