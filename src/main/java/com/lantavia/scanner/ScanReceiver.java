/*
 * Routes four system broadcasts. A package install starts an install scan, a media mount starts a
 * mount scan, a connectivity change flushes pending uploads, and boot completion records the boot
 * time. Scan requests go through the JobIntentService mediators on Android O and later, and start
 * the services directly on earlier versions. Every path except boot requires ScannerManager to be
 * initialized already, and this receiver never initializes it.
 */
package com.lantavia.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.core.app.JobIntentService;

import app.scan2.ScannerManager;
import app.scan2.ScanSettings;
import app.scan2.StorageUtils;

public class ScanReceiver extends BroadcastReceiver {
    public static BroadcastReceiver sharedInstance = new ScanReceiver();

    @Override
    public void onReceive(Context c, Intent i) {
        String action;
        // A null context, intent or action means the broadcast is ignored.
        if (c != null && i != null && (action = i.getAction()) != null)
            switch (action) {
                // App installed
                case Intent.ACTION_PACKAGE_ADDED:
                    if (i.getData() != null && ScannerManager.isInitialized()
                            && ScannerManager.getInstance().canScanOnInstall()) {
                        // substring(8) strips the 8-character "package:" prefix of the data URI,
                        // so "package:com.example.app" becomes "com.example.app".
                        final String packageName = i.getData().toString().substring(8);
                        Intent intent = new Intent(c, BDScanOnInstallService.class);
                        intent.setAction("scanning");
                        intent.putExtra("packageName", packageName);
                        intent.putExtra("android.intent.extra.REPLACING", i.getBooleanExtra("android.intent.extra.REPLACING", false));

                        // Android O limits background service starts, so the request goes through
                        // the mediator under job id 113. The mount path uses 112.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            JobIntentService.enqueueWork(c, MediatorReceiverServiceOnInstall.class, 113, intent);
                        else
                            c.startService(intent);
                    }
                    break;
                // New media mounted
                case Intent.ACTION_MEDIA_MOUNTED:
                    if (ScannerManager.isInitialized() && ScannerManager.getInstance().canScanOnMount()) {
                        Intent intent = new Intent(c, BDScanOnMountService.class);
                        intent.setAction("scanning");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            JobIntentService.enqueueWork(c, MediatorReceiverServiceOnMount.class, 112, intent);
                        else
                            c.startService(intent);
                    }
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // Pending uploads are flushed only on an unmetered network with the battery
                    // over half.
                    if (ScannerManager.isInitialized()
                            && StorageUtils.isUnmeteredNetwork(c)
                            && StorageUtils.isBatteryOverHalf(c)) {
                        ScannerManager.getInstance().scanner.uploadPending();
                    }
                    break;
                //set boot flag for delaying scan on mounted
                case Intent.ACTION_BOOT_COMPLETED:
                    // The time is stored as wall-clock milliseconds to match the
                    // System.currentTimeMillis comparison in BDScanOnMountService.
                    ScanSettings.getInstance(c).prefs.edit()
                            .putLong("LAST_BOOT_TIMESTAMP", System.currentTimeMillis()).apply();
                    break;
            }
    }
}
