/*
 * Groups an identifier and hostname with the IP entries Gson parses from the "ips" key.
 */
package co.peldator.android.data.net.model.vpn

import com.google.gson.annotations.SerializedName

data class TechnologiesItem(
    @field:SerializedName("identifier")
    val identifier: String? = null,
    @field:SerializedName("hostname")
    val hostname: String? = null,
    @field:SerializedName("ips")
    val ips: List<IpsItem>? = null
)
