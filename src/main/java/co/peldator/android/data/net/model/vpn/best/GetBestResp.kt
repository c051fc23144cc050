package co.peldator.android.data.net.model.vpn.best

import yf.b_2

/**
 * Timestamps stay raw Strings; nothing here parses them, so any format reaches callers unchanged.
 */
data class GetBestResp(
    @field:b_2("identifier")
    val identifier: String? = null,
    @field:b_2("updated_at")
    val updatedAt: String? = null,
    @field:b_2("name")
    val name: String? = null,
    @field:b_2("created_at")
    val createdAt: String? = null,
    @field:b_2("id")
    val id: Int? = null,
    @field:b_2("technology")
    val technology: Technology? = null,
    @field:b_2("type")
    val type: String? = null
)
