package co.peldator.android.data.net.model.idtg

import yf.b_2

/**
 * Both fields default to null; nothing here rejects a null or empty breachIds.
 */
data class ChangeBreachStatusRequest(
    @field:b_2(value = "breach_ids") val breachIds: List<String>? = null,
    @field:b_2(value = "status") val status: String? = null,
)
