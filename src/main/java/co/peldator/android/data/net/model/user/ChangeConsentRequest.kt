package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Each consent flag may be null, independently of the other three.
 */
data class ChangeConsentRequest(
    @b_2("marketing_emails")
    val marketingEmails: Boolean? = null,
    @b_2("marketing_name")
    val marketingName: Boolean? = null,
    @b_2("marketing_notifications")
    val marketingNotifications: Boolean? = null,
    @b_2("app_statistics")
    val appStatistics: Boolean? = null
)
