/*
 * Runs one scan request from start to finish. scanPackages picks its targets by scanType and turns
 * directories into APK paths. It then starts the engine and hands first the package entries, then
 * the loose files, to avSdk.scanAPKs, passing this object as the callback. During a scan the
 * engine calls sendRequest, which sends frames to the cloud; a non-200 reply stores errorResult
 * and sets scanState to 5, and scanPackages checks that state after each pass and returns a lone
 * "error" entry. Results, progress, cancellation and errors go to the listener, which is cast to
 * BDScanService.ScanReporter or BDFalxService.FalxScanTask.
 */
package com.lantavia.scanner.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.lantavia.antimalware.falx.callback.ScanCallback;

import com.lantavia.antimalware.falx.BDAVException;
import com.lantavia.antimalware.falx.BDAVSDK;
import com.lantavia.scanner.BaseScanTask;

import app.dispatch.CloudClient;
import app.dispatch.CloudResponse;

import com.lantavia.antimalware.falx.engine.ScanModule;

import app.license.DeviceInfo;

import scan.ScanTypeRequest;

import app.scan2.ScanResult2;
import app.scan2.ScanUtils;
import app.scan2.StorageUtils;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ServerScanTask extends BaseScanTask implements ScanCallback {
    /**
     * Engine database directories, one under the app's files dir and one under its cache dir, each
     * ending in "/avdb". The constructor creates them and initEngine passes both to avSdk.init.
     */
    public String filesDbPath;
    public String cacheDbPath;

    public Context context;
    /**
     * Typed as FalxScanListener but cast to BDScanService.ScanReporter by the report methods and
     * to BDFalxService.FalxScanTask by reportError and awaitResults; any other implementation
     * makes those casts throw.
     */
    public BDFalxService.FalxScanListener listener;

    /**
     * Copied from the request and written under "scanFlags" into both the package and the file
     * option JSON.
     */
    public int scanFlags;

    public BDAVSDK avSdk;
    /**
     * Selects the target set in scanPackages: 1 one package, 2 one name kept as a file entry, 3
     * user-installed apps, 4 mounted storage, 5 both, 6 the given targets. Any other value
     * collects nothing new. The value is also sent in the error message.
     */
    public int scanType;
    public int requestId;

    // 0: idle, 3: scanning packages, 4: scanning files, 5: cloud error
    public int scanState;
    /**
     * Filled by sendRequest with the HTTP status and error text, or by scan type 4 with -310 when
     * storage is unavailable; returned as the only "error" entry.
     */
    public ScanResult2 errorResult;

    /**
     * Ordered so that package entries come before file entries. Rebuilt by each scanPackages call
     * and updated in place by awaitResults.
     */
    public LinkedHashMap<String, ScanResult2> results;
    public List<String> resultKeys;

    // installed packages, keyed by their APK path
    public HashMap<String, ScanResult2> packageResults;
    // Files found in the filesystem
    public HashMap<String, ScanResult2> fileResults;

    public int scannedCount;
    /**
     * When non-empty after the file pass, awaitResults sends these names in message 1004 and waits
     * for one queue entry per name.
     */
    public ArrayList<String> pendingTargets;
    /**
     * Created by awaitResults with room for exactly pendingTargets.size() entries and drained
     * there.
     */
    public BlockingQueue<ScanResult2> resultQueue;

    /**
     * Limits publishProgress in collectTargets to one call per 300 ms; shared by the package loop
     * and the directory walk.
     */
    public long lastProgressTime;
    public long lastCallbackTime;
    /**
     * Most progress callbacks per second; 0 turns off throttling. With 5 the minimum gap is 1000 /
     * 5 = 200 ms. Integer division makes any rate above 1000 a gap of 0.
     */
    public int progressRate;

    /**
     * Path whose MD5 reportError attaches to its error message; it is cleared once used.
     */
    public String lastFileMd5;

    /**
     * The defaults set first (scanType 3, "/tmp" paths) are overwritten below by the request
     * values and the real directories. Only the directory setup touches the disk.
     */
    public ServerScanTask(Context context, ScanTypeRequest scanTypeRequest, BDFalxService.FalxScanListener listener) {
        super();

        scannedCount = 0;
        scanType = 3;
        filesDbPath = "/tmp";
        cacheDbPath = "/tmp";
        results = null;
        resultKeys = null;
        lastProgressTime = 0;
        lastCallbackTime = 0;

        this.context = context;
        this.scanFlags = scanTypeRequest.scanFlags;

        Thread.currentThread().getName();

        this.listener = listener;
        packageResults = new HashMap<>();
        fileResults = new HashMap<>();
        pendingTargets = new ArrayList<>();

        ExecutorService executor = BDFalxService.executor;
        avSdk = new BDAVSDK(context, null);
        scanType = scanTypeRequest.scanType;
        requestId = scanTypeRequest.requestId;
        scanState = 0;
        errorResult = null;
        lastFileMd5 = null;
        progressRate = 5;

        // getPath() and the implicit toString() of getCacheDir() give the same kind of path
        // string, so the two fields have the same form.
        filesDbPath = this.context.getFilesDir().getPath() + "/avdb";
        cacheDbPath = this.context.getCacheDir() + "/avdb";

        // mkdirs also creates missing parents; its false result, returned for example when the
        // directory already exists, is ignored.
        final File filesDir = new File(filesDbPath);
        //noinspection ResultOfMethodCallIgnored
        filesDir.mkdirs();
        final File cacheDir = new File(cacheDbPath);
        //noinspection ResultOfMethodCallIgnored
        cacheDir.mkdirs();
    }

    /**
     * params must really be a String[], or the cast throws. Types 1 and 2 read targets[0], so they
     * need at least one element. The method returns the results map, a map holding only "error",
     * or null after cancellation or an engine failure that has gone to reportError.
     */
    @Override
    public Object scanPackages(Object[] params) {
        String[] targets = (String[]) params;

        SystemClock.elapsedRealtime();

        // Only results is rebuilt here; packageResults and fileResults are not cleared, so entries
        // from earlier calls stay.
        results = new LinkedHashMap<>();

        switch (scanType) {
            case 1:
                // The entry is keyed by the APK path, not the package name.
                addPackageResult(targets[0]);
                break;

            case 2:
                // The name is stored as a file entry with the no-verdict code -315, so the file
                // pass passes it to scanAPKs as a file path.
                String packageName = targets[0];
                ScanResult2 scanResult = new ScanResult2();
                scanResult.packageName = packageName;
                scanResult.resultCode = -315;
                scanResult.threatName = "not scanned or bad result, so, NO VERDICT";
                fileResults.put(packageName, scanResult);
                break;

            case 3:
                collectTargets(getInstalledPackageNames());
                break;

            case 4:
                // Storage state 3 ends the call before the engine starts, so no scan counter is
                // touched and nothing is reported as an error.
                if (StorageUtils.getStorageState() != 3) {
                    collectTargets(StorageUtils.getMountedStoragePaths());
                } else {
                    results.clear();

                    ScanResult2 errorResult = new ScanResult2();
                    this.errorResult = errorResult;
                    errorResult.resultCode = -310;
                    results.put("error", errorResult);
                    return results;
                }
                break;

            case 5:
                collectTargets(getInstalledPackageNames());
                collectTargets(StorageUtils.getMountedStoragePaths());
                break;

            case 6:
                // Package names and paths may be mixed here, because collectTargets tells them
                // apart by the presence of '/'.
                collectTargets(Arrays.asList(targets));
                break;
        }

        // Package entries go first. Any file entry keyed by the same APK path is then dropped, so
        // that path is scanned once, as a package with its installer metadata. For example, a
        // storage walk that reaches an installed app's base APK at its install path leaves only
        // the package entry.
        results.putAll(packageResults);
        for (String packageName : packageResults.keySet()) {
            fileResults.remove(packageName);
        }
        results.putAll(fileResults);
        resultKeys = new ArrayList<>(results.keySet());

        SystemClock.elapsedRealtime();

        // Checked before the engine starts, so a cancellation during target collection skips
        // initialisation completely.
        if (isCancelled()) {
            return null;
        }

        try {
            try {
                // No counter has been incremented yet, so these early returns need no
                // decrementScanCounter. The current results go to reportError as the retry list.
                initEngine();
            } catch (BDAVException e) {
                e.getCode();
                Log.getStackTraceString(e);
                reportError(e, results);
                return null;
            } catch (Throwable e) {
                Log.getStackTraceString(e);
                reportError(e, results);
                return null;
            }

            packageResults.size();
            fileResults.size();

            // The two option objects differ only in "l": 1 for loose files, 0 for packages. The
            // device id is lowercased with Locale.ENGLISH so the result does not depend on the
            // device locale (for example the Turkish dotless i), and a null id becomes "".
            JSONObject fileOptions = new JSONObject();
            try {
                fileOptions.put("scanFlags", scanFlags);
                fileOptions.put("parserLevel", 4);
                String deviceId = DeviceInfo.getDeviceId(context);
                fileOptions.put("d", deviceId == null ? "" : deviceId.toLowerCase(Locale.ENGLISH));
                fileOptions.put("l", 1);
            } catch (JSONException e) {
                Log.getStackTraceString(e);
            }

            JSONObject pkgOptions = new JSONObject();
            try {
                pkgOptions.put("scanFlags", scanFlags);
                pkgOptions.put("parserLevel", 4);
                String deviceId = DeviceInfo.getDeviceId(context);
                pkgOptions.put("d", deviceId != null ? deviceId.toLowerCase(Locale.ENGLISH) : "");
                pkgOptions.put("l", 0);
            } catch (JSONException e) {
                Log.getStackTraceString(e);
            }
            // Each pass is wrapped in its own increment/decrement pair. The exception handlers
            // below decrement once, which matches the single increment still open at that point.
            ScanUtils.incrementScanCounter(context, avSdk.getBDCoreVersion());

            String emptyJsonS = (new JSONObject()).toString();

            if (packageResults.size() > 0) {
                scanState = 3;
                String[] packages = packageResults.keySet().toArray(new String[packageResults.size()]);
                // metaData runs parallel to packages. Each slot holds the installer JSON from
                // addPackageResult, or "{}" when there is none. With two packages where only the
                // first has JSON, the array is [that JSON, "{}"].
                String[] metaData = new String[packages.length];
                int i = 0;
                for (String packageName : packages) {
                    ScanResult2 scanResult = packageResults.get(packageName);
                    metaData[i] = null;
                    if (scanResult != null) {
                        if (scanResult.json != null) {
                            metaData[i] = scanResult.json.toString();
                        }
                    }
                    if (metaData[i] == null) {
                        metaData[i] = emptyJsonS;
                    }
                    i += 1;
                }
                // Because this object is the callback, sendRequest can run during this call and
                // set scanState to 5.
                avSdk.scanAPKs(packages, metaData, pkgOptions.toString(), this);
            }

            ScanUtils.decrementScanCounter(context);
            // A cloud failure in the package pass throws away all verdicts and skips the file
            // pass. The error entry is labelled with the packageName of the first package entry in
            // HashMap iteration order.
            if (scanState == 5) {
                results.clear();
                if (packageResults.size() > 0) {
                    errorResult.packageName = packageResults.values().iterator().next().packageName;
                }
                results.put("error", errorResult);
                return results;
            }

            // Checked between the passes, so a cancellation during the package pass stops before
            // any file is scanned.
            if (isCancelled()) {
                return null;
            }

            ScanUtils.incrementScanCounter(context, avSdk.getBDCoreVersion());

            if (fileResults.size() > 0) {
                scanState = 4;
                String[] files = fileResults.keySet().toArray(new String[fileResults.size()]);
                // Loose files get no per-file metadata; every slot is "{}".
                String[] metaData = new String[files.length];
                for (int i = 0; i < files.length; i += 1) {
                    metaData[i] = emptyJsonS;
                }

                avSdk.scanAPKs(files, metaData, fileOptions.toString(), this);
            }

            if (!pendingTargets.isEmpty()) {
                awaitResults();
            }

            ScanUtils.decrementScanCounter(context);
            // A cloud failure in the file pass also returns only the error entry; here
            // errorResult.packageName is not filled in.
            if (scanState == 5) {
                results.clear();
                results.put("error", errorResult);
                return results;
            }

            return results;
        } catch (BDAVException e) {
            Log.getStackTraceString(e);
            reportError(e, results);
            ScanUtils.decrementScanCounter(context);
        } catch (UnsatisfiedLinkError e) {
            Log.getStackTraceString(e);
            reportError(e, results);
            ScanUtils.decrementScanCounter(context);
        }

        return null;
    }

    @Override
    public void reportCancelled() {
        Objects.toString(listener);
        if (listener != null) {
            ArrayList<ScanResult2> partialResults = new ArrayList<>();
            ScanResult2 scanResult = new ScanResult2();
            scanResult.resultCode = -308;
            partialResults.add(scanResult);
            ExecutorService executor = BDFalxService.executor;
            String.format("Scan cancelled for requestId = %d", requestId);

            ((BDScanService.ScanReporter) listener).onScanFinished(partialResults);
            ((BDScanService.ScanReporter) listener).sendComplete();
        }
    }

    @Override
    public void reportResults(Object result) {
        HashMap<String, ScanResult2> scanResults = (HashMap<String, ScanResult2>) result;
        if (scanResults != null) {
            if (listener != null) {
                ExecutorService executor = BDFalxService.executor;
                String.format("Scan finished for requestId = %d", requestId);

                ((BDScanService.ScanReporter) listener).onScanFinished(new ArrayList<>(scanResults.values()));
                ((BDScanService.ScanReporter) listener).sendComplete();
            }
        }
    }

    @Override
    public void reportProgress(Object... values) {
        String packageName = (String) values[1];

        Objects.toString(values[2]);

        if (listener != null) {
            int progress = (int) values[3];
            // Total is the current size of both maps, so during target collection it keeps
            // growing.
            int total = packageResults.size() + fileResults.size();
            if (progressRate == 0) {
                BDScanService.ScanReporter reporter = (BDScanService.ScanReporter) listener;
                reporter.scannedCount = progress;
                reporter.toScanCount = total;

                reporter.onPackageProgress(
                        (int) values[0], (String) values[1], (int) values[2]);
            } else {
                long time = SystemClock.elapsedRealtime();
                // Calls that arrive within the gap are dropped, not queued. With rate 5, calls at
                // 0, 150 and 210 ms deliver only the ones at 0 and 210 ms.
                if (time - lastCallbackTime >= 1000 / progressRate) {
                    BDScanService.ScanReporter reporter = (BDScanService.ScanReporter) listener;
                    reporter.scannedCount = progress;
                    reporter.toScanCount = total;

                    reporter.onPackageProgress(
                            (int) values[0], (String) values[1], (int) values[2]);

                    lastCallbackTime = time;
                }
            }
        }
    }

    /**
     * The code is -315 (the no-verdict text) when the package is installed and -301 otherwise. The
     * entry is keyed by its APK path.
     */
    public final void addPackageResult(String packageName) {
        ScanResult2 pkgResult = new ScanResult2();
        pkgResult.packageName = packageName;

        pkgResult.resultCode = StorageUtils.isPackageInstalled(context, packageName) ?
                -315 : -301;

        pkgResult.threatName = "not scanned or bad result, so, NO VERDICT";
        String pkgPathKey = StorageUtils.getApkPath(context, packageName);

        // Every package without an APK path gets this same fixed key, so each one overwrites the
        // previous one and only the last is kept.
        if (pkgPathKey == null) {
            pkgPathKey = "/b813613a/bc9a/4e9a/a59d/5d0fc0e1e919/99d14751/cf75/4b81/9c18/8f52ae1981a2";
        }

        pkgResult.json = new JSONObject();

        PackageManager pm = context.getPackageManager();
        try {
            // putOpt skips null values, so an unknown installer or install time simply leaves out
            // "is" or "it". A JSONException leaves the object partly filled.
            pkgResult.json.putOpt("is", scan.ScanUtils.getInstallerPackage(pm, packageName));
            pkgResult.json.putOpt("it", scan.ScanUtils.getFirstInstallTime(pm, packageName));
        } catch (JSONException ignored) {
        }

        packageResults.put(pkgPathKey, pkgResult);
    }

    /**
     * Any target containing '/' is treated as a path and anything else as a package name. Direct
     * APK files are kept as given, and directories are expanded. Package entries are added at
     * once, while every APK found becomes a placeholder file entry at the end.
     */
    public final void collectTargets(Collection<String> targets) {
        // Installed packages and files have the same target type
        ArrayList<String> resultFiles = new ArrayList<>();
        ArrayList<File> folders = new ArrayList<>();

        for (String target : targets) {
            // A null target is replaced by a fixed path and then goes through the same existence
            // check as any other path.
            if (target == null) {
                target = "/b813613a/bc9a/4e9a/a59d/5d0fc0e1e919/99d14751/cf75/4b81/9c18/8f52ae1981a2";
            }

            if (-1 != target.indexOf('/')) {  // simple test for package vs file
                File file = new File(target);
                if (!file.exists()) {
                    continue;
                }
                if (file.isFile()) {
                    // The extension test ignores case, so "Game.APK" is accepted. Existing files
                    // with other extensions are skipped without a trace.
                    if (file.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk")) {
                        resultFiles.add(target);
                    }

                } else if (file.isDirectory()) {
                    folders.add(file);
                }

            } else {
                long now = SystemClock.elapsedRealtime();
                if (now - lastProgressTime > 300L) {
                    ExecutorService executor = BDFalxService.executor;
                    String.format(Locale.ENGLISH, "FalxScanningThread reqId %d, progressType %d, package %s, progress %d",
                            requestId, 1, target, -1);
                    publishProgress(1, target, -1, 0);
                    lastProgressTime = now;
                }

                addPackageResult(target);
            }
        }

        // walk the folders depth-first, collecting every APK below them
        HashSet<String> collectedFiles = new HashSet<>();
        HashSet<String> visitedFolders = new HashSet<>();
        Stack<String> pendingFolders = new Stack<>();
        for (File folder : folders) {
            try {
                pendingFolders.add(folder.getCanonicalPath());
            } catch (IOException e) {
                e.toString();
            }
        }

        traversal:
        while (!pendingFolders.empty()) {
            // On cancellation collectedFiles becomes null, so no APK from the walk is added. Files
            // named directly in targets are still added below.
            if (isCancelled()) {
                collectedFiles = null;
                break;
            }
            String folderPath = pendingFolders.pop();
            visitedFolders.add(folderPath);
            File folder = new File(folderPath);
            if (!folder.exists()) {
                continue;
            }
            String[] names = folder.list();
            // list() returns null for unreadable directories and I/O errors; those folders are
            // skipped.
            if (names == null) {
                continue;
            }
            for (String name : names) {
                if (isCancelled()) {
                    collectedFiles = null;
                    break traversal;
                }
                try {
                    File child = new File(folderPath, name);
                    String canonicalPath = child.getCanonicalPath();
                    // This one canonical path is never entered or collected. Entries that do not
                    // exist are also skipped; exists() follows links, so a broken symlink counts
                    // as missing.
                    if (canonicalPath.equals("/storage/emulated/legacy") || !child.exists()) {
                        continue;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastProgressTime > 300L) {
                        ExecutorService executor = BDFalxService.executor;
                        String.format("FalxScanningThread reqId %d, progressType %d, package %s, progress %d",
                                requestId, 1, canonicalPath, -1);
                        publishProgress(1, canonicalPath, -1, 0);
                        lastProgressTime = now;
                    }
                    if (child.isDirectory()) {
                        if (!visitedFolders.contains(canonicalPath) && !pendingFolders.contains(canonicalPath)) {
                            pendingFolders.push(canonicalPath);
                        }
                        continue;
                    }
                    if (child.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk")) {
                        collectedFiles.add(canonicalPath);
                    }
                } catch (IOException e) {
                    e.toString();
                }
            }
        }

        if (collectedFiles != null) {
            resultFiles.addAll(collectedFiles);
        }

        // Each APK gets the placeholder -315 entry keyed by its path, so the same path from
        // several sources collapses into one entry.
        for (String filePath : resultFiles) {
            ScanResult2 fileResult = new ScanResult2();
            fileResult.packageName = filePath;
            fileResult.resultCode = -315;
            fileResult.threatName = "not scanned or bad result, so, NO VERDICT";
            fileResults.put(filePath, fileResult);
        }
    }

    /**
     * Apps with FLAG_SYSTEM are left out. Updated system apps keep that flag, so they are left out
     * too.
     */
    public final ArrayList<String> getInstalledPackageNames() {
        ArrayList<String> packageNames = new ArrayList<>();

        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : packages) {
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                continue;

            packageNames.add(applicationInfo.packageName);
        }

        return packageNames;
    }

    /**
     * Every registered module is initialised before avSdk.init. A BDAVException from any step
     * stops the rest and reaches scanPackages, which reports it.
     */
    public final void initEngine() throws BDAVException {
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();

        for (ScanModule module : (HashSet<ScanModule>) (HashSet) ScanModule.registry.modules) {
            module.init();
        }

        avSdk.init(filesDbPath, cacheDbPath);

        SystemClock.elapsedRealtime();
    }

    @Override
    public byte[][] sendRequest(byte[][] request, byte[] serialization) {
        // The trailing NUL is part of the bytes sent; the string is ASCII, so the default charset
        // does not change it.
        final String fingerprint = "jose/scanner_v3\0";

        if (scanState == 5) {
            return new byte[request.length][0];

        } else if (isCancelled()) {
            stopEngine();
            return new byte[request.length][0];

        } else {
            CloudResponse response = CloudClient.sendRequest(context, request, fingerprint.getBytes(), CloudClient.getAmTarget(context), null);
            // A non-200 reply stops the engine and records the failure, but the frames of that
            // reply are still returned. Every later call takes the first branch.
            if (response.status != 200) {
                stopEngine();
                ScanResult2 scanResult = new ScanResult2();
                errorResult = scanResult;
                scanResult.resultCode = response.status;
                scanResult.threatName = response.error;
                scanState = 5;
            }

            return response.frames;
        }
    }

    /**
     * Does nothing when avSdk is null. Stop failures are logged and not passed on.
     */
    public final void stopEngine() {
        try {
            if (avSdk != null) {
                avSdk.stopScan();
            }
        } catch (BDAVException e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Precondition: listener is a FalxScanTask, or the cast throws.
     */
    public final void reportError(Throwable t, LinkedHashMap<String, ScanResult2> results) {
        // The MD5 is computed at most once per recorded path, because the path is cleared right
        // after.
        String md5Sum = null;
        if (lastFileMd5 != null) {
            md5Sum = scan.ScanUtils.md5OfFile(lastFileMd5);
            lastFileMd5 = null;
        }
        String bdCoreVersion = avSdk.getBDCoreVersion();
        ExecutorService executor = BDFalxService.executor;
        ScanUtils.reportFallback(context, bdCoreVersion, t, md5Sum, null);

        // Each entry contributes its packageName: a package name for package entries, a path for
        // file entries, in results order.
        ArrayList<String> targetsToRetry = new ArrayList<>(results.size());
        for (ScanResult2 result : results.values()) {
            targetsToRetry.add(result.packageName);
        }

        BDScanService.ScanReporter reporter = (BDFalxService.FalxScanTask) listener;
        // Message 1003 carries the request id, the Throwable as a Serializable, the MD5, the
        // target list, the scan type and this process id. A failed send is only logged.
        Message message = Message.obtain(null, 1003, 0, 0);
        Bundle bundle = new Bundle();
        bundle.putInt("request_id", reporter.requestId);
        bundle.putSerializable("exception", t);
        bundle.putString("last_file_md5", md5Sum);
        bundle.putStringArrayList("target", targetsToRetry);
        bundle.putInt("scan_type", scanType);
        bundle.putInt("PID", android.os.Process.myPid());
        message.setData(bundle);
        try {
            reporter.replyTo.send(message);
        } catch (RemoteException e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Called only when pendingTargets is non-empty; a capacity of 0 would make ArrayBlockingQueue
     * throw.
     */
    public final void awaitResults() {
        resultQueue = new ArrayBlockingQueue<>(pendingTargets.size());

        BDScanService.ScanReporter reporter = (BDFalxService.FalxScanTask) listener;
        Message message = Message.obtain(null, 1004, 0, 0);
        Bundle bundle = new Bundle();
        bundle.putInt("request_id", reporter.requestId);
        bundle.putStringArrayList("target", pendingTargets);
        message.setData(bundle);
        try {
            reporter.replyTo.send(message);
        } catch (RemoteException e) {
            Log.getStackTraceString(e);
        }

        int size = pendingTargets.size();
        int received = 0;
        // Exactly size queue slots are consumed, and a 180 s timeout counts as one slot. With 3
        // targets and no replies the wait lasts up to 9 minutes. An interrupt does not count, so
        // the loop goes on waiting.
        while (received < size) {
            try {
                ScanResult2 scanResult = resultQueue.poll(180L, TimeUnit.SECONDS);
                if (scanResult != null) {
                    // Replies are matched on results keys by packageName, and those that match
                    // nothing are ignored. Code 0 becomes "clean"; any other code is copied along
                    // with its threat name, or "malformed scan result" when the name is null.
                    ScanResult2 result = results.get(scanResult.packageName);
                    if (result != null) {
                        if (scanResult.resultCode == 0) {
                            result.threatName = "clean";
                            result.resultCode = 0;
                        } else {
                            if (scanResult.threatName != null) {
                                result.threatName = scanResult.threatName;
                            } else {
                                result.threatName = "malformed scan result";
                            }
                            result.resultCode = scanResult.resultCode;
                        }

                        result.toString();
                    }
                }
                received += 1;
            } catch (InterruptedException ignored) {
            }
        }
        if (received != size) {
            ExecutorService executor = BDFalxService.executor;
        }
    }
}
