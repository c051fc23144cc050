/*
 * Request body for a Google token login, serialized by Gson with snake_case keys.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null, so callers must supply each.
 */
data class LoginWithGoogleRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("affid")
    val affid: String,
)
