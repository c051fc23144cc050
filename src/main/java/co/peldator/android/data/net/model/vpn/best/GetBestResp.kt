/*
 * Response model that Gson fills from JSON with an identifier, name, type, timestamps, id and a
 * nested technology object.
 */
package co.peldator.android.data.net.model.vpn.best

import com.google.gson.annotations.SerializedName

data class GetBestResp(
    @field:SerializedName("identifier")
    val identifier: String? = null,
    @field:SerializedName("updated_at")
    val updatedAt: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("created_at")
    val createdAt: String? = null,
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("technology")
    val technology: Technology? = null,
    @field:SerializedName("type")
    val type: String? = null
)
