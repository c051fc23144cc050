package co.peldator.android.data.net.model.vpn.best

import yf.b_2

/**
 * Every field defaults to null, so keys missing from the payload stay null.
 */
data class Technology(
    @b_2("identifier") val identifier: String? = null,
    @b_2("hostname") val hostname: String? = null,
    @b_2("ip") val ip: Ip? = null
)
