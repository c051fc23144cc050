/*
 * Gson model holding annual and monthly string values; either stays null when its key is absent.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class NewTrialPromo1Device(
    @SerializedName("annual")
    val annual: String? = null,
    @SerializedName("monthly")
    val monthly: String? = null,
)
