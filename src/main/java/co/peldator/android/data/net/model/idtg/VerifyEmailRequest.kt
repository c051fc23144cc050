package co.peldator.android.data.net.model.idtg

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest(
    @SerializedName("code")
    val code: String? = null
)
