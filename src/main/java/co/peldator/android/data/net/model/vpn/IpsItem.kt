package co.peldator.android.data.net.model.vpn

import yf.b_2

/**
 * location here is this package's Location. Every property defaults to null, so callers must
 * null-check each.
 */
data class IpsItem(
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
