/*
 * Request body with an email address and two email-consent flags, sent under snake_case JSON keys;
 * the subscribe source is "mobile" when the caller omits it.
 */
package co.peldator.android.data.net.model

import com.google.gson.annotations.SerializedName

data class EmailForDesktopRequest(
    @field:SerializedName("enable_marketing_emails") val enableMarketingEmails: Boolean,
    @field:SerializedName("enable_service_emails") val enableServiceEmails: Boolean,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("initial_subscribe_source") val initialSubscribeSource: String = "mobile"
)
