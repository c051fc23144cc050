/*
 * Holds the annual and monthly strings from this JSON object; either stays null when its key is
 * missing.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class JsonMember3DeviceSubscriptions(
    @field:SerializedName("annual") val annual: String? = null,
    @field:SerializedName("monthly") val monthly: String? = null
)
