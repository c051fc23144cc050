package co.peldator.android.data.net.model.vpn

import yf.b_2

/**
 * Same shape as the best package's Location, but a distinct type.
 */
data class Location(
    @field:b_2("latitude")
    val latitude: Double? = null,
    @field:b_2("longitude")
    val longitude: Double? = null
)
