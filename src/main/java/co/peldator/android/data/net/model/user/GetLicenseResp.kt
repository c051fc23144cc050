package co.peldator.android.data.net.model.user

/**
 * Unlike the other models here, these properties carry no SerializedName annotation.
 */
data class GetLicenseResp(
    val expiresAt: Int? = null,
    val licenseId: String? = null,
    val assetId: String? = null
)
