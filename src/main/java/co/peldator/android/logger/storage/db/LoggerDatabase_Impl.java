/*
 * Implements a Room database with one `logs` table at schema version 1. createOpenHelper builds a
 * RoomOpenHelper delegate and passes it to the configured open-helper factory; the delegate
 * creates, drops, opens and validates the table. On open, the delegate records the database handle
 * and runs internal initialisation before user callbacks. createInvalidationTracker watches only
 * `logs`.
 */
package co.peldator.android.logger.storage.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelper;
import tracking.TableInvalidationTracker;

import logs.LogDao;
import schema.DBUtil;
import schema.TableInfo;
import util.ColumnUtil;
import util.ValidationMessages;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggerDatabase_Impl extends LoggerDatabase {
  @Override
  public SqliteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SqliteDatabase _db) {
        // `date` is the INTEGER primary key, so two log rows with the same date value cannot both
        // be stored. The other three columns are NOT NULL.
        _db.execSQLString("CREATE TABLE IF NOT EXISTS `logs` (`date` INTEGER NOT NULL, `data` TEXT NOT NULL, `tag` TEXT NOT NULL, `logLevel` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        _db.execSQLString("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must match the first hash given to the RoomOpenHelper
        // constructor, so that a later open recognises this schema.
        _db.execSQLString("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d640a08eff90591374a883b32b29c7b')");
      }

      @Override
      public void dropAllTables(SqliteDatabase _db) {
        // Drops only `logs`. The loop below only checks that each callback entry is non-null.
        _db.execSQLString("DROP TABLE IF EXISTS `logs`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SqliteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SqliteDatabase _db) {
        // The handle is recorded before internalInitialize and before each callback's onOpen,
        // which run in list order.
        mDatabase = _db;
        internalInitialize(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SqliteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SqliteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SqliteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(4);
        // `date` alone has primary-key position 1. All four expected columns are NOT NULL,
        // matching the CREATE TABLE statement.
        _columnsLogs.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        _columnsLogs.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsLogs.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        // Adds the last column and returns the (empty) foreign key set
        final HashSet _foreignKeysLogs = ColumnUtil.putColumn(_columnsLogs, "logLevel", new TableInfo.Column("logLevel", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        // The expected shape is compared with the table read from the file. Any difference in
        // columns, foreign keys or indices gives an invalid result, whose message joins the
        // expected and found descriptions.
        final TableInfo _existingLogs = TableInfo.read(_db, "logs");
        if (!_infoLogs.equals(_existingLogs)) {
          return new RoomOpenHelper.ValidationResult(false,
                  ValidationMessages.concat("logs(co.peldator.android.logger.storage.db.DbLogItem).\n Expected:\n", _infoLogs,
                  "\n Found:\n", _existingLogs));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0d640a08eff90591374a883b32b29c7b", "24ea7c704c8813f72c386915269dced9");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before the configuration or helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqliteOpenHelper.Configuration _sqliteConfig = new SqliteOpenHelper.Configuration(_context, _name, _openCallback, false);
    // The configured factory creates the actual helper, and the RoomOpenHelper reaches it through
    // _sqliteConfig.
    final SqliteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public TableInvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only `logs` is tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "logs");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LogDao is mapped to an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(LogDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
