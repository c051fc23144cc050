package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Carries the same four flags as ChangeConsentRequest, in different order.
 */
data class Consents(
    @b_2("marketing_emails")
    val marketingEmails: Boolean? = null,
    @b_2("marketing_name")
    val marketingName: Boolean? = null,
    @b_2("app_statistics")
    val appStatistics: Boolean? = null,
    @b_2("marketing_notifications")
    val marketingNotifications: Boolean? = null
)
