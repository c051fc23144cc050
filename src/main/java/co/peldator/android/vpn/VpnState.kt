/*
 * Four VPN states, where isActive holds for every state except DISABLED, so it is always the
 * negation of isDisabled.
 */
package co.peldator.android.vpn

/**
 * Defined Enum class with vpn states
 */
enum class VpnState {

    ENABLED,
    CONNECTED,
    DISABLED,
    CONNECTING;

    val isActive: Boolean
        get() = isEnabled || isConnected || isConnecting

    val isEnabled: Boolean
        get() = this == ENABLED

    val isConnected: Boolean
        get() = this == CONNECTED

    val isDisabled: Boolean
        get() = this == DISABLED

    val isConnecting: Boolean
        get() = this == CONNECTING

}
