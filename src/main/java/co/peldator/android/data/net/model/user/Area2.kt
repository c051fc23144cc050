/*
 * Same shape as Area1: untyped options list and nullable skipped flag.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class Area2(
    @SerializedName("options")
    val options: List<Any>? = null,
    @SerializedName("skipped")
    val skipped: Boolean? = null
)
