package co.peldator.android.data.net.model.vpn

import yf.b_2

/**
 * ips may be null as well as empty; check both before iterating.
 */
data class TechnologiesItem(
    @field:b_2("identifier")
    val identifier: String? = null,
    @field:b_2("hostname")
    val hostname: String? = null,
    @field:b_2("ips")
    val ips: List<IpsItem>? = null
)
