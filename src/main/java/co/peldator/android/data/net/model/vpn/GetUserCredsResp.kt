package co.peldator.android.data.net.model.vpn

import yf.b_2

/**
 * Either field may be null, so check both before using them as a pair.
 */
data class GetUserCredsResp(

    @field:b_2("password")
    val password: String? = null,

    @field:b_2("username")
    val username: String? = null
)
