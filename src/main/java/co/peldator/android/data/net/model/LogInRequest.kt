/*
 * Login request body with password, device ID and email, all nullable; by default Gson leaves null
 * fields out of the JSON it writes.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class LogInRequest(
    @field:SerializedName("password") val password: String? = null,
    @field:SerializedName("device_id") val deviceId: String? = null,
    @field:SerializedName("email") val email: String? = null
)
