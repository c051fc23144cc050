/*
 * Reads the id of an added item from JSON through Gson, and id defaults to null.
 */
package co.peldator.android.data.net.model.idtg

import com.google.gson.annotations.SerializedName

data class AddScanItemResponse(
    @field:SerializedName("id")
    val id: String? = null
)
