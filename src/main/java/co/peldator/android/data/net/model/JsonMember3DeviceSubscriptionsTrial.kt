/*
 * Holds the nullable annual and monthly strings read from the JSON keys of the same names.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class JsonMember3DeviceSubscriptionsTrial(
    @field:SerializedName("annual") val annual: String? = null,
    @field:SerializedName("monthly") val monthly: String? = null
)
