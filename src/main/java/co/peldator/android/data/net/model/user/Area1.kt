package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Options stay untyped as Any; every field defaults to null, allowing a no-argument construction.
 */
data class Area1(
    @b_2("options")
    val options: List<Any>? = null,
    @b_2("skipped")
    val skipped: Boolean? = null
)
