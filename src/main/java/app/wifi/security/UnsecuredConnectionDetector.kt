/*
 * Follows network changes through a ConnectivityManager callback registered at construction, and
 * keeps the current wifi's SSID and whether it looks secured. Each availability or loss event is
 * sorted by transport. Wifi and cellular events, and losses of networks with neither transport,
 * lead to a fresh lookup through findCurrentWifi, which matches the connected SSID against the
 * latest scan results. The outcome updates connected and currentWifi and then goes to each
 * registered WifiStateListener through onConnected or onDisconnected.
 */
package app.wifi.security

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import app.core.Logger2

class UnsecuredConnectionDetector(val app: Context) {
    /**
     * Null after a disconnect, or when the connected SSID has no matching scan result.
     */
    var currentWifi: WifiInf? = null
    /**
     * Set true by every onWifiConnected call, even when it receives a null wifi.
     */
    var connected = false
    val listeners = ArrayList<WifiStateListener>()

    init {
        // If the service is not a ConnectivityManager, no callback is registered and no network
        // event is ever handled.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // The request comes from an empty builder, so it is not narrowed to one transport.
        cm?.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChange(network, true, cm)
            }

            override fun onLost(network: Network) {
                handleNetworkChange(network, false, cm)
            }
        })
    }

    private fun handleNetworkChange(network: Network, connectionAvailable: Boolean, cm: ConnectivityManager) {
        // Capabilities can be null for a lost network; then wifi is rechecked and dropped if gone.
        val isWifi = cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        val isCellular = cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        val connDesc = if (connectionAvailable) "connected" else "disconnected"
        when {
            isWifi -> Logger2.withTag("UnsecuredConnectionDetector").debug("Network $connDesc wifi", true)
            isCellular -> Logger2.withTag("UnsecuredConnectionDetector").debug("Network $connDesc cellular", true)
        }
        when {
            // An available wifi still calls onWifiConnected when the lookup finds nothing, so
            // listeners can get onConnected(null).
            isWifi -> if (connectionAvailable) onWifiConnected(findCurrentWifi()) else onWifiDisconnected()
            // A cellular change re-derives the wifi state; for example, if cellular comes up while
            // wifi is still joined and listed in the scan, listeners get onConnected with that
            // wifi.
            isCellular -> {
                val wifi = findCurrentWifi()
                if (wifi == null) onWifiDisconnected()
                else onWifiConnected(wifi)
            }
            else -> if (!connectionAvailable && findCurrentWifi() == null) onWifiDisconnected()
        }
    }

    /**
     * Returns null when WifiManager is unavailable or no scan entry matches; the first match wins.
     * For example, a reported SSID "Home" in quotes becomes Home, and a scan entry Home with
     * "[WPA2-PSK-CCMP][ESS]" gives WifiInf("Home", true).
     */
    fun findCurrentWifi(): WifiInf? {
        Logger2.withTag("UnsecuredConnectionDetector").debug("checking current wifiInfo", true)
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        var current: WifiInf? = null
        wifiManager?.let {
            val scanResults = wifiManager.scanResults
            // strip the surrounding quotes from the reported SSID
            val ssid = wifiManager.connectionInfo.ssid.removePrefix("\"").removeSuffix("\"")
            Logger2.withTag("UnsecuredConnectionDetector").debug(ssid, true)
            for (wifi in scanResults) {
                // An exact, case-sensitive comparison.
                if (ssid == wifi.SSID) {
                    val capabilities = wifi.capabilities
                    Logger2.withTag("UnsecuredConnectionDetector").debug("${wifi.SSID} capabilities : $capabilities", true)
                    // any WPA2, WPA, WEP, RSN or SAE capability counts as secured
                    val isSecured = capabilities.contains("WPA2") || capabilities.contains("WPA") || capabilities.contains("WEP") ||
                        capabilities.contains("RSN") || capabilities.contains("SAE")
                    current = WifiInf(ssid, isSecured)
                    break
                }
            }
        }
        return current
    }

    /**
     * Public so that callers outside the callback can push a state; the fields change before any
     * listener runs, and listeners are called in list order.
     */
    fun onWifiConnected(wifi: WifiInf?) {
        Logger2.withTag("UnsecuredConnectionDetector").debug("wifi Connected", true)
        connected = true
        currentWifi = wifi
        wifi?.let { Logger2.withTag("UnsecuredConnectionDetector").debug("Current WifiNetworkSSID: ${wifi.ssid}, isSecured = ${wifi.secured}", true) }
        listeners.forEach {
            it.onConnected(wifi)
        }
    }

    /**
     * Clears both fields before notifying, so listeners that read the detector see it
     * disconnected.
     */
    private fun onWifiDisconnected() {
        Logger2.withTag("UnsecuredConnectionDetector").debug("wifi Disconnected", true)
        connected = false
        currentWifi = null
        listeners.forEach { it.onDisconnected() }
    }
}
