package app.breach.model

/**
 * A purchase whose receipt still has to reach the licence server (licenseSyncItem table: token,
 * sku).
 */
data class LicenseSyncItem(
    @JvmField val purchaseToken: String,
    @JvmField val subscriptionId: String
)
