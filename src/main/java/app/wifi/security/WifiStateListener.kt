/*
 * Receives wifi connect and disconnect events; onConnected may receive null.
 */
package app.wifi.security

interface WifiStateListener {
    fun onDisconnected()
    fun onConnected(wifi: WifiInf?)
}
