/*
 * Stores a purchase in the local billing database by inserting a CachedPurchase built from the
 * purchase's originalJson into the consumable table of the repository's cache database.
 */
package app.billing.repository

import co.peldator.android.billing.localdb.CachedPurchase
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

public class DisburseConsumableEntitlements(private val context: BillingRepository, private val purchase: Purchase) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // A null cache throws the same exception a lateinit property would, so the repository's
        // database must be set before this runs.
        val localDb = context.localCacheBillingClient
            ?: throw UninitializedPropertyAccessException("lateinit property localCacheBillingClient has not been initialized")
        localDb.consumableDao().insert(CachedPurchase(purchase.originalJson))
    }
}
