/*
 * Holds one breach record parsed from JSON with Gson, where each annotation binds a snake_case
 * JSON key to a camelCase property. Every property is nullable and defaults to null, so a key that
 * is missing from the payload or holds JSON null comes through as null rather than failing the
 * parse. Callers must null-check every field before using it. The date-like values are kept as raw
 * Long numbers, with no conversion here.
 */
package co.peldator.android.data.net.model.idtg

import com.google.gson.annotations.SerializedName

data class BreachInfoResponse(
    @field:SerializedName(value = "site_icon") val siteIcon: String? = null,
    @field:SerializedName(value = "severity") val severity: Int? = null,
    @field:SerializedName(value = "dls_publish_date") val dlsPublishDate: Long? = null,
    @field:SerializedName(value = "credit_card_number") val creditCardNumber: String? = null,
    @field:SerializedName(value = "email_username") val emailUsername: String? = null,
    @field:SerializedName(value = "description") val description: String? = null,
    @field:SerializedName(value = "created_at") val createdAt: Long? = null,
    @field:SerializedName(value = "type") val type: String? = null,
    @field:SerializedName(value = "title") val title: String? = null,
    @field:SerializedName(value = "password") val password: String? = null,
    @field:SerializedName(value = "site") val site: String? = null,
    @field:SerializedName(value = "credit_card_last_four") val creditCardLastFour: String? = null,
    @field:SerializedName(value = "breached_at") val breachedAt: Long? = null,
    @field:SerializedName(value = "site_change_password_url") val siteChangePasswordUrl: String? = null,
    @field:SerializedName(value = "password_type") val passwordType: String? = null,
    @field:SerializedName(value = "is_archived") val isArchived: Boolean? = null,
    @field:SerializedName(value = "phone_number") val phoneNumber: String? = null,
    @field:SerializedName(value = "social_security_number") val socialSecurityNumber: String? = null,
    @field:SerializedName(value = "id") val id: String? = null,
    @field:SerializedName(value = "email") val email: String? = null,
    @field:SerializedName(value = "status") val status: String? = null,
    @field:SerializedName(value = "status_updated_at") val statusUpdatedAt: Long? = null,
)
