/*
 * Base scanner that runs scans in a separate service by binding to it with a ScanTypeRequest.
 * startScan first checks the session status and, on failure, returns at once with a single result
 * carrying that status. Otherwise it binds a ScanServiceConnection through the connector. For scan
 * types 5 and 3, it also records the active request under a one-permit lock and starts a progress
 * estimate based on the last scan's duration. cancel sends message code 2 for a callback's
 * connection, and uploadPending runs a background task that sends files queued in UploadStore to
 * the cloud. Subclasses change the target service and the reported type by overriding
 * createServiceConnector and getScannerType.
 */
package app.scan2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.lantavia.scanner.server.BDScanService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.ApiClient;
import app.dispatch.CloudFileBody;
import app.dispatch.DispatchServerManager;
import app.dispatch.NetworkResponse;
import app.license.ClientSession;
import app.upload.UploadEntry;
import app.upload.UploadStore;
import scan.ScanTypeRequest;

public class LegacyScanner {
    public UploadStore database;
    public ScannerConnector connector;
    public Context context;
    public ScanSettings prefs;
    public AsyncTask<Void,Void,Void> uploadTask = null;
    public ClientSession settings;
    /**
     * One permit: only a full scan that arrives while the permit is free becomes activeRequest.
     * FalxScanner's fallback replaces this with a zero-permit lock.
     */
    public Semaphore scanLock = new Semaphore(1);
    public ScanCallback activeRequest = null;
    /**
     * Progress timers keyed by callback; a callback already present here does not get a second
     * timer.
     */
    public ConcurrentHashMap<ScanCallback, ProgressTimer> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Set to true when a full scan takes the permit, and set to false by cancel.
     */
    public boolean resultPending = true;
    public long scanStartTime;

    public String lastMessage = "";
    public int failureCount = 0;
    public int successCount = 0;
    public int pendingCount = 0;

    public LegacyScanner(Context context) {
        // Only the application context is kept, because this object can outlive any single
        // activity.
        this.context = context.getApplicationContext();
        ClientSession session;
        // The shared session is read under the ClientSession class lock.
        synchronized (ClientSession.class) {
            session = ClientSession.instance;
        }
        this.settings = session;
        this.prefs = ScanSettings.getInstance(context);
        this.database = UploadStore.instance;
        // This call runs inside the base constructor, so a subclass override runs before that
        // subclass's own field initializers. FalxScanner's override uses only context, which is
        // already set by this point.
        this.connector = createServiceConnector();
    }

    public final void startScan(final int type, ArrayList<String> paths, ScanCallback callback) {
        int status;
        // A null context is reported as status -1000 without asking the session.
        if (context == null) {
            status = -1000;
        } else {
            status = this.settings.getStatus();
        }
        // Any status other than 200 ends the request here. The callback, if there is one, gets a
        // list with one result whose resultCode is that status, and no service is bound.
        if (status != 200) {
            ArrayList<ScanResult2> scanResults = new ArrayList<>();
            ScanResult2 scanResult = new ScanResult2();
            scanResult.resultCode = status;
            scanResults.add(scanResult);
            if (callback != null) {
                callback.onScanFinished(scanResults);
            }
            return;
        }
        ScannerConnector connector = this.connector;
        ScanTypeRequest request = new ScanTypeRequest(type, getScannerType(), paths);
        ScanServiceConnection connection = new ScanServiceConnection<>(connector, request, callback);
        ((Context) connector.context).bindService(new Intent((Context) connector.context, (Class) connector.serviceClass), connection, 1);
        // Only types 5 and 3 track an active request and show estimated progress; other types,
        // such as the type 6 path scans, return right after binding.
        if (!(type == 5 || type == 3)) {
            return;
        }
        // tryAcquire never blocks: if another full scan holds the permit, this scan still runs but
        // is not recorded as active.
        if (scanLock.tryAcquire()) {
            activeRequest = callback;
            scanStartTime = SystemClock.elapsedRealtime();
            resultPending = true;
        }
        // A stored value of -1 means no previous duration is known, so no progress estimate is
        // shown.
        long lastScanDuration = this.getLastScanDuration();
        // show estimated progress based on the duration of the last scan
        if (lastScanDuration > 0 && callback != null && !pendingRequests.containsKey(callback)) {
            // The timer is built with 99 - 2 and the last scan's duration. Each tick goes through
            // Hack to the callback.
            ProgressTimer progressTimer = new ProgressTimer(99 - 2, this.getLastScanDuration(), new Hack(this, callback));
            pendingRequests.put(callback, progressTimer);
            ProgressTimerTask timerTask = new ProgressTimerTask(progressTimer);
            progressTimer.elapsed = 1;
            // The timer starts with no delay and repeats every period / maxTicks, so the ticks are
            // spread evenly across the period.
            progressTimer.schedule(timerTask, 0, progressTimer.period / progressTimer.maxTicks);
        }
    }

    public void cancel(ScanCallback callback) {
        // A null callback is ignored and leaves resultPending unchanged.
        if (callback == null) {
            return;
        }
        // This is cleared even when no connection exists for the callback.
        resultPending = false;
        // If no connection is registered for this callback, resultPending is the only thing that
        // changes.
        ScanServiceConnection connection = (ScanServiceConnection) ((ConcurrentHashMap) connector.connectionsByCallback).get(callback);
        if (connection != null) {
            // Message code 2 is sent to the service together with the request's id.
            Message msg = Message.obtain(null, 2, 0, 0);
            Bundle bundle = new Bundle();
            bundle.putInt("request_id", connection.request.requestId);
            msg.setData(bundle);
            try {
                connection.messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public ScannerConnector createServiceConnector() {
        return new ScannerConnector<>(context, new ScanHandler(context, this), BDScanService.class);
    }

    public void uploadPending() {
        // A new upload starts only if uploads are enabled and no earlier task is pending or
        // running, so each scanner has at most one PendingUploadTask active.
        if (this.prefs.isUploadEnabled() && (this.uploadTask == null || this.uploadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            this.uploadTask = new PendingUploadTask().execute(new Void[0]);
        }
    }

    public long getLastScanDuration() {
        // Returns -1 until a duration has been stored under LAST_SCAN_DURATION.
        return ScanSettings.getInstance(context).prefs.getLong("LAST_SCAN_DURATION", -1L);
    }

    public int getScannerType() {
        // Base scanners send type 0 in every ScanTypeRequest; FalxScanner overrides this to send
        // its scannerType.
        return 0;
    }

    // Progress estimate of a running scan: each timer tick replays the owner's last progress to
    // the callback with the tick count as the progress
    public static class Hack implements ProgressTimer.TimerListener {
        public final LegacyScanner owner;
        public final ScanCallback callback;

        public Hack(LegacyScanner owner, ScanCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }
    }

    // Uploads files stored in the not_uploaded table to the cloud
    private class PendingUploadTask extends AsyncTask<Void, Void, Void> {
        private PendingUploadTask() {
        }

        @Override
        @SuppressLint("InlinedApi")
        protected Void doInBackground(Void[] voidArr) {
            List<UploadEntry> arrayList;
            SQLiteOpenHelper sQLiteOpenHelper = LegacyScanner.this.database.dbHelper;
            // With no database helper, or a failed query, the list stays null and the task returns
            // without touching any entry.
            if (sQLiteOpenHelper != null) {
                Cursor cursor = null;
                try {
                    cursor = sQLiteOpenHelper.getReadableDatabase().rawQuery("SELECT  * FROM not_uploaded", null);
                } catch (SQLiteException e) {
                    Log.getStackTraceString(e);
                }
                if (cursor != null) {
                    arrayList = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            // Column 1 is read as the entry's path and column 2 as its type.
                            arrayList.add(new UploadEntry(cursor.getString(1), cursor.getInt(2)));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                } else {
                    arrayList = null;
                }
            } else {
                arrayList = null;
            }
            if (arrayList != null) {
                arrayList.size();
            }
            if (arrayList != null && !arrayList.isEmpty()) {
                for (UploadEntry entry : arrayList) {
                    // Type 1 entries need storage permission; without it they are skipped but kept
                    // in the queue for a later run.
                    if (entry.type == 1 && !StorageUtils.hasStoragePermissions(LegacyScanner.this.context)) {
                        Context ctx = LegacyScanner.this.context;
                        continue;
                    }
                    String path;
                    // Type 0 paths are resolved through StorageUtils.getApkPath. A null result
                    // removes the entry, because there is nothing left to upload.
                    if (entry.type == 0) {
                        path = StorageUtils.getApkPath(LegacyScanner.this.context, entry.path);
                    } else {
                        path = entry.path;
                    }
                    if (path == null) {
                        LegacyScanner.this.database.remove(entry.path);
                        continue;
                    }
                    File file = new File(path);
                    // A file that is missing or unreadable skips the upload and is removed at the
                    // bottom of the loop.
                    if (file.exists() && file.canRead()) {
                        // Uploads happen only on an unmetered network with uploads still enabled.
                        // Otherwise the whole task ends here, leaving this entry and all later
                        // ones queued.
                        if (StorageUtils.isUnmeteredNetwork(LegacyScanner.this.context) && LegacyScanner.this.prefs.isUploadEnabled()) {
                            JSONObject options = LegacyScanner.this.prefs.options;
                            DispatchServerManager client = new DispatchServerManager();
                            NetworkResponse response;
                            try {
                                // The first request registers the file with the dispatch server. A
                                // 200 reply whose result holds a non-empty uri leads to a second
                                // request that uploads the file to that uri, and its response
                                // replaces the first one.
                                response = client.sendRequest("katastif/manager", "add", CloudFileBody.create("apk-reaper", file), options);
                                if (response != null && response.statusCode == 200) {
                                    JSONObject result;
                                    // A body that is not valid JSON is treated like a reply
                                    // without a result, so the first response is kept as the
                                    // outcome.
                                    if ((String) response.rawBody != null) {
                                        try {
                                            result = new JSONObject((String) response.rawBody).optJSONObject("result");
                                        } catch (JSONException e) {
                                            String endpoint = (String) response.payload;
                                            String body = (String) response.rawBody;
                                            e.toString();
                                            result = null;
                                        }
                                    } else {
                                        result = null;
                                    }
                                    if (result != null) {
                                        String uri = result.optString("uri");
                                        if (uri != null && uri.length() > 0) {
                                            // The shared ApiClient is created on first use.
                                            if (ApiClient.instance == null) {
                                                ApiClient.instance = new ApiClient();
                                            }
                                            response = ApiClient.instance.upload(uri, file, null, client.retryEnabled);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A JSON failure while making the request becomes status -106,
                                // which counts as a failed upload.
                                response = new NetworkResponse(-106, "{}");
                            }
                            // A non-200 outcome keeps the entry for the next run. On 200, the
                            // entry is removed when the reply has no JSON body or its data field
                            // is file_exists; any other JSON reply keeps it.
                            if (response != null && response.statusCode == 200) {
                                JSONObject json = response.toJson();
                                if (json != null) {
                                    String data = json.optString("data");
                                    if (data != null && data.equals("file_exists")) {
                                        LegacyScanner.this.database.remove(entry.path);
                                    }
                                    continue;
                                }
                                LegacyScanner.this.database.remove(entry.path);
                            }
                            continue;
                        }
                        return null;
                    }
                    // Reached only for files that do not exist or cannot be read, which are
                    // dropped from the queue.
                    LegacyScanner.this.database.remove(entry.path);
                }
                return null;
            }
            return null;
        }
    }
}
