/*
 * Stores and reads LicenseSyncItem rows in the licenseSyncItem table through Room, mapping
 * purchaseToken to the token column and subscriptionId to sku. Writes go through two adapters
 * built once in the constructor: an insertion adapter whose INSERT OR REPLACE overwrites a
 * conflicting row, and a deletion adapter that matches rows by token alone. Each write wraps its
 * adapter call in its own transaction on the shared __db. Reads turn cursor rows back into
 * LicenseSyncItem objects, either once per call in getItems or again each time getAll's LiveData
 * is refreshed after the table changes.
 */
package app.breach.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.breach.model.LicenseSyncItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every method except getAll does its work directly in the call. getAll's query runs inside the
 * Callable handed to __db.getInvalidationTracker().createLiveData.
 */
public final class LicenseSyncDaoImpl implements LicenseSyncDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<LicenseSyncItem> __deletionAdapterOfLicenseSyncItem;
    public final EntityInsertionAdapter<LicenseSyncItem> __insertionAdapterOfLicenseSyncItem;

    public LicenseSyncDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLicenseSyncItem = new EntityInsertionAdapter<LicenseSyncItem>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, LicenseSyncItem licenseSyncItem) {
                // Position 1 is token and position 2 is sku, matching the column list in createQuery().
                if (licenseSyncItem.purchaseToken == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, licenseSyncItem.purchaseToken);
                }
                if (licenseSyncItem.subscriptionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, licenseSyncItem.subscriptionId);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `licenseSyncItem` (`token`,`sku`) VALUES (?,?)";
            }
        };
        this.__deletionAdapterOfLicenseSyncItem = new EntityDeletionOrUpdateAdapter<LicenseSyncItem>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, LicenseSyncItem licenseSyncItem) {
                // Only the token is bound, so the sku of the passed item plays no part; an item
                // with a null token binds NULL, and token = NULL matches no row in SQL, so nothing
                // is deleted.
                if (licenseSyncItem.purchaseToken == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, licenseSyncItem.purchaseToken);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `licenseSyncItem` WHERE `token` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void deleteItem(LicenseSyncItem licenseSyncItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the delete back; the count of removed rows that handle reports is discarded.
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfLicenseSyncItem.handle(licenseSyncItem);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<LicenseSyncItem> getItems() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM licenseSyncItem", 0);
        this.__db.assertNotSuspendingTransaction();
        // The query object goes back to Room's pool in the finally after the cursor closes, so
        // each call acquires a fresh one.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks either column, before any row is
            // read.
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL in either column becomes a Java null field; an empty table yields an
                // empty list, not null.
                arrayList.add(new LicenseSyncItem(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertItem(LicenseSyncItem licenseSyncItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        // The item is written inside its own transaction; on failure endTransaction runs without
        // setTransactionSuccessful, so the insert is rolled back, and the new row id is not
        // returned.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLicenseSyncItem.insert(licenseSyncItem);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<List<LicenseSyncItem>> getAll() {
        // This query is acquired once and reused on every refresh, so it is released only in
        // finalize below, not after each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM licenseSyncItem", 0);
        // The table name array tells the invalidation tracker which changes trigger a rerun of
        // call(); false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"licenseSyncItem"}, false, new Callable<List<LicenseSyncItem>>() {
            @Override
            public List<LicenseSyncItem> call() throws Exception {
                Cursor cursor = DBUtil.query(LicenseSyncDaoImpl.this.__db, query, false, null);
                try {
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new LicenseSyncItem(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed per run, keeping the shared query usable for the
                    // next refresh.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
