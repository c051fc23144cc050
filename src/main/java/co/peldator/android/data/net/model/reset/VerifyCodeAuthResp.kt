package co.peldator.android.data.net.model.reset

import com.google.gson.annotations.SerializedName

/**
 * accessToken authorises only the password reset that follows.
 */
data class VerifyCodeAuthResp(
    @SerializedName("access_token")
    val accessToken: String? = null
)
