package co.peldator.android.data.net.model

import yf.b_2

/**
 * Both plans default to null; either one may be absent alone.
 */
data class JsonMember1DeviceSubscriptions(
    @field:b_2("annual") val annual: String? = null,
    @field:b_2("monthly") val monthly: String? = null
)
