package app.premium;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.peldator.android.billing.localdb.AugmentedSkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the store's products in AugmentedSkuDetails, keyed by sku.
 */
public final class ReceiptDaoImpl implements ReceiptDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReceiptDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`,`subscriptionPeriod`,`priceMicros`,`currencyCode`,`introductoryPriceMicros`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
        stmt.bindLong(1, value.canPurchase ? 1 : 0);
        stmt.bindString(2, value.sku);
        bindText(stmt, 3, value.type);
        bindText(stmt, 4, value.price);
        bindText(stmt, 5, value.title);
        bindText(stmt, 6, value.description);
        stmt.bindString(7, value.originalJson);
        bindText(stmt, 8, value.subscriptionPeriod);
        bindNumber(stmt, 9, value.priceMicros);
        bindText(stmt, 10, value.currencyCode);
        bindNumber(stmt, 11, value.introductoryPriceMicros);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AugmentedSkuDetails";
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindNumber(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public List<AugmentedSkuDetails> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int canPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
      final int sku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int price = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int originalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int subscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
      final int priceMicros = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMicros");
      final int currencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int introductoryPriceMicros = CursorUtil.getColumnIndexOrThrow(_cursor, "introductoryPriceMicros");
      final List<AugmentedSkuDetails> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new AugmentedSkuDetails(_cursor.getInt(canPurchase) != 0, _cursor.getString(sku),
            _cursor.getString(type), _cursor.getString(price), _cursor.getString(title),
            _cursor.getString(description), _cursor.getString(originalJson), _cursor.getString(subscriptionPeriod),
            _cursor.isNull(priceMicros) ? null : _cursor.getLong(priceMicros), _cursor.getString(currencyCode),
            _cursor.isNull(introductoryPriceMicros) ? null : _cursor.getLong(introductoryPriceMicros)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getReceiptCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AugmentedSkuDetails", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(AugmentedSkuDetails details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAugmentedSkuDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
