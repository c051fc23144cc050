/*
 * Gson model for a license's asset: payment gateway, id and trial flag, all nullable.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class Asset(
    @SerializedName("payment_gateway")
    val paymentGateway: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_trial")
    val isTrial: Boolean? = null
)
