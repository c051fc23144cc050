/*
 * Runs as a bound Android service that takes scan commands over a Messenger and runs each one as a
 * ServerScanTask on a shared thread pool. FalxMessageHandler starts a task for message 1, cancels
 * one for message 2 and hands a result to a task's queue for message 1005. It finds tasks by
 * request id in scanTasks. Each started task gets a FalxScanTask reporter that sends progress and
 * results back through the client's reply Messenger. The BDAVSDK instance is made in onCreate and
 * released in onDestroy.
 */
package com.lantavia.scanner.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.lantavia.antimalware.falx.BDAVException;
import com.lantavia.antimalware.falx.BDAVSDK;

import app.scan2.ScanResult2;

import scan.ResultRequest;
import scan.ScanRequest;
import scan.ScanTypeRequest;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BDFalxService extends Service {
    /**
     * Overwritten by every start message, so it holds the messenger of the most recent starter;
     * each reporter keeps its own copy taken when it was made.
     */
    public Messenger replyMessenger;
    public Messenger messenger = new Messenger(new FalxMessageHandler());
    /**
     * Static, so all instances of this service share one cached pool that makes threads on demand
     * and reuses idle ones.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public BDAVSDK sdk;
    /**
     * Entries are added on start but not removed on stop, so a later 1005 message for a stopped
     * request still finds its task.
     */
    public ConcurrentHashMap<Integer, ServerScanTask> scanTasks = new ConcurrentHashMap<>();

    ////
    // Listeners
    ////

    public interface FalxScanListener extends BDScanService.ScanListener {
    }

    ////
    // Scan Reporters
    ////

    public static class FalxScanTask extends BDScanService.ScanReporter implements FalxScanListener{
        /**
         * Adds only the FalxScanListener type to ScanReporter; counts, progress and results are
         * reported the same way.
         */
        public FalxScanTask(Context context, int reqId, Messenger messenger) {
            super(context, reqId, messenger);
        }
    }

    public class FalxMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            final Bundle bundle = msg.getData();

            switch (msg.what) {
                case 1: {
                    // Assign reply for callbacks
                    replyMessenger = msg.replyTo;
                    ScanTypeRequest reqFalxScan = new ScanTypeRequest(bundle);
                    String.format(Locale.ENGLISH, "BDFalxService MSG_START_SCAN for %d", reqFalxScan.requestId);

                    BDFalxService.FalxScanTask reporter = new BDFalxService.FalxScanTask(BDFalxService.this, reqFalxScan.requestId, replyMessenger);
                    ServerScanTask task = new ServerScanTask(BDFalxService.this, reqFalxScan, reporter);
                    // Types 1 and 2 pass only the first target, so they need a non-empty targets
                    // list; types 3 to 5 pass an empty array; type 6 passes every target. Any
                    // other type leaves the task unstarted but still stores it below.
                    switch (reqFalxScan.scanType) {
                        case 1:
                        case 2: {
                            task.executeOn(executor, reqFalxScan.targets.get(0));
                            break;
                        }
                        case 3:
                        case 4:
                        case 5:{
                            task.executeOn(executor, new String[0]);
                            break;
                        }
                        case 6:{
                            task.executeOn(executor, reqFalxScan.targets.toArray(new String[reqFalxScan.targets.size()]));
                            break;
                        }
                    }
                    scanTasks.put(reqFalxScan.requestId, task);
                    break;
                }
                case 2: {
                    ScanRequest reqStopScan = new ScanTypeRequest(bundle);
                    String.format(Locale.ENGLISH, "BDFalxService MSG_STOP_SCAN for %d", reqStopScan.requestId);

                    ServerScanTask task = scanTasks.get(reqStopScan.requestId);
                    if (task != null) {
                        // Cancelling with true interrupts the task's thread if it is running; an
                        // unknown id is ignored.
                        task.future.cancel(true);
                    }
                    break;
                }
                case 1005: {
                    ResultRequest reqResult = new ResultRequest(bundle);
                    String.format(Locale.ENGLISH, "BDFalxService MSG_LEGACY_SCAN_RESPONSE for %d", reqResult.requestId);

                    ScanResult2 result = reqResult.result;
                    ServerScanTask task = scanTasks.get(reqResult.requestId);
                    // A result for an unknown id is dropped, and an interruption while putting
                    // into the queue is swallowed, so that result is lost.
                    if (task != null) {
                        try {
                            if (task.resultQueue != null) {
                                task.resultQueue.put(result);
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                    break;
                }
                default: {
                    super.handleMessage(msg);
                }
            }
        }
    }

    ////
    // Service overrides
    ////
    @Override
    public void onCreate() {
        super.onCreate();

        // The SDK is made once per service instance, before any message is handled.
        sdk = new BDAVSDK(BDFalxService.this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (sdk != null) {
                sdk.destroy();
            }
        } catch (BDAVException e) {
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means Android does not call onRebind when clients bind again.
        return false;
    }
}
