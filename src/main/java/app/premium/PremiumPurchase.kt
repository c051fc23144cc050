package app.premium

import co.peldator.android.billing.localdb.AugmentedSkuDetails
import premium.PremiumStatus

// The billing code's names for LocalBillingDb's rows: the entitlement row and a cached product.
typealias PremiumPurchase = PremiumStatus
typealias SkuDetailsInfo = AugmentedSkuDetails
