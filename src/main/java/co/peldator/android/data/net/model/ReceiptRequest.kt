/*
 * Receipt request body in which gatewayId is required, while extra is optional and defaults to
 * null.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class ReceiptRequest(
    @SerializedName("extra")
    val extra: String? = null,
    @SerializedName("gateway_id")
    val gatewayId: Int,
)
