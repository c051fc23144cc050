package base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the install and mount scan services. A bound client (the JobIntentService mediators)
 * gets a ServiceBinder holding this service and hands it the work intent through handleIntent,
 * which runs the same path as a started service.
 */
public abstract class ScanService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }

    public void handleIntent(Intent intent) {
        onStartCommand(intent, 0, 0);
    }
}
