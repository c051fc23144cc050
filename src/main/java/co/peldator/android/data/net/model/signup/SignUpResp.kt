package co.peldator.android.data.net.model.signup

import com.google.gson.annotations.SerializedName

data class SignUpResp(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null
)
