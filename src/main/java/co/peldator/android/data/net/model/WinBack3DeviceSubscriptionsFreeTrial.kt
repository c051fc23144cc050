/*
 * Gson maps the annual and monthly JSON keys here, each null when missing.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class WinBack3DeviceSubscriptionsFreeTrial(
    @SerializedName("annual") val annual: String? = null,
    @SerializedName("monthly") val monthly: String? = null
)
