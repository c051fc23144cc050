package co.peldator.android.data.net.model

import yf.b_2

/**
 * All three fields are nullable and default to null; nothing is required.
 */
data class LogInRequest(
    @field:b_2("password") val password: String? = null,
    @field:b_2("device_id") val deviceId: String? = null,
    @field:b_2("email") val email: String? = null
)
