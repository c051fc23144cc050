package co.peldator.android.data.net.model

import yf.b_2

/**
 * Same shape as NewTrialPromo1Device but a distinct type, so values can't be passed across without
 * conversion.
 */
data class NewTrialPromo3Device(
    @b_2("annual")
    val annual: String? = null,
    @b_2("monthly")
    val monthly: String? = null,
)
