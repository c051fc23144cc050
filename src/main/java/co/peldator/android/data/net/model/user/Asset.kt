package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Every field is nullable with a null default, so any may be absent.
 */
data class Asset(
    @b_2("payment_gateway")
    val paymentGateway: String? = null,
    @b_2("id")
    val id: String? = null,
    @b_2("is_trial")
    val isTrial: Boolean? = null
)
