package co.peldator.android.data.net.model.user

import yf.b_2

/**
 * Here expiresAt is a Long, while GetLicenseResp uses Int.
 */
data class GetCurrentLicenseResp(
    @b_2("expires_at")
    val expiresAt: Long? = null,
    @b_2("is_active")
    val isActive: Boolean? = null,
    @b_2("license_id")
    val licenseId: String? = null,
    @b_2("asset")
    val asset: Asset? = null
)
