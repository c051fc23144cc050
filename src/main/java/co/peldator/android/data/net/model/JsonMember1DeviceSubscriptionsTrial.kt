package co.peldator.android.data.net.model

import yf.b_2

/**
 * Same fields as the non-trial type, but the types are not interchangeable.
 */
data class JsonMember1DeviceSubscriptionsTrial(
    @field:b_2("annual") val annual: String? = null,
    @field:b_2("monthly") val monthly: String? = null
)
