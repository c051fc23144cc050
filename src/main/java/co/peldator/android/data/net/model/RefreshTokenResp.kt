/*
 * Gson model of a token refresh response with new access and refresh tokens, type and expiry,
 * lacking LogInResp's email and creation flags.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResp(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
)
