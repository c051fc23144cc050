/*
 * Models one IP entry that Gson fills from JSON: an address, geo address, timestamps, weight,
 * location, id and version.
 */
package co.peldator.android.data.net.model.vpn

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
data class IpsItem(
    @field:SerializedName("address")
    val address: String? = null,
    @field:SerializedName("geo_address")
    val geoAddress: String? = null,
    @field:SerializedName("updated_at")
    val updatedAt: String? = null,
    @field:SerializedName("created_at")
    val createdAt: String? = null,
    @field:SerializedName("weight")
    val weight: Double? = null,
    @field:SerializedName("location")
    val location: Location? = null,
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("version")
    val version: Int? = null
)
