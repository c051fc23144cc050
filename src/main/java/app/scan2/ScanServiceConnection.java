/*
 * Sends one scan request to the scan service: on connect it wraps the binder in a Messenger and
 * sends the request as message 1, with the registry's reply messenger. It then records itself in
 * the registry by callback and by request id. On disconnect it drops the messenger and asks the
 * registry to unregister it.
 */
package app.scan2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.concurrent.ConcurrentHashMap;

import app.scan.ScanReporter;
import scan.ScanRequest;

public class ScanServiceConnection<P extends ScanRequest> implements ServiceConnection {
    public ScannerConnector registry;
    public P request;
    public ScanCallback callback;
    public Messenger messenger;

    public ScanServiceConnection(ScannerConnector registry, P request, ScanCallback callback) {
        this.registry = registry;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName classname, IBinder service) {
        messenger = new Messenger(service);
        Message requestMessage = Message.obtain(null, 1, 0, 0);
        requestMessage.replyTo = (Messenger) registry.replyTo;
        requestMessage.setData(request.toBundle());
        try {
            // A failed send is swallowed, and the registration below still happens, so the request
            // stays tracked even if the service never got it.
            messenger.send(requestMessage);
        } catch (RemoteException e) {
            // ignored
        }
        ScanCallback callback = this.callback;
        // Only a non-null callback is added, because ConcurrentHashMap rejects null keys.
        if (callback != null) {
            ((ConcurrentHashMap) registry.connectionsByCallback).put(callback, this);
        }
        ((ConcurrentHashMap) registry.connectionsByRequest).put(request.requestId, this);
    }

    @Override
    public void onServiceDisconnected(ComponentName classname) {
        messenger = null;
        ScanReporter reporter = ScannerManager.getInstance().callback;
        String.format("Service disconnected for %d", request.requestId);

        // Handle unexpected disconnect for ScanService
        registry.unregister(this);
    }
}
