package co.peldator.android.data.net.model

import yf.b_2

/**
 * Every field is nullable with a default, so any may be absent; check accessToken before use.
 */
data class LogInResp(
    @b_2("access_token")
    val accessToken: String? = null,
    @b_2("refresh_token")
    val refreshToken: String? = null,
    @b_2("is_email_masked")
    val isEmailMasked: Boolean? = null,
    @b_2("created")
    val created: Boolean? = null,
    @b_2("token_type")
    val tokenType: String? = null,
    @b_2("expires_in")
    val expiresIn: Int? = null,
)
