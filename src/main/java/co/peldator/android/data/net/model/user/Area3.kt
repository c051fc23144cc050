/*
 * Like Area1 and Area2, but options deserialize as a string list.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class Area3(
    @SerializedName("options")
    val options: List<String>? = null,
    @SerializedName("skipped")
    val skipped: Boolean? = null
)
