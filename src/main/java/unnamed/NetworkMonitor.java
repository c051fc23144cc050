/*
 * Watches network changes through ConnectivityManager callbacks and republishes each Network from
 * onAvailable and onLost on a PublishSubject, so a gain and a loss look the same downstream. It
 * also holds the Context, a ConnectivityReceiver and a disposable for a connectivity subscription.
 * release() disposes that subscription and unregisters both the callback and the receiver,
 * swallowing exceptions so that one that was never registered does not make it throw.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.core.content.ContextCompat;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.PublishSubject;
import receiver.ConnectivityReceiver;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    public final ConnectivityManager connectivityManager;
    public final Context context;
    public final ConnectivityReceiver receiver;
    public final PublishSubject<Network> networkSubject;
    public Disposable connectivityDisposable;

    public NetworkMonitor(Context context) {
        this.context = context;
        // Starts as an already-disposed placeholder so release() can dispose it before any
        // subscription is assigned.
        this.connectivityDisposable = Disposables.disposed();
        this.receiver = new ConnectivityReceiver();
        this.networkSubject = PublishSubject.create();
        Object systemService = ContextCompat.getSystemService(context, ConnectivityManager.class);
        // The constructor fails with NullPointerException when the ConnectivityManager service
        // cannot be obtained.
        if (systemService == null) {
            throw new NullPointerException();
        }
        this.connectivityManager = (ConnectivityManager) systemService;
    }

    public final void release() {
        this.connectivityDisposable.dispose();
        Disposable disposed = Disposables.disposed();
        // Resetting to a disposed placeholder means a second release() disposes nothing new.
        this.connectivityDisposable = disposed;
        try {
            this.connectivityManager.unregisterNetworkCallback(this);
        } catch (Exception e) {
            // ignored
        }

        try {
            this.context.unregisterReceiver(this.receiver);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void onAvailable(Network network) {
        // PublishSubject delivers only to current subscribers, so networks reported before anyone
        // subscribes are lost.
        this.networkSubject.onNext(network);
    }

    @Override
    public final void onLost(Network network) {
        this.networkSubject.onNext(network);
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
