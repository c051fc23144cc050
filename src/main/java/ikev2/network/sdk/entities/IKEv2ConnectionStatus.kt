package ikev2.network.sdk.entities

enum class IKEv2ConnectionStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    NO_NETWORK,
    UNAUTHORIZED,
    VPN_PERMISSION_NOT_GRANTED
}
