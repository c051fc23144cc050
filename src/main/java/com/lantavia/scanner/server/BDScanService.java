/*
 * Runs as a bound Android service that starts and cancels ScanTask jobs when clients ask over a
 * Messenger. ScanMessageHandler reads a ScanTypeRequest from each message. It starts a task with a
 * ScanReporter on message 1 and cancels and forgets it on message 2, tracking tasks by request id.
 * ScanReporter, which the Falx service also uses, turns scan callbacks into reply messages: 3 for
 * progress, 4 when finished, 5 for each malicious result and 6 on completion. onCreate prepares
 * the ScanOutput scan directory and empties it.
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
import android.os.RemoteException;

import app.scan2.ScanCallback;
import app.scan2.ScanResult2;

import app.util.StringUtils;

import scan.ScanOutput;
import scan.ScanTypeRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BDScanService extends Service {
    public Messenger messenger = new Messenger(new ScanMessageHandler());
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public ConcurrentHashMap<Integer, ScanTask> scanTasks = new ConcurrentHashMap<>();

    public interface ScanListener extends ScanCallback {

    }

    public static class ScanReporter implements ScanListener {

        /**
         * When null, every send below is skipped.
         */
        public Messenger replyTo;

        public int requestId;
        public Context context;

        /**
         * Both counts hold the last values from onCountChanged, starting at 0, and ride along on
         * each progress message.
         */
        public int scannedCount = 0;
        public int toScanCount = 0;

        public ScanReporter(Context context, int requestId, Messenger messenger) {
            this.context = context;
            this.requestId = requestId;
            this.replyTo = messenger;
        }

        @Override
        public void onPackageProgress(int currentProgress, String packageName, int maximumProgress) {
            // Sent as message 3; the bundle puts currentProgress under action_type and
            // maximumProgress under progress, and a RemoteException from a departed client is
            // ignored.
            Message msg = Message.obtain(null,
                    3, 0, 0);

            Bundle bundle = new Bundle();
            bundle.putInt("request_id", requestId);
            bundle.putInt("action_type", currentProgress);
            bundle.putString("package_analyzed", packageName);
            bundle.putInt("progress", maximumProgress);
            bundle.putInt("SCANNED_COUNT", scannedCount);
            bundle.putInt("TO_SCAN_COUNT", toScanCount);

            msg.setData(bundle);
            try {
                if (replyTo != null) {
                    replyTo.send(msg);
                }
            } catch (RemoteException e) {
            }
        }

        @Override
        public void onCountChanged(int scanned, int toScan) {
            // Only stores the counts; nothing goes out until the next onPackageProgress.
            this.scannedCount = scanned;
            this.toScanCount = toScan;
        }

        @Override
        public void onScanFinished(ArrayList<ScanResult2> resultsList) {
            Message msg = Message.obtain(null, 4, 0, 0);

            Bundle b = new Bundle();
            b.putInt("request_id", requestId);
            
            // The results list goes to a file, not the bundle; for request id 7 the path is
            // filesDir/scanresults/scan_7, overwritten if it already exists.
            File resultsFolder = new File(StringUtils.concatStrings(new StringBuilder().append(context.getFilesDir().getPath()), File.separator, "scanresults"));
            if(!resultsFolder.exists()) {
                resultsFolder.mkdirs();
            }
            File resultsFile = new File(resultsFolder, String.format("scan_%s", requestId));
            // Every ScanResult2 in the list must be Serializable. On an IOException the file may
            // be missing or partial, yet message 4 is still sent below.
            try(ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(resultsFile))) {
                objectOutputStream.writeObject(resultsList);
            }catch(IOException e) {
            }
            msg.setData(b);

            try {
                if (replyTo != null) {
                    replyTo.send(msg);
                }
            } catch (RemoteException e) {
            }
        }

        public void sendResult(ScanResult2 result) {
            // Clean results are not reported; only malicious ones go out as message 5, serialized
            // into the bundle.
            if(!result.malicious) {
                return;
            }
            Message msg = Message.obtain(null, 5, 0, 0);

            Bundle b = new Bundle();
            b.putInt("request_id", requestId);
            b.putSerializable("result", result);

            msg.setData(b);

            try {
                if (replyTo != null) {
                    replyTo.send(msg);
                }
            } catch (RemoteException e) {
            }
        }

        public void sendComplete() {
            // Message 6 carries only the request id.
            Message msg = Message.obtain(null, 6, 0, 0);

            Bundle b = new Bundle();
            b.putInt("request_id", requestId);

            msg.setData(b);

            try {
                if (replyTo != null) {
                    replyTo.send(msg);
                }
            } catch (RemoteException e) {
            }
        }
    }

    public class ScanMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            final Bundle bundle = msg.getData();
            // The request is parsed before the switch, for every message, including ones handed to
            // super.
            ScanTypeRequest reqScan = new ScanTypeRequest(bundle);
            switch (msg.what) {
                case 1: {
                    ScanReporter reporter = new ScanReporter(BDScanService.this, reqScan.requestId, msg.replyTo);
                    ScanTask task = new ScanTask(BDScanService.this, reqScan, reporter);
                    task.executeOn(executor);
                    scanTasks.put(reqScan.requestId, task);
                    break;
                }
                case 2: {
                    ScanTask task = scanTasks.get(reqScan.requestId);
                    if (task != null) {
                        task.future.cancel(true);
                    }
                    // Stop removes the entry even when no task was found, so a repeated stop finds
                    // nothing and does nothing.
                    scanTasks.remove(reqScan.requestId);
                    break;
                }
                default: {
                    super.handleMessage(msg);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        // Locking on ScanOutput.class keeps its static baseDir and scanDir consistent with other
        // threads locking that class; the inner block re-enters the lock already held.
        synchronized (ScanOutput.class) {
            if(ScanOutput.baseDir == null) {
                // baseDir is set only when it is still null, so a value set earlier is kept.
                ScanOutput.baseDir = getCacheDir();
            }

            ScanOutput.initScanDir();

            // cleanup orphaned files
            synchronized (ScanOutput.class) {
                if(ScanOutput.baseDir != null) {
                    // Deletes every file left in the scan directory by earlier runs; listFiles
                    // returns null if the directory cannot be listed, and a failed delete is
                    // ignored.
                    File[] currentFiles = ScanOutput.scanDir.listFiles();
                    if(currentFiles != null) {
                        for(File file:currentFiles) {
                            if(file != null) file.delete(); //silent
                        }
                    }
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
