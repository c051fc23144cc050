package co.peldator.android.data.net.model.vpn.best

import yf.b_2

data class Location(
    @field:b_2("latitude")
    val latitude: Double? = null,
    @field:b_2("longitude")
    val longitude: Double? = null
)
