package co.peldator.android.billing.localdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.premium.PremiumStatusDataSource
import app.premium.ReceiptDao
import app.premium.SubscriptionDao

abstract class LocalBillingDb : RoomDatabase() {
    abstract fun getPurchaseDao(): PremiumStatusDataSource
    abstract fun getSubscriptionDao(): SubscriptionDao
    abstract fun getReceiptDao(): ReceiptDao

    companion object {
        @Volatile
        private var INSTANCE: LocalBillingDb? = null
        fun getInstance(context: Context): LocalBillingDb =
                INSTANCE ?: synchronized(this) {
                    INSTANCE
                            ?: build(context).also { INSTANCE = it }
                }

        private fun build(context: Context) =
                Room.databaseBuilder(
                        context.applicationContext,
                        LocalBillingDb::class.java, "purchase_db"
                )
                        .c()
                        .build()
    }
}
