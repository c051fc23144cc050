package co.peldator.android.data.net.model.signup

import com.google.gson.annotations.SerializedName

data class AutoLoginLinkResp(
    @SerializedName("link")
    val link: String? = null
)
