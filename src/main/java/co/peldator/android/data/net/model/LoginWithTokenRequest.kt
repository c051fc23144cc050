package co.peldator.android.data.net.model

import yf.b_2

/**
 * Both fields are nullable and defaulted, so an instance with neither set is allowed.
 */
data class LoginWithTokenRequest(
    @b_2("device_id")
    val deviceId: String? = null,
    @b_2("token")
    val token: String? = null,
)
