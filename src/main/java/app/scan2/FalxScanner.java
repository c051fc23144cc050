/*
 * Scanner variant that sends its scans to BDFalxService instead of the legacy scan service and
 * reports scanner type 7. It reuses the request flow of LegacyScanner and swaps only the connector
 * and its handler. ProcessWaitTask covers the case where the engine process must go away: it polls
 * the running processes every 500 ms on the main thread. Once that pid is gone, it builds a
 * LegacyScanner, moves the progress timers onto it and restarts every pending request there.
 * cancel reaches that fallback as well and then drops it.
 */
package app.scan2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lantavia.scanner.server.BDFalxService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import scan.ScanTypeRequest;

public class FalxScanner extends LegacyScanner {
    /**
     * This value is sent in every ScanTypeRequest that startScan builds, through getScannerType.
     */
    public int scannerType = 7;
    public Handler mainHandler;
    public LegacyScanner legacyFallback = null;

    public FalxScanner(Context context) {
        super(context);
        // Main-looper handler used to re-post ProcessWaitTask while it waits.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void cancel(ScanCallback callback) {
        // The fallback is cancelled and then cleared, so a later cancel only reaches this
        // scanner's own connector, and the next ProcessWaitTask run builds a fresh fallback.
        super.cancel(callback);
        if (legacyFallback != null) {
            legacyFallback.cancel(callback);
            legacyFallback = null;
        }
    }

    @Override
    public int getScannerType() {
        return scannerType;
    }

    @Override
    public ScannerConnector createServiceConnector() {
        // Same connector class as the base, but with a LegacyScanHandler bound to this scanner and
        // the engine service as the target.
        return new ScannerConnector<>(context, new LegacyScanHandler(context, this), BDFalxService.class);
    }

    // Waits for the given process to die, then replays the pending requests on a legacy scanner
    public class ProcessWaitTask implements Runnable {
        public ConcurrentHashMap pending;
        public int pid;
        public int mode;
        public int requestId;
        public Set<Integer> pids;
        public ArrayList<String> paths;
        public ConcurrentHashMap<ScanCallback, ProgressTimer> listeners;

        public ProcessWaitTask(int pid, Set<Integer> pids, ConcurrentHashMap pending, int requestId, ArrayList<String> paths, int i,
                        ConcurrentHashMap<ScanCallback, ProgressTimer> hashMapDelegate) {
            this.pid = pid;
            this.pids = pids;
            this.pending = pending;
            this.requestId = requestId;
            this.paths = paths;
            this.mode = i;
            this.listeners = hashMapDelegate;
        }

        @Override
        public void run() {
            int currentPid = pid;
            // The pid is assumed finished until it is found among the running app processes.
            boolean finishedPid = true;
            ActivityManager manager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> rasProcesses = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo rasProcess : rasProcesses) {
                if (rasProcess.pid == currentPid) {
                    finishedPid = false;
                    break;
                }
            }
            if (!finishedPid) {
                // The process is still alive, so the check runs again in 500 ms on the main thread
                // instead of blocking it.
                mainHandler.postDelayed(this, 500);
                return;
            }
            legacyFallback = new LegacyScanner(context);
            LegacyScanner legScan = legacyFallback;
            ConcurrentHashMap<ScanCallback, ProgressTimer> newListeners = listeners;
            if (newListeners != null) {
                // The progress timers are carried over because startScan skips callbacks already
                // in pendingRequests, so the replayed scans do not start a second timer.
                legScan.pendingRequests.putAll(newListeners);
            }
            // A zero-permit lock makes tryAcquire in startScan fail, so the replayed scans never
            // overwrite activeRequest or scanStartTime.
            legacyFallback.scanLock = new Semaphore(0);
            for (int pidInt : pids) {
                ScanServiceConnection ssc = (ScanServiceConnection) pending.get(pidInt);
                ScanCallback callback = ssc.callback;
                // Only the request whose id equals requestId uses the paths given to this task;
                // every other request reuses the targets of its original ScanTypeRequest.
                ArrayList<String> paths = requestId == pidInt ? this.paths : ((ScanTypeRequest) ssc.request).targets;
                // Mode 5, or missing paths, replays the request as a type 5 scan without paths;
                // otherwise it becomes a type 6 scan of those paths. For example, mode 3 with two
                // paths calls startScan(6, paths, callback).
                if (paths != null && mode != 5) {
                    legacyFallback.startScan(6, paths, callback);
                    continue;
                }
                legacyFallback.startScan(5, null, callback);
            }
            // The map is cleared only after every pid has been replayed, so the same requests
            // cannot be started twice.
            pending.clear();
        }
    }
}
