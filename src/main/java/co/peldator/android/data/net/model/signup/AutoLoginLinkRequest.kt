package co.peldator.android.data.net.model.signup

import com.google.gson.annotations.SerializedName

data class AutoLoginLinkRequest(
    @SerializedName("target")
    val target: String? = null
)
