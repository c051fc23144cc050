package co.peldator.android.data.net.model.signup

import co.peldator.android.data.net.model.user.Consents
import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("device_id")
    val deviceUid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("consents")
    val consents: Consents? = null,
    @SerializedName("email")
    val email: String? = null
)
