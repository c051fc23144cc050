package co.peldator.android.data.net.model

import yf.b_2

/**
 * No field has a default or allows null, so every caller must supply deviceId, token and affid.
 */
data class LoginWithGoogleRequest(
    @b_2("device_id")
    val deviceId: String,
    @b_2("token")
    val token: String,
    @b_2("affid")
    val affid: String,
)
