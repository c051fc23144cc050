/*
 * Tracks the device's active connection as one of three types and tells registered listeners when
 * it changes. On a connectivity broadcast the receiver re-reads the type with
 * refreshConnectionType and then calls notifyListeners. connectionType holds the latest reading
 * and appliedType the last value delivered, so repeated broadcasts with an unchanged type reach no
 * listener. The constructor runs the same two calls, in the same order.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens and updates clients on network connectivity changes.
 */
public class NetworkMonitor {
    public final Object lock = new Object();
    public final List<NetworkListener> listeners;

    public boolean started;
    public Context context;
    /**
     * Latest reading; volatile so notifyListeners reads the most recent write made by
     * refreshConnectionType.
     */
    public volatile ConnectionType connectionType;
    /**
     * Null until the first notifyListeners call, so that first call always differs from
     * connectionType and gets recorded.
     */
    public volatile ConnectionType appliedType;

    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,
                              Intent intent) {
            // Other actions delivered to this receiver are ignored.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                refreshConnectionType();
                notifyListeners();
            }
        }
    };

    public enum ConnectionType {
        WIFI, MOBILE_NETWORK, DISCONNECTED
    }

    public NetworkMonitor(Context context) {
        this.context = context;
        this.connectionType = ConnectionType.DISCONNECTED;
        this.listeners = new ArrayList<>();
        // The listener list is still empty here, so notifyListeners only stores the starting type
        // in appliedType; later listeners hear nothing until the type changes.
        this.refreshConnectionType();
        this.notifyListeners();
        this.started = false;
    }

    public final void notifyListeners() {
        synchronized(lock) {
            // Listeners are only told when the type differs from the last one delivered.
            if (appliedType == connectionType) {
                return;
            } else {
                appliedType = connectionType;
            }

            // Listeners are called while lock is held.
            for (NetworkListener l : listeners) {
                l.onConnectionChanged(connectionType);
            }
        }
    }

    public final void refreshConnectionType() {
        ConnectivityManager manager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        ConnectionType detectedType = ConnectionType.DISCONNECTED;

        // No active network, or one neither connected nor connecting, stays DISCONNECTED; every
        // connected type other than TYPE_MOBILE is reported as WIFI.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                detectedType = ConnectionType.MOBILE_NETWORK;
            } else {
                detectedType = ConnectionType.WIFI;
            }
        }

        connectionType = detectedType;
    }
}
