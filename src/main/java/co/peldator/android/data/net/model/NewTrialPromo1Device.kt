package co.peldator.android.data.net.model

import yf.b_2

/**
 * annual and monthly are Strings, not numbers; either may be null, so handle each separately.
 */
data class NewTrialPromo1Device(
    @b_2("annual")
    val annual: String? = null,
    @b_2("monthly")
    val monthly: String? = null,
)
