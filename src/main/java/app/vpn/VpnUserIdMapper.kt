/*
 * Maps Wi-Fi info to its SSID, or to an empty string when the info or SSID is null.
 */
package app.vpn

import androidx.arch.core.util.Function
import app.wifi.security.WifiNetworkInfo

class VpnUserIdMapper : Function<WifiNetworkInfo?, String> {
    override fun apply(wifiInfo: WifiNetworkInfo?): String {
        return wifiInfo?.ssid.orEmpty()
    }
}
