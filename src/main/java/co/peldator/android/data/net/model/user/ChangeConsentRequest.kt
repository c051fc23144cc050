/*
 * Gson model of four nullable consent flags under snake_case JSON keys, the same set Consents
 * holds, though declared in another order.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class ChangeConsentRequest(
    @SerializedName("marketing_emails")
    val marketingEmails: Boolean? = null,
    @SerializedName("marketing_name")
    val marketingName: Boolean? = null,
    @SerializedName("marketing_notifications")
    val marketingNotifications: Boolean? = null,
    @SerializedName("app_statistics")
    val appStatistics: Boolean? = null
)
