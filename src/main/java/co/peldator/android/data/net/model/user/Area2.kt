package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Same shape as Area1, so options hold values of any type.
 */
data class Area2(
    @b_2("options")
    val options: List<Any>? = null,
    @b_2("skipped")
    val skipped: Boolean? = null
)
