/*
 * Gson parses the top bundle of the response, and its bundles list holds BundlesItem nodes that
 * may nest further.
 */
package co.peldator.android.data.net.model.vpn

import com.google.gson.annotations.SerializedName

/**
 * The fields match BundlesItem, except that technologies is List<Any> here, so its entries come
 * back as generic Gson values rather than TechnologiesItem objects, and the timestamps stay raw
 * strings.
 */
data class GetUserBundlesResp(

    @field:SerializedName("technologies")
    val technologies: List<Any>? = null,

    @field:SerializedName("identifier")
    val identifier: String? = null,

    @field:SerializedName("updated_at")
    val updatedAt: String? = null,

    @field:SerializedName("bundles")
    val bundles: List<BundlesItem>? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("categories")
    val categories: List<Any>? = null,

    @field:SerializedName("type")
    val type: String? = null
)
