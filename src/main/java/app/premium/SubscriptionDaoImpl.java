package app.premium;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.peldator.android.billing.localdb.CachedPurchase;

/**
 * Writes purchases to purchase_table; id 0 lets SQLite assign the next id.
 */
public final class SubscriptionDaoImpl implements SubscriptionDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<CachedPurchase> __insertionAdapterOfCachedPurchase;

  public SubscriptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPurchase = new EntityInsertionAdapter<CachedPurchase>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `purchase_table` (`data`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPurchase value) {
        stmt.bindString(1, value.data);
        stmt.bindLong(2, value.id);
      }
    };
  }

  @Override
  public void insert(CachedPurchase purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPurchase.insert(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
