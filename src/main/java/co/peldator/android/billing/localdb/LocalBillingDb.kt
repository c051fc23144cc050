/*
 * A Room database that holds premium status, subscription and receipt records. It is reached
 * through a process-wide lazily built singleton.
 */
package co.peldator.android.billing.localdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.premium.ReceiptDao
import app.premium.SubscriptionDao
import premium.PremiumStatusDao

abstract class LocalBillingDb : RoomDatabase() {
    abstract fun purchaseDao(): PremiumStatusDao
    abstract fun consumableDao(): SubscriptionDao
    abstract fun receiptDao(): ReceiptDao

    companion object {
        @Volatile
        private var INSTANCE: LocalBillingDb? = null
        /**
         * Double-checked locking: the volatile read avoids taking the lock once the instance
         * exists, and the second check inside the lock stops two threads from each building a
         * database.
         */
        fun getInstance(context: Context): LocalBillingDb =
                INSTANCE ?: synchronized(this) {
                    INSTANCE
                            ?: build(context).also { INSTANCE = it }
                }

        /**
         * Uses the application context so that no Activity is retained. A schema change without a
         * migration drops and recreates the tables, losing stored data.
         */
        private fun build(context: Context) =
                Room.databaseBuilder(
                        context.applicationContext,
                        LocalBillingDb::class.java, "purchase_db"
                )
                        .fallbackToDestructiveMigration()
                        .build()
    }
}
