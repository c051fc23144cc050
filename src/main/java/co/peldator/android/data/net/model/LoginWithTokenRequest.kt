/*
 * Request body for logging in with a device ID and token.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * Both default to null, and Gson omits null fields unless serializeNulls is enabled.
 */
data class LoginWithTokenRequest(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("token")
    val token: String? = null,
)
