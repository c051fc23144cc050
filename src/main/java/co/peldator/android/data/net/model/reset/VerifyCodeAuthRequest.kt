package co.peldator.android.data.net.model.reset

import com.google.gson.annotations.SerializedName

data class VerifyCodeAuthRequest(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null
)
