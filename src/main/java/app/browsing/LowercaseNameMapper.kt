/*
 * Maps a VpnCity to its name, lowercased with the device's default locale.
 */
package app.browsing

import java.util.Locale
import vpn.model.VpnCity

object LowercaseNameMapper : (VpnCity) -> String {
    override fun invoke(it: VpnCity): String = it.name.lowercase(Locale.getDefault())
}
