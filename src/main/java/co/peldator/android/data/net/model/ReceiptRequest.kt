package co.peldator.android.data.net.model

import yf.b_2

/**
 * gatewayId is required while extra defaults to null; positional calls must give both, otherwise
 * name gatewayId.
 */
data class ReceiptRequest(
    @b_2("extra")
    val extra: String? = null,
    @b_2("gateway_id")
    val gatewayId: Int,
)
