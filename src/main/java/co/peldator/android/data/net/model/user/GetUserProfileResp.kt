package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Every field is nullable with a null default; createdAt is a Long, while the vpn models keep
 * timestamps as String.
 */
data class GetUserProfileResp(

    @field:b_2("personalization")
    val personalization: Personalization? = null,

    @field:b_2("name")
    val name: String? = null,

    @field:b_2("consents")
    val consents: Consents? = null,

    @field:b_2("email")
    val email: String? = null,

    @field:b_2("cbt")
    val cbt: Int? = null,

    @field:b_2("created_at")
    val createdAt: Long? = null
)
