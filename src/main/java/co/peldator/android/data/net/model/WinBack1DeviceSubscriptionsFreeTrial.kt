/*
 * Gson fills annual and monthly from JSON keys; an absent key leaves null.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class WinBack1DeviceSubscriptionsFreeTrial(
    @SerializedName("annual") val annual: String? = null,
    @SerializedName("monthly") val monthly: String? = null
)
