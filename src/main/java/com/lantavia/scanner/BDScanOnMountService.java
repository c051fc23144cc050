/*
 * Runs a scan after storage media is mounted, when started with the "scanning" action, and
 * broadcasts progress and results only to this app's package. The scan is skipped within 180
 * seconds of a recorded boot unless scanning at boot is enabled. onStartCommand stores the
 * scanner, the callback and the start time in fields. The callback reports through
 * reportScanProgress and reportScanResult and then stops the service. onDestroy hands the live
 * callback to the scanner's cancel.
 */
package com.lantavia.scanner;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;

import app.scan2.ScanCallback;
import app.scan2.ScanResult2;
import app.scan2.ScannerManager;
import app.scan2.ScanSettings;
import base.ScanService;

public class BDScanOnMountService extends ScanService {

    /**
     * Set when a scan starts and cleared in onDestroy after being passed to cancel.
     */
    public MountScanCallback mountCallback = null;
    public ScannerManager scanner = null;
    public ScanSettings preferences = null;
    public long scanStartTime = 0;


    public class MountScanCallback implements ScanCallback {
        @Override
        public void onPackageProgress(int progressType, String packageName, int progress) {
            BDScanOnMountService.this.reportScanProgress(progressType, packageName, progress);
        }

        @Override
        public void onScanFinished(ArrayList<ScanResult2> resultList) {
            BDScanOnMountService.this.reportScanResult(resultList);
            BDScanOnMountService.this.stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loaded here because onStartCommand reads these preferences without a null check.
        this.preferences = ScanSettings.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are set only by a "scanning" command that passed the checks, so destroying
        // the service before any scan cancels nothing.
        if (this.scanner != null && this.mountCallback != null) {
            this.scanner.scanner.cancel(this.mountCallback);
            this.mountCallback = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int i2) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (action.equals("scanning")) {
            ScannerManager.initialize(BDScanOnMountService.this);
            this.scanner = ScannerManager.getInstance();

            // ScanReceiver writes this value on boot completed. A value of 0 means no boot time
            // was recorded, which turns the delay off.
            long lastBootTimestamp = this.preferences.prefs.getLong("LAST_BOOT_TIMESTAMP", 0);
            if (this.scanner.canScanOnMount()) {
                // skip the scan shortly after boot unless scanning at boot is enabled
                if (!this.preferences.prefs.getBoolean("SCAN_AT_BOOT_STATUS", false)
                        && lastBootTimestamp > 0
                        && (System.currentTimeMillis() - lastBootTimestamp) <= 180000L) {
                    // For example, with a boot at time T, a mount at T+120000 ms stops here, while
                    // a mount at T+200000 ms goes on to scan.
                    stopSelf();
                    return START_NOT_STICKY;
                }
                this.scanStartTime = SystemClock.elapsedRealtime();
                this.mountCallback = new MountScanCallback();
                // Scan type 4 takes a null package list, unlike the one-package install scan.
                this.scanner.scanner.startScan(4, null, this.mountCallback);
            } else {
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    public synchronized void reportScanProgress(int progressType, String packageName, int progress) {
        Intent intent = new Intent("com.lantavia.scanner.ON_MOUNT_SCAN_PROGRESS");
        intent.setPackage(getPackageName());
        intent.putExtra("PROGRESS_TYPE", progressType);
        intent.putExtra("PACKAGE_ANALYZED", packageName);
        intent.putExtra("PROGRESS", progress);
        sendBroadcast(intent);
    }

    // results are broadcast in chunks of at most 300 entries; the last chunk carries the duration
    public synchronized void reportScanResult(ArrayList<ScanResult2> resultList) {
        ArrayList<ScanResult2> sendResultList = new ArrayList();
        // The duration is taken once, before chunking, so the time spent broadcasting is not
        // counted.
        long time = SystemClock.elapsedRealtime() - this.scanStartTime;
        int i = 0;
        while (i < resultList.size()) {
            sendResultList.clear();
            // For example, 650 results go out as 300, 300 and 50, and only the third broadcast
            // carries DURATION. An empty list sends no broadcast at all.
            for (int i4 = 0; i4 < 300 && i < resultList.size(); i4++, i++) {
                sendResultList.add(resultList.get(i));
            }
            Intent intent = new Intent("com.lantavia.scanner.ON_MOUNT_SCAN_RESULT");
            intent.setPackage(getPackageName());
            intent.putExtra("RESULT_LIST", sendResultList);
            if (i >= resultList.size()) {
                // Here DURATION is a long, while the install service sends it as a string.
                intent.putExtra("DURATION", time);
            }
            sendBroadcast(intent);
        }
    }

}
