/*
 * Inserts a PremiumPurchase into the purchase table of the repository's cache database; it throws
 * UninitializedPropertyAccessException when that cache has not been set yet.
 */
package app.billing.repository

import app.premium.PremiumPurchase
import kotlinx.coroutines.CoroutineScope

public class InsertPurchaseCoroutine(private val context: BillingRepository, private val purchase: PremiumPurchase) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val localDb = context.localCacheBillingClient
            ?: throw UninitializedPropertyAccessException("lateinit property localCacheBillingClient has not been initialized")
        localDb.purchaseDao().insertAll(purchase)
    }
}
