package co.peldator.android.billing.localdb

/**
 * A product offered by the store, cached in the AugmentedSkuDetails table.
 */
data class AugmentedSkuDetails(
    @JvmField val canPurchase: Boolean,
    @JvmField val sku: String,
    @JvmField val type: String?,
    @JvmField val price: String?,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val originalJson: String,
    @JvmField val subscriptionPeriod: String?,
    @JvmField val priceMicros: Long?,
    @JvmField val currencyCode: String?,
    @JvmField val introductoryPriceMicros: Long?
)
