package co.peldator.android.billing.localdb

/**
 * A purchase kept in purchase_table until it is consumed; id is assigned by SQLite.
 */
class CachedPurchase(@JvmField val data: String) {
    @JvmField
    var id: Int = 0
}
