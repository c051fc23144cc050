/*
 * Implements a Room database with one `breachInfo` table at schema version 4. createOpenHelper
 * wraps a RoomOpenHelper delegate and hands it to the configured open-helper factory; the delegate
 * creates, drops, opens and validates the table. On open, the delegate records the database handle
 * and starts the invalidation tracker, which createInvalidationTracker sets up to watch only
 * `breachInfo`. clearAllTables empties the table and compacts the file. getCacheDao lazily builds
 * one shared DAO bound to this database.
 */
package co.peldator.android.data.store.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.breach.dao.CategoryDao;
import app.breach.dao.BreachInfoDaoImpl;


import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InMemoryDb_Impl extends InMemoryDb {
    // Written only under the lock in getCacheDao. It is volatile so a thread that reads it without
    // the lock sees a fully built DAO.
    public volatile CategoryDao _breachInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 4 is the schema version. The two hash strings after the delegate are the
        // identity hashes that RoomOpenHelper checks against room_master_table when it opens an
        // existing file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column except `passwordType` is NOT NULL, and `id` is the text primary
                // key. onValidateSchema must describe exactly these columns, or validation reports
                // a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `breachInfo` (`id` TEXT NOT NULL, `password` TEXT NOT NULL, `passwordType` TEXT, `dlsPublishToDarkWebDate` INTEGER NOT NULL, `site` TEXT NOT NULL, `changePassUrl` TEXT NOT NULL, `siteIcon` TEXT NOT NULL, `emailUsername` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `email` TEXT NOT NULL, `status` INTEGER NOT NULL, `scanItemId` TEXT NOT NULL, `breachCreatedInPeldatorDate` INTEGER NOT NULL, `breachedDate` INTEGER NOT NULL, `statusUpdatedDate` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `ssnNumber` TEXT NOT NULL, `creditCardNumber` TEXT NOT NULL, `creditCardLast4` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash, which must equal the first hash
                // passed to the RoomOpenHelper constructor. INSERT OR REPLACE keeps a single row
                // even when the table already existed.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67f88158240f526611e2db93725d0c77')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only `breachInfo`; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `breachInfo`");
                // The loop only checks that each registered callback is non-null and calls nothing
                // on it. A null entry throws NullPointerException.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is recorded first, so it is already set when the tracker is
                // initialised and when each callback's onOpen runs in list order.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs, even though createAllTables
                // defines no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of `breachInfo` column by column. The third argument
                // is the NOT NULL flag, false only for `passwordType`. The fourth is the
                // primary-key position: 1 for `id` and 0 for every other column.
                final HashMap<String, TableInfo.Column> _columnsBreachInfo = new HashMap<String, TableInfo.Column>(21);
                _columnsBreachInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBreachInfo.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("passwordType", new TableInfo.Column("passwordType", "TEXT", false, 0, null, 1));
                _columnsBreachInfo.put("dlsPublishToDarkWebDate", new TableInfo.Column("dlsPublishToDarkWebDate", "INTEGER", true, 0, null, 1));
                _columnsBreachInfo.put("site", new TableInfo.Column("site", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("changePassUrl", new TableInfo.Column("changePassUrl", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("siteIcon", new TableInfo.Column("siteIcon", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("emailUsername", new TableInfo.Column("emailUsername", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsBreachInfo.put("scanItemId", new TableInfo.Column("scanItemId", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("breachCreatedInPeldatorDate", new TableInfo.Column("breachCreatedInPeldatorDate", "INTEGER", true, 0, null, 1));
                _columnsBreachInfo.put("breachedDate", new TableInfo.Column("breachedDate", "INTEGER", true, 0, null, 1));
                _columnsBreachInfo.put("statusUpdatedDate", new TableInfo.Column("statusUpdatedDate", "INTEGER", true, 0, null, 1));
                _columnsBreachInfo.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("ssnNumber", new TableInfo.Column("ssnNumber", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("creditCardNumber", new TableInfo.Column("creditCardNumber", "TEXT", true, 0, null, 1));
                _columnsBreachInfo.put("creditCardLast4", new TableInfo.Column("creditCardLast4", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysBreachInfo = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesBreachInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBreachInfo = new TableInfo("breachInfo", _columnsBreachInfo, _foreignKeysBreachInfo, _indicesBreachInfo);
                // Reads the table actually present in the opened file. equals compares columns,
                // foreign keys and indices, so a retyped, renamed or nullability-changed column
                // gives an invalid result whose message lists both shapes.
                final TableInfo _existingBreachInfo = TableInfo.read(_db, "breachInfo");
                if (!_infoBreachInfo.equals(_existingBreachInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "breachInfo(co.peldator.android.data.store.model.BreachInfo).\n Expected:\n" + _infoBreachInfo
                            + "\n Found:\n" + _existingBreachInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "67f88158240f526611e2db93725d0c77", "3e2308d03090511bbd67b201986e0193");
        // The context comes from the configuration, and a null one is rejected before any helper
        // is built.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory from the configuration creates the real helper. The RoomOpenHelper built
        // above reaches it through _sqliteConfig and receives its create, upgrade and open calls.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty and only `breachInfo` is
        // tracked for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "breachInfo");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread before the writable database is opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.assertNotMainThread();
            super.beginTransaction();
            _db.execSQL("DELETE FROM `breachInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction whether or not the delete succeeded. The FULL checkpoint
            // copies write-ahead-log content into the main file, and the returned cursor is closed
            // at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is therefore skipped while this thread
            // still holds the database lock, as when clearAllTables is called inside an outer
            // transaction.
            if (!_db.isDbLockedByCurrentThread()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO class maps to an empty list, so it requires no type converters.
        _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public CategoryDao getCacheDao() {
        // This is double-checked locking. The unlocked read serves the common case, and the second
        // null check inside synchronized(this) stops two threads that both saw null from each
        // building a DAO.
        if (_breachInfoDao != null) {
            return _breachInfoDao;
        } else {
            synchronized(this) {
                if(_breachInfoDao == null) {
                    _breachInfoDao = new BreachInfoDaoImpl(this);
                }
                return _breachInfoDao;
            }
        }
    }
}
