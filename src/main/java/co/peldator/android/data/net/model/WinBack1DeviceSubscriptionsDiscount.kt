package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of nullable annual and monthly string values; either stays null when missing.
 */
data class WinBack1DeviceSubscriptionsDiscount(
    @SerializedName("annual")
    val annual: String? = null,
    @SerializedName("monthly")
    val monthly: String? = null,
)
