package co.peldator.android.data.net.model.idtg

import yf.b_2

/**
 * id defaults to null, so callers must handle its absence.
 */
data class AddScanItemResponse(
    @field:b_2("id")
    val id: String? = null
)
