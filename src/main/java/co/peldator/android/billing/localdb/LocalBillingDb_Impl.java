/*
 * Implements the Room database behind LocalBillingDb, which has three tables: AugmentedSkuDetails
 * keyed by sku, purchase_table with an auto-increment id, and premium_status keyed by id. Each DAO
 * accessor builds its implementation on first use and caches it. createOpenHelper wires a
 * RoomOpenHelper delegate at schema version 5 that creates, drops and validates these tables and
 * hands the opened database to the invalidation tracker. It then asks the configured factory for
 * the SQLite helper. clearAllTables empties all three tables in one transaction, then checkpoints
 * and compacts the file.
 */
package co.peldator.android.billing.localdb;

import android.content.Context;

import app.premium.ReceiptDao;
import app.premium.ReceiptDaoImpl;
import app.premium.SubscriptionDao;
import app.premium.SubscriptionDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import premium.PremiumStatusDao;
import premium.PremiumStatusDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalBillingDb_Impl extends LocalBillingDb {
  // The DAO fields are volatile so the unlocked first read in each accessor sees a fully
  // constructed DAO published by another thread.
  public volatile SubscriptionDao subscriptionDao;

  public volatile PremiumStatusDao premiumStatusDataSource;

  public volatile ReceiptDao receiptDao;

  @Override
  public PremiumStatusDao purchaseDao() {
    // The fast path skips the lock once the DAO exists. The re-check inside the lock stops two
    // racing threads from each building one, so every caller gets the same instance.
    if (premiumStatusDataSource != null) {
      return premiumStatusDataSource;
    } else {
      synchronized(this) {
        if(premiumStatusDataSource == null) {
          premiumStatusDataSource = new PremiumStatusDao_Impl(this);
        }
        return premiumStatusDataSource;
      }
    }
  }

  @Override
  public SubscriptionDao consumableDao() {
    // Uses the same lazy, single-instance pattern as purchaseDao, here for the subscription DAO.
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return subscriptionDao;
      }
    }
  }

  @Override
  public ReceiptDao receiptDao() {
    // Uses the same lazy, single-instance pattern for the receipt DAO.
    if (receiptDao != null) {
      return receiptDao;
    } else {
      synchronized(this) {
        if(receiptDao == null) {
          receiptDao = new ReceiptDaoImpl(this);
        }
        return receiptDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches only the
    // three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails","purchase_table","premium_status");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 5 is the schema version. A stored database at another version goes through Room's migration
    // path instead of createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT NOT NULL, `subscriptionPeriod` TEXT, `priceMicros` INTEGER, `currencyCode` TEXT, `introductoryPriceMicros` INTEGER, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premium_status` (`entitled` INTEGER NOT NULL, `sku` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema identity hash in a single row with a fixed id. INSERT
        // OR REPLACE overwrites that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4013e2dbeaa0267f47f7114ff80d5483')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_table`");
        _db.execSQL("DROP TABLE IF EXISTS `premium_status`");
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          int _size = LocalBillingDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalBillingDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          int _size = LocalBillingDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalBillingDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The opened handle is recorded first; the tracker is then set up on this same connection,
        // and each callback's onOpen receives it.
        LocalBillingDb_Impl.this.mDatabase = _db;
        LocalBillingDb_Impl.this.internalInitInvalidationTracker(_db);
        if (LocalBillingDb_Impl.this.mCallbacks != null) {
          int _size = LocalBillingDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalBillingDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each column entry gives its name, type, not-null flag, primary key position (1 for the
        // key column, 0 otherwise), a null default and a created-from value of 1. For example, sku
        // is TEXT, not null, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(11);
        _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("subscriptionPeriod", new TableInfo.Column("subscriptionPeriod", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("priceMicros", new TableInfo.Column("priceMicros", "INTEGER", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("introductoryPriceMicros", new TableInfo.Column("introductoryPriceMicros", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysAugmentedSkuDetails = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAugmentedSkuDetails = new TableInfo("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        // TableInfo.read describes the table as it exists on disk. The first table that differs
        // returns a failure with both descriptions, and the tables after it are not checked.
        final TableInfo _existingAugmentedSkuDetails = TableInfo.read(_db, "AugmentedSkuDetails");
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(co.peldator.android.billing.localdb.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPurchaseTable.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        // id is not-null at key position 1, matching its INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL definition.
        _columnsPurchaseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPurchaseTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPurchaseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseTable = new TableInfo("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
        final TableInfo _existingPurchaseTable = TableInfo.read(_db, "purchase_table");
        if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_table(co.peldator.android.billing.localdb.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseTable + "\n"
                  + " Found:\n" + _existingPurchaseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPremiumStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsPremiumStatus.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
        // In premium_status, sku is an ordinary column at position 0; id is the key.
        _columnsPremiumStatus.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
        _columnsPremiumStatus.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1));
        _columnsPremiumStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPremiumStatus = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPremiumStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumStatus = new TableInfo("premium_status", _columnsPremiumStatus, _foreignKeysPremiumStatus, _indicesPremiumStatus);
        final TableInfo _existingPremiumStatus = TableInfo.read(_db, "premium_status");
        if (! _infoPremiumStatus.equals(_existingPremiumStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "premium_status(co.peldator.android.billing.localdb.PeldatorPremiumStatus).\n"
                  + " Expected:\n" + _infoPremiumStatus + "\n"
                  + " Found:\n" + _existingPremiumStatus);
        }
        // Reached only when all three tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4013e2dbeaa0267f47f7114ff80d5483", "d9fc05b3d18e1d0e24ca32ebad08ee83");
    final Context _context = config.context;
    final String _name = config.name;
    // A context is required, but a null name is passed through, and SupportSQLiteOpenHelper treats
    // a null name as an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room refuses to run this on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is cleared or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
      _db.execSQL("DELETE FROM `purchase_table`");
      _db.execSQL("DELETE FROM `premium_status`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally commits only if it was marked successful, and rolls back
      // otherwise. The checkpoint and VACUUM run in both cases.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file; the result
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs type converters, so each one maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubscriptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PremiumStatusDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReceiptDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
