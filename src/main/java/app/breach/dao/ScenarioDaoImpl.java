/*
 * Caches CacheEntry objects in the ScenarioItem table, mapping name to scenarioId and json to
 * data. insertScenario writes through an insertion adapter whose INSERT OR REPLACE overwrites a
 * conflicting row, getScenario reads back the first row matching an id, and clear deletes every
 * row through a shared statement. Each write runs in its own transaction on __db.
 */
package app.breach.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.breach.model.CacheEntry;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScenarioDaoImpl implements ScenarioDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;
    /**
     * Reused across calls to clear; each acquire must be paired with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public ScenarioDaoImpl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db2) {
            @Override
            public void bind(SupportSQLiteStatement statement, CacheEntry cacheEntry) {
                if (cacheEntry.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cacheEntry.name);
                }
                if (cacheEntry.json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cacheEntry.json);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ScenarioItem` (`scenarioId`,`data`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so scenarioitem here names the same
                // table as ScenarioItem in the insert.
                return "DELETE FROM scenarioitem";
            }
        };
    }

    @Override
    public void insertScenario(CacheEntry cacheEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCacheEntry.insert(cacheEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public CacheEntry getScenario(String str) {
        CacheEntry cacheEntry;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scenarioitem WHERE scenarioId = ?", 1);
        // A null id binds NULL, and scenarioId = NULL matches no row in SQL, so getScenario(null)
        // returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            int scenarioIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scenarioId");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // Only the first matching row is read; no match yields null, and NULL columns become
            // null fields on the new entry.
            if (cursor.moveToFirst()) {
                cacheEntry = new CacheEntry();
                if (cursor.isNull(scenarioIdIndex)) {
                    cacheEntry.name = null;
                } else {
                    cacheEntry.name = cursor.getString(scenarioIdIndex);
                }
                if (cursor.isNull(dataIndex)) {
                    cacheEntry.json = null;
                } else {
                    cacheEntry.json = cursor.getString(dataIndex);
                }
            } else {
                cacheEntry = null;
            }
            return cacheEntry;
        } finally {
            // The cursor is closed before the query returns to Room's pool, on both the return and
            // the exception path.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public void clear() {
        // This check runs before the shared statement is acquired, so a failing check leaves
        // nothing to release.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is discarded; an empty table simply deletes nothing.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            // On failure endTransaction runs and the statement is released before the original throwable is
            // rethrown.
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
            throw throwable;
        }
        this.__db.endTransaction();
        // Free the shared statement for the next caller
        this.__preparedStmtOfClear.release(acquire);
    }
}
