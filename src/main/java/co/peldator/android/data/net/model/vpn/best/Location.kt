/*
 * Coordinate pair for Ip, kept apart from the same-shaped Location one package up.
 */
package co.peldator.android.data.net.model.vpn.best

import com.google.gson.annotations.SerializedName

data class Location(
    @field:SerializedName("latitude")
    val latitude: Double? = null,
    @field:SerializedName("longitude")
    val longitude: Double? = null
)
