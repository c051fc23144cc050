/*
 * Forwards an IKEv2 connection's current status to VpnManagerImpl.dispatchStatus.
 */
package app.vpn

import ikev2.network.sdk.entities.IKEv2Connection

inline suspend fun VpnManagerImpl.dispatchConnectionStatus(connection: IKEv2Connection) {
    dispatchStatus(connection.connectionStatus)
}
