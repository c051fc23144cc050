package app.scan2;

import android.content.Context;
import android.os.Handler;
import android.os.Messenger;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A scanner's link to its scan service: the service class to bind, the messenger that the service
 * replies to (handled by the scanner's ScanHandler), and the open connections by callback and by
 * request id.
 */
public class ScannerConnector<S> {
    public final Context context;
    public final Class<S> serviceClass;
    public final Messenger replyTo;
    public final ConcurrentHashMap<ScanCallback, ScanServiceConnection> connectionsByCallback = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, ScanServiceConnection> connectionsByRequest = new ConcurrentHashMap<>();

    public ScannerConnector(Context context, Handler handler, Class<S> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
        this.replyTo = new Messenger(handler);
    }

    /** The callback of a running request, or null once it has finished. */
    public ScanCallback get(int requestId) {
        ScanServiceConnection connection = connectionsByRequest.get(requestId);
        return connection == null ? null : connection.callback;
    }

    /** Forgets a request and unbinds its connection. */
    public void remove(int requestId) {
        ScanServiceConnection connection = connectionsByRequest.get(requestId);
        if (connection != null) {
            unregister(connection);
            context.unbindService(connection);
        }
    }

    public void unregister(ScanServiceConnection connection) {
        connectionsByRequest.remove(connection.request.requestId);
        if (connection.callback != null) {
            connectionsByCallback.remove(connection.callback);
        }
    }
}
