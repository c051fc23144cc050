package co.peldator.android.data.net.model

import yf.b_2

/**
 * state and redirectUrl are independent; either may be null without the other.
 */
data class GetAppleUrlResp(
    @field:b_2("state") val state: String? = null,
    @field:b_2("redirect_url") val redirectUrl: String? = null
)
