/*
 * Gson model for a technology entry, holding optional identifier, hostname and IP fields.
 */
package co.peldator.android.data.net.model.vpn.best

import com.google.gson.annotations.SerializedName

data class Technology(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("hostname") val hostname: String? = null,
    @SerializedName("ip") val ip: Ip? = null
)
