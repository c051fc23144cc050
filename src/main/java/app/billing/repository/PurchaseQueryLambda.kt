/*
 * Returns getPremiumStatus from the purchase DAO of the database that the repository's
 * localBillingDb() supplies.
 */
package app.billing.repository

public class PurchaseQueryLambda(private val context: BillingRepository) : Function0<Any?> {
    public override fun invoke(): Any? {
        return context.localBillingDb().purchaseDao().getPremiumStatus()
    }
}
