package co.peldator.android.data.net.model.reset

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("email")
    val email: String? = null
)
