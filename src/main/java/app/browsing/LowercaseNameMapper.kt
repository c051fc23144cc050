package app.browsing

import java.util.Locale
import vpn.model.VpnCity

object LowercaseNameMapper {
    /**
     * Uses the device locale, so Turkish lowercases "I" to dotless "ı".
     */
    fun toLowercaseName(it: VpnCity): String = it.name.lowercase(Locale.getDefault())
}
