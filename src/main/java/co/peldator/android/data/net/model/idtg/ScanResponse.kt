package co.peldator.android.data.net.model.idtg

import com.google.gson.annotations.SerializedName

/**
 * One monitored item (an e-mail address) with its breach counters, as the scan-item calls return it.
 */
data class ScanResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("is_verified") val isVerified: Boolean? = null,
    @SerializedName("breach_count") val breachCount: Int? = null,
    @SerializedName("breach_fixed") val breachFixed: Int? = null,
    @SerializedName("breach_archived") val breachArchived: Int? = null,
    @SerializedName("new_breach_count") val newBreachCount: Int? = null,
    @SerializedName("scan_date") val scanDate: Long? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("updated_at") val updatedAt: Long? = null,
)
