/*
 * Four network connection states; the two connecting states differ only in whether a network was
 * available, and triedToConnect treats both as an attempt.
 */
package co.peldator.android.vpn

/**
 * Defined Enum class with network states
 */
enum class NetworkState {

    ENABLED,
    DISABLED,
    CONNECTING,
    CONNECTING_NO_NETWORK;

    val isEnabled: Boolean
        get() = this == ENABLED

    val isConnecting: Boolean
        get() = this == CONNECTING

    val isConnectingNoNetwork: Boolean
        get() = this == CONNECTING_NO_NETWORK

    fun triedToConnect(): Boolean = isConnecting || isConnectingNoNetwork

    val isDisabled: Boolean
        get() = this == DISABLED

}
