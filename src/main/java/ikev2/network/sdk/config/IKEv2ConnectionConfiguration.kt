package ikev2.network.sdk.config

import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.entities.IKEv2Server

/**
 * What BaseIKEv2VPNManager.applyConfiguration stores for one connection: the server, the EAP
 * credentials, the server's IKE identity, the notification's texts and link, and a small icon for
 * each status.
 */
class IKEv2ConnectionConfiguration(
    val serverName: String,
    val schemeHost: String,
    val username: String,
    val password: String,
    val serverIP: String,
    val serverIdentity: String,
    val notificationTitle: String?,
    val source: String,
    val connectionIcons: List<Pair<IKEv2ConnectionStatus, Int>>
) {
    val server = IKEv2Server(serverName, serverIP)
}
