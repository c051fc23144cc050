package co.peldator.android.data.net.model.idtg

import yf.b_2

/**
 * Every property is nullable with a null default, so an instance can be built from no arguments or
 * any subset of values. Readers must null-check each field, including isArchived, severity and the
 * Long time fields, since absence cannot be told apart from an explicit null.
 */
data class BreachInfoResponse(
    @field:b_2(value = "site_icon") val siteIcon: String? = null,
    @field:b_2(value = "severity") val severity: Int? = null,
    @field:b_2(value = "dls_publish_date") val dlsPublishDate: Long? = null,
    @field:b_2(value = "credit_card_number") val creditCardNumber: String? = null,
    @field:b_2(value = "email_username") val emailUsername: String? = null,
    @field:b_2(value = "description") val description: String? = null,
    @field:b_2(value = "created_at") val createdAt: Long? = null,
    @field:b_2(value = "type") val type: String? = null,
    @field:b_2(value = "title") val title: String? = null,
    @field:b_2(value = "password") val password: String? = null,
    @field:b_2(value = "site") val site: String? = null,
    @field:b_2(value = "credit_card_last_four") val creditCardLastFour: String? = null,
    @field:b_2(value = "breached_at") val breachedAt: Long? = null,
    @field:b_2(value = "site_change_password_url") val siteChangePasswordUrl: String? = null,
    @field:b_2(value = "password_type") val passwordType: String? = null,
    @field:b_2(value = "is_archived") val isArchived: Boolean? = null,
    @field:b_2(value = "phone_number") val phoneNumber: String? = null,
    @field:b_2(value = "social_security_number") val socialSecurityNumber: String? = null,
    @field:b_2(value = "id") val id: String? = null,
    @field:b_2(value = "email") val email: String? = null,
    @field:b_2(value = "status") val status: String? = null,
    @field:b_2(value = "status_updated_at") val statusUpdatedAt: Long? = null,
)
