package co.peldator.android.data.net.model.signup

import com.google.gson.annotations.SerializedName

/**
 * The error body of a refused request; message is a code such as "invalid_email".
 */
data class ApiError(
    @SerializedName("message")
    val message: String? = null
)
