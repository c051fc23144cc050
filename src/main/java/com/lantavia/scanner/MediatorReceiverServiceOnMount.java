/*
 * On Android O and later, ScanReceiver enqueues mount-scan work here. The worker binds with the
 * received intent, gets BDScanOnMountService through the binder's weak reference, and gives it a
 * new "scanning" intent through handleIntent. It then unbinds.
 */
package com.lantavia.scanner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

import java.lang.ref.WeakReference;

import base.ScanService;
import base.ServiceBinder;

public class MediatorReceiverServiceOnMount extends JobIntentService {

    @Override
    public void onHandleWork(final Intent intent) {
        final Context context = getApplicationContext();
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                WeakReference serviceRef = ((ServiceBinder) service).serviceRef;
                ScanService svc = (BDScanOnMountService) (serviceRef != null ? serviceRef.get() : null);
                // A new intent is built, so only the component and the "scanning" action reach the
                // service, not any extras on the received intent.
                Intent intentService = new Intent(context, BDScanOnMountService.class);
                intentService.setAction("scanning");
                if (svc != null)
                    svc.handleIntent(intentService);
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {}
        }, 1);
    }
}
