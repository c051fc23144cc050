/*
 * Same shape as NewTrialPromo1Device: nullable annual and monthly strings read by Gson.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class NewTrialPromo3Device(
    @SerializedName("annual")
    val annual: String? = null,
    @SerializedName("monthly")
    val monthly: String? = null,
)
