/*
 * Does the same lazy open of the repository's local billing database as LocalDbInitLambda, but
 * returns receiptDao's getReceiptCount rather than the rows themselves.
 */
package app.billing.repository

import co.peldator.android.billing.localdb.LocalBillingDb

public class LocalDbLookupLambda(private val context: BillingRepository) : Function0<Any?> {
    public override fun invoke(): Any? {
        if (context.localCacheBillingClient == null) {
            context.localCacheBillingClient = LocalBillingDb.Companion.getInstance(context.context)
        }
        val localDb = context.localCacheBillingClient
            ?: throw UninitializedPropertyAccessException("lateinit property localCacheBillingClient has not been initialized")
        return localDb.receiptDao().getReceiptCount()
    }
}
