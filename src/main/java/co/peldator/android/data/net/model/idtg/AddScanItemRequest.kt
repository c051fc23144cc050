/*
 * Describes an item to add, with its type, value and monitoring flag, mapped by Gson to snake_case
 * JSON keys.
 */
package co.peldator.android.data.net.model.idtg

import com.google.gson.annotations.SerializedName

data class AddScanItemRequest(
    @field:SerializedName("monitoring_enabled")
    val monitoringEnabled: Boolean? = null,
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("value")
    val value: String? = null
)
