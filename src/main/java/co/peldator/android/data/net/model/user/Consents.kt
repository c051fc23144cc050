/*
 * Gson model of four nullable consent flags with the same JSON keys as ChangeConsentRequest, so
 * each maps field by field.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class Consents(
    @SerializedName("marketing_emails")
    val marketingEmails: Boolean? = null,
    @SerializedName("marketing_name")
    val marketingName: Boolean? = null,
    @SerializedName("app_statistics")
    val appStatistics: Boolean? = null,
    @SerializedName("marketing_notifications")
    val marketingNotifications: Boolean? = null
)
