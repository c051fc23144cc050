/*
 * Gson model pairing an untyped options list with a skipped flag.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class Area1(
    @SerializedName("options")
    val options: List<Any>? = null,
    @SerializedName("skipped")
    val skipped: Boolean? = null
)
