package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Unlike Area1 and Area2, options here are typed as strings.
 */
data class Area3(
    @b_2("options")
    val options: List<String>? = null,
    @b_2("skipped")
    val skipped: Boolean? = null
)
