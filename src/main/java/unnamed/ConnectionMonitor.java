package unnamed;

import android.net.VpnService;

/**
 * Held by VpnBuilderHelper for the service whose tunnel it builds.
 */
public final class ConnectionMonitor {
    public final VpnService service;

    public ConnectionMonitor(VpnService service) {
        this.service = service;
    }
}
