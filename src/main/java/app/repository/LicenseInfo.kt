/*
 * Holds a licence status plus optional details. The checks compare nullable Booleans with explicit
 * true or false, so null never passes as either. canStartTrial is a var and can change after
 * construction, and it still takes part in the generated equals and hashCode.
 */
package app.repository

data class LicenseInfo(
    val status: LicenseStatus,
    val licenseId: String? = null,
    val expireAt: Long? = null,
    val isActive: Boolean? = null,
    val assetId: String? = null,
    val paymentGateway: String? = null,
    val isTrial: Boolean? = null,
    var canStartTrial: Boolean? = null
) {
    /**
     * Example: with status OK and isActive null this gives false, while isExpired gives true.
     */
    fun isInactive(): Boolean {
        return LicenseStatus.OK == status && false == isActive
    }

    /**
     * A null isTrial also fails, so a paid result needs isTrial to be explicitly false.
     */
    fun isPaid(): Boolean {
        return LicenseStatus.OK == status && true == isActive && false == isTrial
    }

    // Not active, or not known to be active, as LicenseVM shows a licence as expired.
    fun isExpired(): Boolean = isActive != true

    override fun toString(): String {
        return "License(status=$status, licenseId=$licenseId, expireAt=$expireAt, isActive=$isActive, " +
                "assetId=$assetId, paymentGateway=$paymentGateway, isTrial=$isTrial, canStartTrial=$canStartTrial)"
    }
}
