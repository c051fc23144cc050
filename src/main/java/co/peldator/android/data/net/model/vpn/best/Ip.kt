package co.peldator.android.data.net.model.vpn.best

import yf.b_2

/**
 * Mirrors IpsItem field for field, but location is this package's Location, so the two aren't
 * interchangeable.
 */
data class Ip(
    @field:b_2("address")
    val address: String? = null,
    @field:b_2("geo_address")
    val geoAddress: String? = null,
    @field:b_2("updated_at")
    val updatedAt: String? = null,
    @field:b_2("created_at")
    val createdAt: String? = null,
    @field:b_2("weight")
    val weight: Double? = null,
    @field:b_2("location")
    val location: Location? = null,
    @field:b_2("id")
    val id: Int? = null,
    @field:b_2("version")
    val version: Int? = null
)
