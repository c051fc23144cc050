/*
 * Describes a VPN city and its server IPs, with a flag image URL built from the country code.
 */
package vpn.model

import app.player.ImageContent
import co.peldator.android.R
import java.util.Locale

data class VpnCity(
    val id: Int,
    val code: String,
    val countryCode: String, // ussed for flag
    val name: String,
    val ips: List<VpnIP>
) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var connected: Boolean = false

    fun flagImage(): ImageContent {
        // Lowercases with the root locale and maps uk to gb, e.g. UK gives gb.png.
        val cc = countryCode.lowercase(Locale.ROOT)
        return ImageContent(
            "https://flagpedia.net/data/flags/small/${if (cc == "uk") "gb" else cc}.png",
            R.drawable.ic_chat_connecting
        )
    }

    fun maxWeight(): Double {
        // maxOf throws NoSuchElementException if ips is empty.
        return ips.maxOf { it.weight }
    }
}
