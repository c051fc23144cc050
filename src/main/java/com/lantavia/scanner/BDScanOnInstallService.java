/*
 * Scans one newly installed or updated package when started with the "scanning" action, and
 * broadcasts progress and the final result only to this app's own package. onStartCommand stores
 * the start time in scanStartTimes under the package name, then hands the package to the shared
 * scanner with an InstallScanCallback. The callback passes progress to reportScanProgress. When
 * the scan finishes, it calls reportScanResult, which takes that start time back out to compute
 * the duration, and then stops the service. scanStartTimes is touched only inside blocks
 * synchronized on the map itself.
 */
package com.lantavia.scanner;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.scan2.ScanCallback;
import app.scan2.ScanResult2;
import app.scan2.ScannerManager;
import app.scan2.StorageUtils;
import base.ScanService;

public class BDScanOnInstallService extends ScanService {

    /**
     * Maps a package name to its elapsedRealtime start time in milliseconds. An entry is added
     * when a scan starts and removed only when a result list with exactly one entry is reported
     * for that package.
     */
    public final Map<String, Long> scanStartTimes = new HashMap();


    /**
     * Carries the replacing flag from the start intent to the result broadcast, so listeners can
     * tell an update from a fresh install.
     */
    public class InstallScanCallback implements ScanCallback {
        public boolean replacing;

        public InstallScanCallback(boolean replacing) {
            this.replacing = replacing;
        }

        @Override
        public void onPackageProgress(int progressType, String packageName, int progress) {
            BDScanOnInstallService.this.reportScanProgress(progressType, packageName, progress);
        }

        @Override
        public void onScanFinished(ArrayList<ScanResult2> resultList) {
            BDScanOnInstallService.this.reportScanResult(resultList, this.replacing);
            // Stopping after the result means each accepted "scanning" command ends the service
            // once its scan finishes.
            BDScanOnInstallService.this.stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int i2) {
        // A null intent or null action stops the service at once, and START_NOT_STICKY keeps the
        // system from restarting it.
        if (intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        } else if (intent.getAction() == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        } else {
            String action = intent.getAction();
            // An empty action, or any action other than "scanning", falls through to the return
            // without stopping the service.
            if (!TextUtils.isEmpty(action)) {
                Bundle extras = intent.getExtras();
                if (action.equals("scanning")) {
                    String packageName;
                    if (extras == null || !extras.containsKey("packageName")) {
                        stopSelf();
                    } else {
                        packageName = extras.getString("packageName");
                        // initialize must run before getInstance so the shared manager exists.
                        ScannerManager.initialize(BDScanOnInstallService.this);
                        ScannerManager instance = ScannerManager.getInstance();
                        // When scanning on install is disabled, the service stops without sending
                        // any broadcast.
                        if (instance.canScanOnInstall()) {
                            synchronized (this.scanStartTimes) {
                                this.scanStartTimes.put(packageName, SystemClock.elapsedRealtime());
                            }
                            // Starts scan type 1 with a list holding just this package. The
                            // replacing flag is false when the extra is absent.
                            instance.scanner.startScan(1,
                                    new ArrayList<>(Arrays.asList(new String[]{packageName})),
                                    new InstallScanCallback(intent.getBooleanExtra("android.intent.extra.REPLACING", false)));
                        } else {
                            stopSelf();
                        }
                    }
                }
            }
            return Service.START_NOT_STICKY;
        }
    }

    public synchronized void reportScanProgress(int progressType, String packageName, int progress) {
        Intent intent = new Intent("com.lantavia.scanner.ON_INSTALL_SCAN_PROGRESS");
        intent.setPackage(getPackageName());
        intent.putExtra("PROGRESS_TYPE", progressType);
        intent.putExtra("PACKAGE_ANALYZED", packageName);
        intent.putExtra("PROGRESS", progress);
        sendBroadcast(intent);
    }

    public synchronized void reportScanResult(ArrayList<ScanResult2> resultList, boolean replacing) {
        Intent intent = new Intent("com.lantavia.scanner.ON_INSTALL_SCAN_RESULT");
        intent.setPackage(getPackageName());
        // Marking a missing package and adding a duration happen only for a single result. Lists
        // of any other size are broadcast unchanged.
        if (resultList.size() == 1) {
            ScanResult2 first = resultList.get(0);
            // A package that is no longer installed by the time the result arrives gets result
            // code -301.
            if (!StorageUtils.isPackageInstalled(this, first.packageName)) {
                ((ScanResult2) resultList.get(0)).resultCode = -301;
            }
            Long l;
            // If the same package was started twice before its first result, the second put
            // replaced the first time. The first result removes it, so the second result carries
            // no duration.
            synchronized (this.scanStartTimes) {
                if (this.scanStartTimes.containsKey(first.packageName)) {
                    l = (Long) this.scanStartTimes.remove(first.packageName);
                } else {
                    l = null;
                }
            }
            if (l != null) {
                // The duration is sent as a decimal string of milliseconds. For example, a start
                // at 5000 and a finish at 7350 give "2350".
                intent.putExtra("DURATION", "" + (SystemClock.elapsedRealtime() - l.longValue()));
            }
        }
        intent.putExtra("RESULT_LIST", resultList);
        intent.putExtra("android.intent.extra.REPLACING", replacing);
        sendBroadcast(intent);
    }
}
