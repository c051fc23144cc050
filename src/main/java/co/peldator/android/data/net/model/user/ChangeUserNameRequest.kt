package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Name defaults to null, so an empty request is constructible.
 */
data class ChangeUserNameRequest(
    @b_2("name")
    val name: String? = null
)
