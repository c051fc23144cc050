/*
 * Gson model of a license: expiry as a Long, unlike GetLicenseResp's Int, plus active flag, id and
 * nested Asset.
 */
package co.peldator.android.data.net.model.user

import com.google.gson.annotations.SerializedName

data class GetCurrentLicenseResp(
    @SerializedName("expires_at")
    val expiresAt: Long? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("license_id")
    val licenseId: String? = null,
    @SerializedName("asset")
    val asset: Asset? = null
)
