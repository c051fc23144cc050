/*
 * Opens the repository's local billing database on first use through LocalBillingDb.getInstance
 * with the repository's context, stores it on the repository, and returns every row from
 * receiptDao.
 */
package app.billing.repository

import co.peldator.android.billing.localdb.LocalBillingDb

public class LocalDbInitLambda(private val context: BillingRepository) : Function0<Any?> {
    public override fun invoke(): Any? {
        if (context.localCacheBillingClient == null) {
            context.localCacheBillingClient = LocalBillingDb.Companion.getInstance(context.context)
        }
        val localDb = context.localCacheBillingClient
            ?: throw UninitializedPropertyAccessException("lateinit property localCacheBillingClient has not been initialized")
        return localDb.receiptDao().getAll()
    }
}
