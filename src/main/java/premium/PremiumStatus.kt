package premium

/**
 * The entitlement row (premium_status table); one row, replaced on each insert.
 */
class PremiumStatus(
    @JvmField val entitled: Boolean,
    @JvmField val sku: String?,
    @JvmField val purchaseToken: String?
) : BaseEntity() {
    @JvmField
    var id: Int = 0
}
