package co.peldator.android.data.net.model

import yf.b_2

/**
 * Same as LogInResp without isEmailMasked and created; every field may still be null.
 */
data class RefreshTokenResp(
    @b_2("access_token")
    val accessToken: String? = null,
    @b_2("refresh_token")
    val refreshToken: String? = null,
    @b_2("token_type")
    val tokenType: String? = null,
    @b_2("expires_in")
    val expiresIn: Int? = null,
)
