/*
 * On Android O and later, ScanReceiver enqueues install-scan work here. The worker binds to the
 * BDScanOnInstallService named by the received intent, gets the service through the binder's weak
 * reference, and passes that same intent to handleIntent. It then unbinds.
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

public class MediatorReceiverServiceOnInstall extends JobIntentService {

    @Override
    public void onHandleWork(final Intent intent) {
        final Context context = getApplicationContext();
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // If the weak reference is missing or cleared, the intent is dropped, but the
                // connection is still unbound.
                WeakReference serviceRef = ((ServiceBinder) service).serviceRef;
                ScanService svc = (BDScanOnInstallService) (serviceRef != null ? serviceRef.get() : null);
                if (svc != null)
                    svc.handleIntent(intent);
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {}
        }, 1);
    }
}
