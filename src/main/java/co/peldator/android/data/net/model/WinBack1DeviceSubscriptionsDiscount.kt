package co.peldator.android.data.net.model

import yf.b_2

/**
 * Both values are optional Strings; a missing annual or monthly shows up as null, not an empty
 * string.
 */
data class WinBack1DeviceSubscriptionsDiscount(
    @b_2("annual")
    val annual: String? = null,
    @b_2("monthly")
    val monthly: String? = null,
)
