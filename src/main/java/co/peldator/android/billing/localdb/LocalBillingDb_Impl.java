package co.peldator.android.billing.localdb;

import android.content.Context;

import app.premium.PremiumStatusDao;
import app.premium.PremiumStatusDataSource;
import app.premium.ReceiptDao;
import app.premium.ReceiptDaoImpl;
import app.premium.SubscriptionDao;
import app.premium.SubscriptionDaoImpl;
import app.schema.DbUtil;
import app.schema.TableSchema;
import app.sqlite.SqliteDatabase;
import app.sqlite.SqliteOpenHelper;
import app.tracking.TableInvalidationTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database over three tables; each DAO is created on first request and reused for the life of this
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalBillingDb_Impl extends LocalBillingDb {
  public volatile SubscriptionDao subscriptionDao;

  public volatile PremiumStatusDataSource premiumStatusDataSource;

  public volatile ReceiptDao receiptDao;

  // Double-checked locking: the volatile read skips the lock once the DAO exists, and the re-check
  // inside the lock makes concurrent first calls share one PremiumStatusDao.
  @Override
  public PremiumStatusDataSource getPurchaseDao() {
    if (premiumStatusDataSource != null) {
      return premiumStatusDataSource;
    } else {
      synchronized(this) {
        if(premiumStatusDataSource == null) {
          premiumStatusDataSource = new PremiumStatusDao(this);
        }
        return premiumStatusDataSource;
      }
    }
  }

  // Same double-checked creation as getPurchaseDao, for the SubscriptionDao.
  @Override
  public SubscriptionDao getSubscriptionDao() {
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

  // Same double-checked creation as getPurchaseDao, for the ReceiptDao.
  @Override
  public ReceiptDao getReceiptDao() {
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

  // No shadow tables or views; the three table names watched here must stay in step with the names
  // created and validated below.
  @Override
  public TableInvalidationTracker r1() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails","purchase_table","premium_status");
  }

  @Override
  public SqliteOpenHelper s1(final androidx.room.a_2 config) {
    final androidx.room.e_2 _openCallback = new androidx.room.e_2(config, new androidx.room.e_2.a_2(5) {
      @Override
      public void a(final SqliteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the tables without failing.
        _db.execute("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT NOT NULL, `subscriptionPeriod` TEXT, `priceMicros` INTEGER, `currencyCode` TEXT, `introductoryPriceMicros` INTEGER, PRIMARY KEY(`sku`))");
        // AUTOINCREMENT makes id an alias for the rowid and stops SQLite from reusing the ids of
        // deleted rows.
        _db.execute("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execute("CREATE TABLE IF NOT EXISTS `premium_status` (`entitled` INTEGER NOT NULL, `sku` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The identity hash written below must equal the first hash string passed with this
        // callback.
        _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 however often this runs.
        _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4013e2dbeaa0267f47f7114ff80d5483')");
      }

      // Drops all three tables, so any data in them is lost.
      @Override
      public void b(final SqliteDatabase _db) {
        _db.execute("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        _db.execute("DROP TABLE IF EXISTS `purchase_table`");
        _db.execute("DROP TABLE IF EXISTS `premium_status`");
        if (LocalBillingDb_Impl.this.h_3 != null) {
          int _size = LocalBillingDb_Impl.this.h_3.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalBillingDb_Impl.this.h_3.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(final SqliteDatabase _db) {
        if (LocalBillingDb_Impl.this.h_3 != null) {
          int _size = LocalBillingDb_Impl.this.h_3.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalBillingDb_Impl.this.h_3.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(final SqliteDatabase _db) {
        LocalBillingDb_Impl.this.a = _db;
        LocalBillingDb_Impl.this.x1(_db);
        if (LocalBillingDb_Impl.this.h_3 != null) {
          int _size = LocalBillingDb_Impl.this.h_3.size();
          for (int _i = 0; _i < _size; _i++) {
            LocalBillingDb_Impl.this.h_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(final SqliteDatabase _db) {
      }

      @Override
      public void f(final SqliteDatabase _db) {
        DbUtil.prepareForMigration(_db);
      }

      // Validates each table in order against the expected schema. The first mismatch returns
      // false with an Expected/Found message, and later tables are not checked.
      @Override
      public androidx.room.e_2.b_2 g(final SqliteDatabase _db) {
        final HashMap<String, TableSchema.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableSchema.Column>(11);
        // Every entry must agree with the CREATE statement above in type and nullability. The
        // fourth argument is 1 only for sku, matching PRIMARY KEY(`sku`).
        _columnsAugmentedSkuDetails.put("canPurchase", new TableSchema.Column("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new TableSchema.Column("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new TableSchema.Column("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new TableSchema.Column("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new TableSchema.Column("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new TableSchema.Column("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new TableSchema.Column("originalJson", "TEXT", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("subscriptionPeriod", new TableSchema.Column("subscriptionPeriod", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("priceMicros", new TableSchema.Column("priceMicros", "INTEGER", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("currencyCode", new TableSchema.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("introductoryPriceMicros", new TableSchema.Column("introductoryPriceMicros", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysAugmentedSkuDetails = new HashSet(0);
        final HashSet<TableSchema.Index> _indicesAugmentedSkuDetails = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoAugmentedSkuDetails = new TableSchema("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final TableSchema _existingAugmentedSkuDetails = TableSchema.read(_db, "AugmentedSkuDetails");
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new androidx.room.e_2.b_2(false, "AugmentedSkuDetails(co.peldator.android.billing.localdb.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        // Same check for purchase_table; id carries 1 in the fourth argument as its single primary
        // key column.
        final HashMap<String, TableSchema.Column> _columnsPurchaseTable = new HashMap<String, TableSchema.Column>(2);
        _columnsPurchaseTable.put("data", new TableSchema.Column("data", "TEXT", true, 0, null, 1));
        _columnsPurchaseTable.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPurchaseTable = new HashSet(0);
        final HashSet<TableSchema.Index> _indicesPurchaseTable = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoPurchaseTable = new TableSchema("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
        final TableSchema _existingPurchaseTable = TableSchema.read(_db, "purchase_table");
        if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
          return new androidx.room.e_2.b_2(false, "purchase_table(co.peldator.android.billing.localdb.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseTable + "\n"
                  + " Found:\n" + _existingPurchaseTable);
        }
        // Same check for premium_status, where id is the primary key.
        final HashMap<String, TableSchema.Column> _columnsPremiumStatus = new HashMap<String, TableSchema.Column>(4);
        _columnsPremiumStatus.put("entitled", new TableSchema.Column("entitled", "INTEGER", true, 0, null, 1));
        _columnsPremiumStatus.put("sku", new TableSchema.Column("sku", "TEXT", true, 0, null, 1));
        _columnsPremiumStatus.put("purchaseToken", new TableSchema.Column("purchaseToken", "TEXT", true, 0, null, 1));
        _columnsPremiumStatus.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPremiumStatus = new HashSet(0);
        final HashSet<TableSchema.Index> _indicesPremiumStatus = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoPremiumStatus = new TableSchema("premium_status", _columnsPremiumStatus, _foreignKeysPremiumStatus, _indicesPremiumStatus);
        final TableSchema _existingPremiumStatus = TableSchema.read(_db, "premium_status");
        if (! _infoPremiumStatus.equals(_existingPremiumStatus)) {
          return new androidx.room.e_2.b_2(false, "premium_status(co.peldator.android.billing.localdb.PeldatorPremiumStatus).\n"
                  + " Expected:\n" + _infoPremiumStatus + "\n"
                  + " Found:\n" + _existingPremiumStatus);
        }
        // Reached only when all three tables match.
        return new androidx.room.e_2.b_2(true, null);
      }
    }, "4013e2dbeaa0267f47f7114ff80d5483", "d9fc05b3d18e1d0e24ca32ebad08ee83");
    final Context _context = config.b;
    final String _name = config.c;
    // The context is required; the name is passed on as given, null included.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqliteOpenHelper.Configuration _sqliteConfig = new SqliteOpenHelper.Configuration(_context, _name, _openCallback, false);
    // Creating the helper is left to the factory carried in the configuration.
    final SqliteOpenHelper _helper = config.a.create(_sqliteConfig);
    return _helper;
  }

  // No DAO needs type converters, so each maps to an empty list.
  @Override
  public Map<Class<?>, List<Class<?>>> t1() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubscriptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PremiumStatusDataSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReceiptDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
