package co.peldator.android.data.net.model.reset

import com.google.gson.annotations.SerializedName

data class ResetPassRequest(
    @SerializedName("password")
    val password: String? = null
)
