/*
 * Gson request body that applies one status string to a list of breach ids, with both fields
 * nullable.
 */
package co.peldator.android.data.net.model.idtg

import com.google.gson.annotations.SerializedName

data class ChangeBreachStatusRequest(
    @field:SerializedName(value = "breach_ids") val breachIds: List<String>? = null,
    @field:SerializedName(value = "status") val status: String? = null,
)
