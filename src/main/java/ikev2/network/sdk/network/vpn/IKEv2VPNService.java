/*
 * Concrete VPN service that runs the base status handling and then publishes the current
 * connection on the manager's shared connection subject.
 */
package ikev2.network.sdk.network.vpn;

import ikev2.network.sdk.entities.IKEv2ConnectionStatus;

public final class IKEv2VPNService extends BaseIKEv2VPNService {
    @Override
    public final void onStatusChanged(IKEv2ConnectionStatus connectionStatus) {
        super.onStatusChanged(connectionStatus);
        BaseIKEv2VPNManager.Companion.getConnectionSubject().onNext(getConnection());
    }
}
