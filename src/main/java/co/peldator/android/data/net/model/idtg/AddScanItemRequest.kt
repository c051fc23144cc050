package co.peldator.android.data.net.model.idtg

import yf.b_2

/**
 * All three fields default to null, so an empty instance is valid.
 */
data class AddScanItemRequest(
    @field:b_2("monitoring_enabled")
    val monitoringEnabled: Boolean? = null,
    @field:b_2("type")
    val type: String? = null,
    @field:b_2("value")
    val value: String? = null
)
