/*
 * Runs one scan request in the background. It turns the requested targets into packages, hashes
 * each package and checks it against a cloud server in batches of at most 300, then reports the
 * results and progress to a listener. scanPackages first collects installed package names, APK
 * files and APKs found under directories, then sends up to two request files per batch through
 * session. The first file is a hash lookup; the second holds details for packages the server
 * answers with 100. All results collect in one shared list. queuedCount, set during collection, is
 * the total that reportProgress uses to turn per-batch progress into an overall figure.
 */
package com.lantavia.scanner.server;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lantavia.scanner.BaseScanTask;

import app.dispatch.CloudClient;
import app.dispatch.DispatchServerManager;
import app.dispatch.NetworkResponse;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import app.scan2.PackageType;
import app.scan2.ScanResult2;
import app.scan2.StorageUtils;

import scan.ScanOutput;
import scan.ScanTypeRequest;
import scan.ScanUtils;

import app.license.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  在这里实现处理所有的扫描任务协议
 * */
public class ScanTask extends BaseScanTask {

    public final Context context;
    /**
     * Holds the caller's targets, copied in by the constructor, plus entries that scanPackages
     * appends for scan types 3, 4 and 5. An entry that contains the file separator is read as a
     * path; any other entry is read as a package name.
     */
    public List<String> targets = null;
    /**
     * queuedCount starts at 0 and goes up by one for each package queued for scanning.
     * reportProgress treats -1, and any value below 1, as a total of 1.
     */
    public int queuedCount = 0;
    /**
     * Cast to BDScanService.ScanReporter wherever it is used, so it has to be that type.
     * reportCancelled and reportProgress do nothing when it is null.
     */
    public BDScanService.ScanListener listener;
    /**
     * 正在使用的扫描请求
     */
    public int scanType;
    /**
     * Time of the last throttled progress callback, in milliseconds. It starts at 0, so the first
     * update always passes.
     */
    public long lastUpdateTime = 0L;
    /**
     * Throttled progress callbacks allowed per second. A value of 0 turns throttling off.
     */
    public int updateRate;

    /**
     * Used by listInstalledPackages; the other lookups call context.getPackageManager() again.
     */
    public PackageManager packageManager = null;

    /**
     * 正在使用的汇报
     */
    public ScanOutput session;

    /**
     * Sent as the "d" field in every hash request and every details record.
     */
    public String deviceId;

    public ScanTask(Context context, ScanTypeRequest scanTypeRequest, BDScanService.ScanListener listener) {
        this.context = context;
        this.listener = listener;

        this.scanType = scanTypeRequest.scanType;
        packageManager = context.getPackageManager();
        // A new list is filled, so targets appended during the scan leave the request's own list
        // unchanged.
        targets = new ArrayList<String>();
        if (scanTypeRequest.targets != null)
            targets.addAll(scanTypeRequest.targets);

        updateRate = 5;
        session = new ScanOutput();
        // Lower-cased with Locale.ENGLISH so the id does not depend on the device language, for
        // example the Turkish dotless i.
        deviceId = DeviceInfo.getDeviceId(context).toLowerCase(Locale.ENGLISH);
    }

    // 清除空引用。含空引用的List会妨碍后续操作
    public static void removeNullEntries(ArrayList<PackageType> thisList) {
        // Removes through the iterator, which avoids a ConcurrentModificationException. Callers
        // set slots to null during a loop and compact afterwards, so indexes stay stable while the
        // loop runs.
        Iterator<PackageType> iteratorReNone = thisList.iterator();
        while (iteratorReNone.hasNext()) {
            if (iteratorReNone.next() == null)
                iteratorReNone.remove();
        }
    }

    /**
     * Turns every non-null package left in packages into a result with its name, its hash and the
     * given code, and appends it to results. It then empties packages. It is used when a whole
     * batch fails at once: a write failure, an HTTP status other than 200, cancellation or an
     * unparseable reply.
     */
    public static void convertWithError(ArrayList<ScanResult2> results, ArrayList<PackageType> packages, int errorcode) {
        for (PackageType installedPackage : packages) {
            if (installedPackage == null)
                continue;

            ScanResult2 result = new ScanResult2();

            result.packageName = installedPackage.name;
            result.md5 = installedPackage.hash;
            result.resultCode = errorcode;

            result.toString();
            results.add(result);
        }

        packages.clear();
    }

    @Override
    public Object scanPackages(Object[] params) {
        ArrayList<ScanResult2> results = new ArrayList<ScanResult2>();

        // For scan type 4 with storage state 3, the scan stops before collecting anything and
        // returns a single result with code -310 and no package name.
        if (scanType == 4 && StorageUtils.getStorageState() == 3) {
            ScanResult2 result = new ScanResult2();
            result.resultCode = -310;
            results.add(result);
            return results;
        }

        // 重整targets扫描的对象列表
        if (scanType == 3) {
            // Type 3 appends installed non-system package names. Type 4 appends mounted storage
            // paths but needs storage permission, otherwise it returns one -318 result. Type 5
            // appends both, adding the paths only when permission is granted. Any other type scans
            // only the request's own targets.
            targets.addAll(listInstalledPackages());
        } else if (scanType == 4) {
            if (!StorageUtils.hasStoragePermissions(this.context)) {

                ScanResult2 result = new ScanResult2();
                result.resultCode = -318;
                results.add(result);
                return results;
            }
            targets.addAll(StorageUtils.getMountedStoragePaths());
        } else if (scanType == 5) {
            targets.addAll(listInstalledPackages());
            if (StorageUtils.hasStoragePermissions(this.context)) {
                targets.addAll(StorageUtils.getMountedStoragePaths());
            }
        }

        // 收集待扫描的包：已安装的包名、APK文件以及待遍历的目录
        boolean cancelled = false;
        // packages gathers everything to check, and queuedCount goes up once for each package
        // added. Directories are held back and walked after this loop.
        ArrayList<PackageType> packages = new ArrayList<PackageType>();
        ArrayList<File> directories = new ArrayList<File>();
        for (int i = 0; i < targets.size(); i++) {
            if (isCancelled()) {
                cancelled = true;
                break;
            }
            String target = targets.get(i);
            PackageType pkg = new PackageType();
            // A missing path is still queued, with status -305, so it gets a result later. An
            // existing file is queued only if its name ends in .apk, case-insensitively; any other
            // file is dropped without a result.
            if (target.contains(File.separator)) {
                StorageUtils.hasStoragePermissions(this.context);
                pkg.isInstalled = false;
                File file = new File(target);
                if (!file.exists()) {
                    pkg.status = -305;
                    pkg.name = target;
                    packages.add(pkg);
                    queuedCount++;
                } else if (file.isFile()) {
                    if (file.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk")) {
                        pkg.name = target;
                        pkg.path = file.getPath();
                        packages.add(pkg);
                        queuedCount++;
                    }
                } else {
                    directories.add(file);
                }
            } else {
                // Package-name targets report status 1 with local progress -1.0F while they are
                // being resolved.
                publishProgress(1, target, -1.0F, 0);
                pkg.isInstalled = true;
                pkg.name = target;
                try {
                    // A name the package manager does not know gets status -301 and stays queued
                    // so it can be reported later. A known name gets its APK source path for
                    // hashing.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(target, 0);
                    if (packageInfo == null) {
                        pkg.status = -301;
                    } else {
                        pkg.path = packageInfo.applicationInfo.sourceDir;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    pkg.status = -301;
                }
                packages.add(pkg);
                queuedCount++;
            }
        }

        if (!cancelled) {
            // 遍历目录，查找其中的APK文件
            HashSet<String> apkPaths = new HashSet<String>();
            HashSet<String> visited = new HashSet<String>();
            Stack<String> pending = new Stack<String>();
            for (File directory : directories) {
                try {
                    // Canonical paths resolve symbolic links and "..", so visited and pending
                    // compare real locations and a link loop cannot be walked forever. A directory
                    // whose canonical path cannot be read is skipped.
                    pending.add(directory.getCanonicalPath());
                } catch (IOException e) {
                    e.toString();
                }
            }

            List<String> foundApks = null;
            // Depth-first walk driven by the pending stack. foundApks is filled only when the
            // stack empties. A cancellation leaves it null, so none of the APKs found so far are
            // queued.
            traversal:
            while (true) {
                if (pending.empty()) {
                    foundApks = new ArrayList<String>(apkPaths);
                    break;
                }
                if (isCancelled()) {
                    break;
                }
                String path = pending.pop();
                visited.add(path);
                File directory = new File(path);
                if (!directory.exists()) {
                    continue;
                }
                File[] children = directory.listFiles();
                if (children == null) {
                    continue;
                }
                for (File child : children) {
                    try {
                        String canonicalPath = child.getCanonicalPath();
                        // Anything whose canonical path starts with /storage/emulated/legacy is
                        // skipped: it is neither reported nor descended into.
                        if (!canonicalPath.startsWith("/storage/emulated/legacy")) {
                            publishProgress(1, canonicalPath, -1.0F, 0);
                            File entry = new File(canonicalPath);
                            if (isCancelled()) {
                                break traversal;
                            }
                            if (entry.exists()) {
                                if (entry.isDirectory()) {
                                    // The visited and pending checks stop a directory from being
                                    // pushed twice, for example when two mount targets resolve to
                                    // the same folder.
                                    if (!visited.contains(canonicalPath) && !pending.contains(canonicalPath)) {
                                        pending.push(canonicalPath);
                                    }
                                } else if (entry.getName().toLowerCase(Locale.ENGLISH).endsWith(".apk")
                                        && entry.exists()) {
                                    apkPaths.add(canonicalPath);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.toString();
                    }
                }
            }

            // Found APKs are queued as non-installed packages, with both name and path set to the
            // canonical path.
            if (foundApks != null) {
                for (int i = 0; i < foundApks.size(); i++) {
                    if (isCancelled()) {
                        cancelled = true;
                        break;
                    }
                    String path = foundApks.get(i);
                    PackageType pkg = new PackageType();
                    pkg.isInstalled = false;
                    pkg.name = path;
                    pkg.path = path;
                    packages.add(pkg);
                    queuedCount++;
                }
            }
        }

        // A cancellation during collection makes the task return null instead of a result list.
        if (cancelled) {
            return null;
        }

        // 生成结果准备向云端索取
        if (packages.isEmpty()) {
            ScanResult2 result = new ScanResult2();
            result.resultCode = 0;
            result.packageName = null;
            result.threatName = null;

            result.toString();
            results.add(result);
        } else {
            // 清除初次扫描即出错的包信息，直接生成结果
            Iterator<PackageType> iteratorValid = packages.iterator();
            while (iteratorValid.hasNext()) {
                PackageType find = iteratorValid.next();
                if (find.status != 0) {
                    iteratorValid.remove();

                    ScanResult2 result = new ScanResult2();
                    result.packageName = find.name;
                    result.resultCode = find.status;
                    result.toString();
                    results.add(result);
                }   // 有效先不动，待收集到足够数目再发出
            }

            // The cloud scan runs only when an active network is connected or connecting.
            // Otherwise every remaining package falls through to a -102 result below.
            ConnectivityManager conn
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conn == null ? null : conn.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                ArrayList<PackageType> chunk = new ArrayList<PackageType>();
                int pos = 0;
                int chunkIndex = 0;
                // Splits packages into chunks of at most 300, numbered by chunkIndex. For example,
                // 650 packages give chunks of 300, 300 and 50 with indexes 0, 1 and 2. The same
                // chunk list is reused, so it is cleared first.
                while (pos < packages.size()) {

                    chunk.clear();
                    for (int i = 0; i < 300 && pos < packages.size(); i++, pos++)
                        chunk.add(packages.get(pos));

                    // 第一阶段：写入查杀请求
                    int res;
                    // Phase one hashes each package and writes one request per package into
                    // session slot 1. res ends as -1 when no request was written, 0 when the file
                    // closed, -312 on a write or close failure, and -308 on cancellation.
                    int sentCount = 0;
                    int size = chunk.size();
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            // Packages that failed to hash were set to null in place. Compacting
                            // here leaves the chunk in the same order as the written requests,
                            // which parseResponse relies on to match reply i to package i.
                            removeNullEntries(chunk);
                            if (sentCount <= 0) {
                                res = -1;
                            } else if (session.close(1)) {
                                res = 0;
                            } else {
                                res = -312;
                            }
                            break;
                        }
                        if (isCancelled()) {
                            res = -308;
                            break;
                        }
                        PackageType pkg = chunk.get(index);
                        ScanResult2 result = new ScanResult2();
                        result.packageName = pkg.name;
                        // Local progress covers 0 to 0.7 of a chunk in this phase, so item 150 of
                        // 300 reports 0.35.
                        publishProgress(2, pkg.name, (float) index / size * 0.7F, chunkIndex);
                        String hash = pkg.hash = ScanUtils.md5OfFile(pkg.path);
                        // A non-installed file that cannot be hashed is reported at once: -310
                        // when storage state is 3, -303 otherwise. Its slot is set to null so it
                        // sends no request.
                        if (!pkg.isInstalled && hash.equals("digesterror")) {
                            if (StorageUtils.getStorageState() == 3) {
                                result.resultCode = -310;
                            } else {
                                result.resultCode = -303;
                            }
                            result.toString();
                            pkg.status = result.resultCode;
                            results.add(result);
                            chunk.set(index, null);
                            index++;
                            continue;
                        }
                        PackageManager pm = context.getPackageManager();
                        // v, d and h are always present. l is 0 for installed packages, which also
                        // add is and it when known, and 1 for files. c carries the certificate
                        // hashes, which are kept in pkg.extraInfo for the details record. putOpt
                        // leaves out null values.
                        JSONObject request = new JSONObject();
                        try {
                            request.put("v", 200);
                            request.put("d", deviceId);
                            request.put("h", pkg.hash);
                            if (pkg.isInstalled) {
                                request.put("l", 0);
                                request.putOpt("is", ScanUtils.getInstallerPackage(pm, pkg.name));
                                request.putOpt("it", ScanUtils.getFirstInstallTime(pm, pkg.name));
                            } else {
                                request.put("l", 1);
                            }
                            request.putOpt("c", pkg.extraInfo = ScanUtils.getCertificateHashes(pkg.path));
                        } catch (JSONException e) {
                            // 忽略，按已填入的内容发送
                        }
                        // A failed write ends phase one with -312, leaving the unsent packages in
                        // the chunk to become error results.
                        if (!session.write(1, ScanUtils.wrapRequest(request))) {
                            res = -312;
                            break;
                        }
                        sentCount++;
                        index++;
                    }

                    ArrayList<ScanResult2> finished;
                    // -1 means nothing was sent from this chunk, so the loop moves on to the next
                    // chunk. Any other non-zero code turns what is left of the chunk into error
                    // results and, through finished, ends the whole scan after this chunk.
                    if (res == -1) {
                        finished = null;
                    } else if (res != 0) {
                        // 如果写入文件有误，接下来就无法连接服务器了
                        convertWithError(results, chunk, res);
                        finished = results;
                    } else if (isCancelled()) {
                        convertWithError(results, chunk, -308);
                        finished = results;
                    } else {
                        // Progress is set to 0.7 of the chunk while the hash file is uploaded.
                        publishProgress(3, null, 0.7F, chunkIndex);
                        DispatchServerManager dispatcher = new DispatchServerManager();
                        dispatcher.setServer(CloudClient.getAmTarget(context));

                        // 查杀及查实力
                        NetworkResponse response = dispatcher.sendFile(null, session.mainFile, "application/x-multi-json");
                        // parseResponse reports and removes packages that got a final verdict.
                        // Packages answered with 100 or 255 stay in the chunk with that status.
                        // Its return value is not used here, because results is filled in place.
                        parseResponse(response, results, chunk);

                        // 获取包的说明及证书信息
                        int detailCount = 0;
                        int detailIndex = 0;
                        // Phase two builds a details record for each package marked 100 and writes
                        // it into session slot 2. It ends with the same -1, 0, -312 and -308 codes
                        // as phase one.
                        while (true) {
                            if (detailIndex >= chunk.size()) {
                                removeNullEntries(chunk);
                                if (detailCount <= 0) {
                                    res = -1;
                                } else if (session.close(2)) {
                                    res = 0;
                                } else {
                                    res = -312;
                                }
                                break;
                            }
                            if (isCancelled()) {
                                res = -308;
                                break;
                            }
                            PackageType pkg = chunk.get(detailIndex);
                            // Only packages answered with 100 get a details request; packages
                            // answered with 255 are dropped from the chunk without one.
                            if (pkg.status != 100) {
                                chunk.set(detailIndex, null);
                                detailIndex++;
                                continue;
                            }
                            // Progress here runs from 0.8 to 0.9 of the chunk. chunk.size() still
                            // counts null slots, so entry 150 of 300 reports 0.85.
                            publishProgress(3, null, detailIndex * 0.1F / chunk.size() + 0.8F, chunkIndex);
                            PackageManager pm = context.getPackageManager();
                            boolean detailsReady = false;
                            try {
                                // Details come from the APK's manifest first. When that yields
                                // nothing for an installed package, the package manager's record
                                // is used instead.
                                pkg.details = ScanUtils.readApkManifestJson(pkg.path, pkg.hash, pkg.isInstalled);
                                if (pkg.details == null && pkg.isInstalled) {
                                    pkg.details = ScanUtils.packageInfoToJson(
                                            context.getPackageManager().getPackageInfo(pkg.name, 4111), pkg.hash);
                                }
                                JSONObject details = pkg.details;
                                // A record is written only if one was built and, for an installed
                                // package, a source path is known. Before writing, it gains the
                                // device id, version, installer fields and the certificate hashes
                                // saved in phase one.
                                if (details != null && !(pkg.isInstalled && pkg.path == null)) {
                                    details.put("d", deviceId);
                                    details.put("v", 200);
                                    if (pkg.isInstalled) {
                                        details.putOpt("is", ScanUtils.getInstallerPackage(pm, pkg.name));
                                        details.putOpt("it", ScanUtils.getFirstInstallTime(pm, pkg.name));
                                    }
                                    details.putOpt("c", pkg.extraInfo);
                                    detailsReady = true;
                                }
                            } catch (JSONException | PackageManager.NameNotFoundException e) {
                                Log.getStackTraceString(e);
                            }
                            // A package whose details could not be completed ends with code -303
                            // and its hash. Its slot is set to null so it is not sent.
                            if (!detailsReady) {
                                ScanResult2 result = new ScanResult2();
                                result.packageName = pkg.name;
                                result.resultCode = -303;
                                result.md5 = pkg.hash;
                                results.add(result);
                                chunk.set(detailIndex, null);
                                detailIndex++;
                                continue;
                            }
                            if (!session.write(2, ScanUtils.wrapRequest(pkg.details))) {
                                res = -312;
                                break;
                            }
                            detailCount++;
                            detailIndex++;
                        }

                        // After a successful details upload, the reply is parsed the same way and
                        // finished stays null, so the next chunk follows.
                        if (res == -1) {
                            finished = null;
                        } else if (res != 0) {
                            convertWithError(results, chunk, res);
                            finished = results;
                        } else {
                            publishProgress(3, null, 0.90000004F, chunkIndex);
                            response = dispatcher.sendFile(null, session.detailFile, "application/x-multi-json");
                            parseResponse(response, results, chunk);
                            finished = null;
                        }
                    }

                    // Request files are deleted after every chunk, before the method either
                    // returns early or moves on to the next chunk.
                    session.deleteFiles();
                    // 如结果出错或已取消，则直接返回
                    if (finished != null) {
                        return finished;
                    }
                    chunkIndex++;
                }

                // A cancellation that arrives after the last chunk still makes the task return
                // null.
                if (isCancelled()) {
                    return null;
                }
                return results;
            }

            // 无网络连接
            Iterator<PackageType> iteratorOffline = packages.iterator();
            while (iteratorOffline.hasNext()) {
                PackageType find = iteratorOffline.next();
                iteratorOffline.remove();

                ScanResult2 result = new ScanResult2();
                result.packageName = find.name;
                result.resultCode = -102;
                result.toString();
                results.add(result);
            }
        }
        return results;
    }

    @Override
    public void reportCancelled() {
        // Cancellation is reported as a single -308 result with no package name, followed by the
        // completion call.
        if (null != listener) {
            ArrayList<ScanResult2> results = new ArrayList<ScanResult2>();

            ScanResult2 result = new ScanResult2();
            result.resultCode = -308;
            results.add(result);


            ((BDScanService.ScanReporter) listener).onScanFinished(results);
            ((BDScanService.ScanReporter) listener).sendComplete();
        }
    }

    @Override
    public void reportResults(Object results) {
        @SuppressWarnings("unchecked")
        List<ScanResult2> scanResults = (List<ScanResult2>) results;

        // Results are forwarded as a new ArrayList only if the task was not cancelled. The
        // completion call goes out either way.
        if (!isCancelled() && null != listener) {
            ArrayList<ScanResult2> resList = new ArrayList<ScanResult2>(
                    scanResults);
            ((BDScanService.ScanReporter) listener).onScanFinished(resList);
        }

        ((BDScanService.ScanReporter) listener).sendComplete();
    }

    @Override
    public void reportProgress(Object... values) {
        if (values != null && listener != null) {
            int totalCount = queuedCount == -1 ? 1 : queuedCount;
            totalCount = Math.max(totalCount, 1);
            int status = (int) values[0];
            String curPackage = (String) values[1];
            float localProgress = (float) values[2];
            int iterationNum = ((int) values[3]);

            // Example with 750 queued and chunk 2 half done: total_iteration = ceil(750 / 300) =
            // 3, total_progress = round((2 + 0.5) / 3 * 100) = 83, and currentCount = 600 +
            // (int)(min(300, 150) * 0.5) = 675.
            int total_iteration = (int) Math.ceil((float) totalCount / 300);
            int total_progress = Math.round((((float) iterationNum + (float) localProgress) / (float) (total_iteration)) * 100);
            int currentCount = iterationNum * 300 + (int) (((float) Math.min(300, totalCount - iterationNum * 300)) * localProgress);

            ((BDScanService.ScanReporter) listener).scannedCount = currentCount;
            ((BDScanService.ScanReporter) listener).toScanCount = totalCount;

            // Status 3 updates always go through. Other statuses are throttled by updateRate
            // unless it is 0. The counts above are stored on the reporter even when the callback
            // is skipped.
            if (status != 3) {
                if (updateRate == 0) {
                    ((BDScanService.ScanReporter) listener).onPackageProgress(status, curPackage, total_progress);
                } else {

                    long curTime = System.currentTimeMillis();
                    // Uses integer division, so an updateRate of 5 gives a gap of at least 200 ms
                    // and 3 gives 333 ms.
                    if (curTime - lastUpdateTime >= 1000 / updateRate) {
                        ((BDScanService.ScanReporter) listener).onPackageProgress(status, curPackage, total_progress);
                        lastUpdateTime = curTime;
                    }
                }
            } else {
                ((BDScanService.ScanReporter) listener).onPackageProgress(status, curPackage, total_progress);
            }
        }
    }

    public ArrayList<String> listInstalledPackages() {
        ArrayList<String> installedPkgs = new ArrayList<String>();
        // Apps with FLAG_SYSTEM set are left out; only package names are returned.
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appi : applications)
            if ((appi.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                continue;
            else
                installedPkgs.add(appi.packageName);
        return installedPkgs;
    }

    /**
     * 解析返回的信息
     */
    public final ArrayList<ScanResult2> parseResponse(NetworkResponse rst, ArrayList<ScanResult2> results, ArrayList<PackageType> packages) {

        // A null response is ignored and the method returns null. Any HTTP status other than 200
        // turns every package still in the list into a result whose code is that status.
        if (rst != null) {
            if (rst.statusCode != 200) {
                convertWithError(results, packages, rst.statusCode);
                return results;
            }

            if (isCancelled()) {
                convertWithError(results, packages, -308);
                return results;
            }

            boolean serverFailure = false;
            try {
                String str = (String) rst.rawBody;
                // The body is a JSON array whose item i answers packages.get(i), so the list must
                // be in the order the requests were written.
                JSONArray ja = new JSONArray(str);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject json = ja.getJSONObject(i);

                    // 检查结果，如果需要继续，可以将该包名信息重新保留
                    int status = json.getInt("status_code");
                    // Codes other than 100 and 255 are final. The package's slot is set to null,
                    // the code is mapped through ScanUtils.toErrorCode, and the result is sent to
                    // the listener at once and added to results.
                    if (100 != status &&
                            255 != status) {
                        // 生成最终结果，并依然等待反馈
                        ScanResult2 result = new ScanResult2();

                        // set returns the entry it replaces, which supplies the name and hash for
                        // the result.
                        PackageType installedPackage = packages.set(i, null);
                        result.packageName = installedPackage.name;
                        result.md5 = installedPackage.hash;

                        int statusRemapped;
                        try {
                            int status_rm = json.getInt("status_code");
                            statusRemapped = ScanUtils.toErrorCode(status_rm);
                        } catch (JSONException ex) {
                            statusRemapped = -307;
                        }

                        // Mapped codes 1, 2, 4 and 8 also carry a threat name from status_message,
                        // or null if it is absent. The malicious flag is set when snd equals 1.
                        switch (statusRemapped) {
                            case 1:
                            case 2:
                            case 4:
                            case 8:
                                String malwareName = json.optString("status_message", null);
                                result.threatName = malwareName;
                                result.resultCode = statusRemapped;
                                break;
                            default:
                                result.resultCode = statusRemapped;
                                break;
                        }
                        result.malicious = (json.optInt("snd", 0) == 1);

                        ((BDScanService.ScanReporter) listener).sendResult(result);

                        result.toString();
                        results.add(result);
                    } else if (status == 255)
                    {
                        String name = packages.get(i).name;
                        packages.get(i).status = status;
                    } else {
                        packages.get(i).status = status;
                    }
                }

                // 清除有效结果，剩余准备反复迭代
                removeNullEntries(packages);
            } catch (JSONException e) {
                Log.getStackTraceString(e);
                serverFailure = true;
            }

            // A malformed body, or an item without status_code, makes every package still in the
            // list fail with -307. Items handled before the error keep the results they already
            // got.
            if (serverFailure) {
                convertWithError(results, packages, -307);
                return results;
            }
        }

        // Returns null on the normal path and when rst is null. The error paths return the shared
        // results list instead.
        return null;
    }
}
