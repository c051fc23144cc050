/*
 * Callback that NetworkMonitor invokes with the new connection type, once per change of type.
 */
package app.network;

public interface NetworkListener {
    void onConnectionChanged(NetworkMonitor.ConnectionType connectionType);
}
