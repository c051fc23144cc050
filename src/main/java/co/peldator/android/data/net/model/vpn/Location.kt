/*
 * Latitude and longitude pair that Gson reads from JSON as an IpsItem's location.
 */
package co.peldator.android.data.net.model.vpn

import com.google.gson.annotations.SerializedName

data class Location(
    @field:SerializedName("latitude")
    val latitude: Double? = null,
    @field:SerializedName("longitude")
    val longitude: Double? = null
)
