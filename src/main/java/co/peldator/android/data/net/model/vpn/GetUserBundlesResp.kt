package co.peldator.android.data.net.model.vpn

import yf.b_2

/**
 * Same keys as BundlesItem, but technologies is List<Any> here, so its entries are untyped; nested
 * bundles are typed BundlesItem.
 */
data class GetUserBundlesResp(

    @field:b_2("technologies")
    val technologies: List<Any>? = null,

    @field:b_2("identifier")
    val identifier: String? = null,

    @field:b_2("updated_at")
    val updatedAt: String? = null,

    @field:b_2("bundles")
    val bundles: List<BundlesItem>? = null,

    @field:b_2("name")
    val name: String? = null,

    @field:b_2("created_at")
    val createdAt: String? = null,

    @field:b_2("id")
    val id: Int? = null,

    @field:b_2("categories")
    val categories: List<Any>? = null,

    @field:b_2("type")
    val type: String? = null
)
