package ikev2.network.sdk.entities

/**
 * One snapshot of the tunnel: the feature that started it, its server and virtual IP, its status,
 * and whether the user asked to disconnect from the notification.
 */
data class IKEv2Connection(
    val source: String?,
    val server: IKEv2Server?,
    val virtualIP: String?,
    val connectionStatus: IKEv2ConnectionStatus,
    val disconnectRequested: Boolean
) {
    companion object {
        fun createWithConnectionStatus(status: IKEv2ConnectionStatus) = IKEv2Connection(null, null, null, status, false)
    }
}
