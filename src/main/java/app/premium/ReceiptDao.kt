package app.premium

import co.peldator.android.billing.localdb.AugmentedSkuDetails

interface ReceiptDao {
    fun getAll(): List<AugmentedSkuDetails>

    fun getReceiptCount(): Int

    fun deleteAll()

    fun insert(details: AugmentedSkuDetails)
}
