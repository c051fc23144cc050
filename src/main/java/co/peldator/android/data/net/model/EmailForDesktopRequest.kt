package co.peldator.android.data.net.model

import yf.b_2

/**
 * Only initialSubscribeSource has a default, "mobile"; the three other fields must always be
 * passed.
 */
data class EmailForDesktopRequest(
    @field:b_2("enable_marketing_emails") val enableMarketingEmails: Boolean,
    @field:b_2("enable_service_emails") val enableServiceEmails: Boolean,
    @field:b_2("email") val email: String,
    @field:b_2("initial_subscribe_source") val initialSubscribeSource: String = "mobile"
)
