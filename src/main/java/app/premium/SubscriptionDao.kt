package app.premium

import co.peldator.android.billing.localdb.CachedPurchase

interface SubscriptionDao {
    fun insert(purchase: CachedPurchase)
}
