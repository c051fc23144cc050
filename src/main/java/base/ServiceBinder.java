package base;

import android.os.Binder;

import java.lang.ref.WeakReference;

/** Local binder that gives a bound client its ScanService. */
public class ServiceBinder extends Binder {
    public final WeakReference<ScanService> serviceRef;

    public ServiceBinder(ScanService service) {
        this.serviceRef = new WeakReference<>(service);
    }
}
