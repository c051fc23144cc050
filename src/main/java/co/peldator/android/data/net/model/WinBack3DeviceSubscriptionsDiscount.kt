/*
 * Holds optional annual and monthly strings, read by Gson from the matching JSON keys.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class WinBack3DeviceSubscriptionsDiscount(
    @SerializedName("annual") val annual: String? = null,
    @SerializedName("monthly") val monthly: String? = null
)
