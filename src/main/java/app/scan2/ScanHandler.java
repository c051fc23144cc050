/*
 * Main-looper handler that turns messages from the scan process into calls on the LegacyScanner
 * session and its callbacks. Code 4 loads the stored results for a request, ends timing and
 * releases the scan lock if it was the active request, cancels its progress timer and hands the
 * results to the callback. Code 3 updates the session's counts and forwards progress, and code 5
 * queues a malicious package or file in the upload database. Code 6 starts pending uploads when
 * all conditions allow. The connector maps request ids to callbacks and pendingRequests maps
 * callbacks to timers, and both lose a request's entry when it finishes.
 */
package app.scan2;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;

import app.scan.ScanReporter;
import app.upload.UploadStore;

public class ScanHandler extends Handler {
    public Context context;
    public LegacyScanner session;
    public ScanSettings settings;

    public ScanHandler(Context context, LegacyScanner session) {
        // Bound to the main looper, so every callback below runs on the main thread whichever
        // thread builds the handler.
        super(Looper.getMainLooper());
        this.session = session;
        this.context = context;
        settings = ScanSettings.getInstance(context);
    }

    @Override
    public void handleMessage(Message message) {
        Bundle bundle = message.getData();
        int requestId = bundle.getInt("request_id");

        switch(message.what) {
            // scan completed
            case 4:
                if (ScannerManager.isInitialized()) {
                    ScanReporter reporter = ScannerManager.getInstance().callback;
                }
                String.format(Locale.ENGLISH, "Scan finish message for req_id %d", requestId);
                ArrayList<ScanResult2> results;
                // the scan process leaves its results in files/scanresults/scan_<requestId>
                File resultDir = new File(context.getFilesDir().getPath() + File.separator + "scanresults");
                if (!resultDir.exists()) {
                    // A missing directory or file gives an empty list, so the callback still gets
                    // onScanFinished.
                    results = new ArrayList<>();
                } else {
                    // The integer id is formatted in decimal, so request 42 reads scan_42.
                    File resultFile = new File(resultDir, String.format("scan_%s", requestId));
                    if (!resultFile.exists()) {
                        results = new ArrayList<>();
                    } else {
                        // Any read or class error gives one result with no verdict (resultCode -1), as
                        // the scan failed. The file is deleted only
                        // after a successful read, so a file that can't be read stays on disk.
                        try (ObjectInputStream stream = new ObjectInputStream(new FileInputStream(resultFile))) {
                            results = (ArrayList<ScanResult2>) stream.readObject();
                            resultFile.delete();
                        } catch (IOException | ClassNotFoundException e) {
                            results = new ArrayList<>(Collections.singletonList(new ScanResult2()));
                        }
                    }
                }

                // When the connector holds no callback for this id, the results are read but
                // delivered to no one.
                ScanCallback callback = session.connector.get(requestId);
                if (callback == session.activeRequest) {
                    long duration = SystemClock.elapsedRealtime() - session.scanStartTime;
                    // The duration is stored only when a result is pending and it is positive;
                    // elapsedRealtime is monotonic, so a start at 10000 ms and a finish at 70000
                    // ms stores 60000.
                    if (session.resultPending && duration > 0L) {
                        ScanSettings.getInstance(session.context).prefs.edit()
                                .putLong("LAST_SCAN_DURATION", duration).apply();
                    }
                    // The lock is released here only for the request the session treats as active.
                    session.scanLock.release();
                }
                if (callback != null) {
                    // The timer is cancelled and removed before the callback hears of the finish,
                    // so no further ticks are scheduled for this request.
                    Timer timer = session.pendingRequests.get(callback);
                    if (timer != null) {
                        timer.cancel();
                        session.pendingRequests.remove(callback);
                    }
                }
                if (callback != null) {
                    // The callback is notified first, and only then is the request id removed from
                    // the connector.
                    callback.onScanFinished(results);
                    session.connector.remove(requestId);
                }
                break;

            // progress of the scan
            case 3:
                int actionType = bundle.getInt("action_type");
                String pkgName = bundle.getString("package_analyzed");
                int progress = bundle.getInt("progress");

                callback = session.connector.get(requestId);
                // with a known scan duration the progress is taken from the timer's ticks
                if (session.getLastScanDuration() > 0L) {
                    if (callback != null) {
                        ProgressTimer timer = session.pendingRequests.get(callback);
                        if (timer != null) {
                            // For example, after seven ticks the progress sent is 7, whatever the
                            // bundle said; with no callback or no timer it is 0.
                            progress = timer.elapsed;
                        } else {
                            progress = 0;
                        }
                    } else {
                        progress = 0;
                    }
                }
                // These session fields are what ProgressTimerTask later reports: failureCount
                // takes the action type, lastMessage keeps the last non-null package name, and
                // successCount and pendingCount take the counts.
                session.failureCount = actionType;
                if (pkgName != null) {
                    session.lastMessage = pkgName;
                }
                int scanned = bundle.getInt("SCANNED_COUNT");
                int pending = bundle.getInt("TO_SCAN_COUNT");
                session.successCount = scanned;
                session.pendingCount = pending;

                if (ScannerManager.isInitialized()) {
                    ScanReporter reporter = ScannerManager.getInstance().callback;
                }
                String.format(Locale.ENGLISH, "Scan progress message for req_id %d, actionType %d, package %s, progress %d", requestId, actionType, pkgName, progress);
                if (callback != null) {
                    // The counts are read again from the bundle, so they equal the values just
                    // stored in the session.
                    callback.onCountChanged(bundle.getInt("SCANNED_COUNT"), bundle.getInt("TO_SCAN_COUNT"));
                    callback.onPackageProgress(actionType, pkgName, progress);
                }
                break;

            case 5:
                // A missing result reads as null and the message does nothing.
                ScanResult2 result = (ScanResult2)bundle.getSerializable("result");

                // Add infected packageName to db for upload
                if (result != null) {
                    if (result.packageName != null && result.malicious && session.prefs.isUploadEnabled()) {
                        String name = result.packageName;
                        // A leading slash marks a file path; any other name is a package whose APK
                        // path is looked up.
                        int isFile = name.startsWith("/") ? 1 : 0;
                        // File paths need storage permission, while package names go ahead without
                        // it.
                        if (isFile != 1 || StorageUtils.hasStoragePermissions(session.context)) {
                            String path;
                            if (isFile == 0) {
                                path = StorageUtils.getApkPath(session.context, name);
                            } else {
                                path = name;
                            }
                            if (path != null) {
                                File file = new File(path);
                                // only readable files of up to 50 MB are queued
                                if (file.exists() && file.canRead() && file.length() <= 52428800L) {
                                    UploadStore store = session.database;
                                    // Nothing is queued when the upload store has no database
                                    // helper.
                                    if (store.dbHelper != null) {
                                        ContentValues values = new ContentValues();
                                        values.put("PKGNAME", name);
                                        values.put("ISFILE", isFile);
                                        SQLiteOpenHelper helper = store.dbHelper;
                                        SQLiteDatabase database = null;
                                        // SQL or state errors are caught and the row is dropped;
                                        // endTransaction runs only when a database was obtained,
                                        // and it commits only when setTransactionSuccessful was
                                        // reached.
                                        try {
                                            database = helper.getWritableDatabase();
                                            database.beginTransaction();
                                            database.insertOrThrow("not_uploaded", null, values);
                                            database.setTransactionSuccessful();
                                        } catch (SQLException | IllegalStateException e) {
                                            Log.getStackTraceString(e);
                                        } finally {
                                            if (database != null) {
                                                database.endTransaction();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case 6:
                // Each check returns early, so uploads start only when uploads are enabled, the
                // network is unmetered and the battery is over half.
                if (!this.settings.isUploadEnabled()) {
                    return;
                }

                if (!StorageUtils.isUnmeteredNetwork(context)) {
                    return;
                }

                if (!StorageUtils.isBatteryOverHalf(context)) {
                    return;
                }
                session.uploadPending();
                break;

            default:
                // Codes other than 3, 4, 5 and 6 go to the base Handler.
                super.handleMessage(message);
        }
    }
}
