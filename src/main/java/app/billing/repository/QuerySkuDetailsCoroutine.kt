/*
 * Replaces the cached SKU details with a new list. When the list is non-null and non-empty, it
 * deletes every receiptDao row, then inserts and logs one AugmentedSkuDetails per SkuDetails. A
 * null or empty list leaves the existing rows untouched. The repository's cache database must
 * already be set.
 */
package app.billing.repository

import app.core.Logger2
import co.peldator.android.billing.localdb.AugmentedSkuDetails
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope

public class QuerySkuDetailsCoroutine(private val skuDetailsList: List<SkuDetails>?, private val context: BillingRepository) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // null counts as empty, so both null and [] skip the deletion entirely.
        if (!(if (skuDetailsList != null) skuDetailsList else emptyList()).isEmpty()) {
            val localDb = context.localCacheBillingClient
                ?: throw UninitializedPropertyAccessException("lateinit property localCacheBillingClient has not been initialized")
            localDb.receiptDao().deleteAll()
            if (skuDetailsList != null) {
                for (insertItem in skuDetailsList) {
                    // The cache is read again for each item. If it throws partway through, the
                    // rows deleted above stay deleted and only the earlier items are present.
                    val itemDb = context.localCacheBillingClient
                        ?: throw UninitializedPropertyAccessException("lateinit property localCacheBillingClient has not been initialized")
                    // Every row gets true as its first argument; the remaining arguments copy the
                    // SkuDetails fields one by one.
                    itemDb.receiptDao().insert(AugmentedSkuDetails(true, insertItem.sku, insertItem.type, insertItem.price, insertItem.title, insertItem.description, insertItem.originalJson, insertItem.subscriptionPeriod, insertItem.priceAmountMicros, insertItem.priceCurrencyCode, insertItem.introductoryPriceAmountMicros))
                    Logger2.log("querySkuDetailsAsync (line 727): $insertItem")
                }
            }
        }
    }
}
