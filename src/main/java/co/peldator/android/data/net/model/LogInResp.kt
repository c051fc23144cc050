/*
 * Gson model of a login response: access and refresh tokens, their type and expires_in lifetime,
 * plus flags for a masked email and a created account.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON stays null.
 */
data class LogInResp(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("is_email_masked")
    val isEmailMasked: Boolean? = null,
    @SerializedName("created")
    val created: Boolean? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
)
