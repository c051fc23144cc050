/*
 * Immutable SSID and security flag pair, also named WifiNetworkInfo.
 */
package app.wifi.security

data class WifiInf(val ssid: String, val secured: Boolean)

typealias WifiNetworkInfo = WifiInf
