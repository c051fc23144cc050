/*
 * Reads and writes rows of the scanItems table, mapping each row to a BreachItem and back. Writes
 * go through two helpers built once in the constructor, a batched INSERT OR REPLACE adapter and a
 * shared single-row DELETE statement, and each write runs inside a database transaction from a
 * coroutine. Reads come in four forms that share the same eleven-column row mapping: a suspending
 * lookup, a blocking lookup, a LiveData that re-queries when scanItems changes, and a Flow of
 * every row. Every member works through the one RoomDatabase given to the constructor, which
 * supplies transactions, cursors and the invalidation tracker.
 */
package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.breach.model.BreachItem;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanItemDaoImpl implements SettingDao {
    /**
     * Used by every method; its invalidation tracker is what lets observeSetting and
     * observeAllSettings re-run after insertSettings or deleteSetting change scanItems.
     */
    public final RoomDatabase __db;
    /**
     * Compiled once and reused: each deleteSetting acquires it, binds the id and releases it
     * afterwards, so later calls reuse the same compiled statement instead of compiling a new one.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteSetting;
    /**
     * Builds the INSERT statement and binds one BreachItem into it per row written.
     */
    public final EntityInsertionAdapter<BreachItem> __insertionAdapterOfBreachItem;

    public ScanItemDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBreachItem = new EntityInsertionAdapter<BreachItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with a unique or primary-key constraint
                // overwrite the stored row instead of failing the insert. The eleven placeholders
                // are filled by position in bind, in this column order.
                return "INSERT OR REPLACE INTO `scanItems` (`id`,`type`,`value`,`isVerified`,`breachCount`,`breachFixed`,`breachArchived`,`newBreachCount`,`scanDate`,`createDate`,`updateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BreachItem value) {
                // Parameter indexes are 1-based and follow the column list in createQuery; each
                // text field binds SQL NULL when its Java field is null.
                String str = value.id;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = value.type;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
                String str3 = value.value;
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below
                // turn any non-zero value back into true.
                statement.bindLong(4, value.isVerified ? 1L : 0L);
                // Counters and timestamps bind as integers; the readers fetch the four counters
                // with getInt and the three timestamps with getLong.
                statement.bindLong(5, value.breachCount);
                statement.bindLong(6, value.breachFixed);
                statement.bindLong(7, value.breachArchived);
                statement.bindLong(8, value.newBreachCount);
                statement.bindLong(9, value.scanDate);
                statement.bindLong(10, value.createDate);
                statement.bindLong(11, value.updateDate);
            }
        };
        this.__preparedStmtOfDeleteSetting = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // One placeholder for the id; binding null here yields id = NULL, which SQL treats
                // as unknown, so no row is deleted.
                return "DELETE FROM scanItems WHERE id = ?";
            }
        };
        // Allocated but not stored.
        new AtomicBoolean(false);
    }

    /**
     * Suspends until the whole list is written; an empty list still opens and commits a
     * transaction with no rows changed.
     */
    @Override // app.breach.dao.SettingDao
    public Object insertSettings(final List<BreachItem> list, Continuation<? super Unit> continuation) {
        // The true flag and the calls below wrap the whole list in one beginTransaction/endTransaction pair. setTransactionSuccessful runs only
        // after every item is inserted.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                RoomDatabase roomDatabase = ScanItemDaoImpl.this.__db;
                // Throws when called on the main thread unless the database was built to allow
                // main-thread queries.
                roomDatabase.assertNotMainThread();
                roomDatabase.beginTransaction();
                try {
                    // Inserts each item with the same compiled statement, binding it once per
                    // item; a failure midway throws before setTransactionSuccessful, so
                    // endTransaction rolls back the items already written.
                    ScanItemDaoImpl.this.__insertionAdapterOfBreachItem.insert(list);
                    ScanItemDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction sits in finally, so it runs whether the insert returns or throws.
                    ScanItemDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a LiveData that runs the lookup when it becomes active and again each time scanItems
     * is invalidated, emitting null while no row has the id.
     */
    @Override // app.breach.dao.SettingDao
    public LiveData<BreachItem> observeSetting(String str) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from scanItems WHERE id = ?", 1);
        // The query is bound once here and reused by every re-run, so the id stays fixed for the
        // life of the returned LiveData.
        acquire.bindString(1, str);
        // The false flag runs each query outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"scanItems"}, false, new Callable<BreachItem>() {
            @Override
            public void finalize() {
                // The query is kept for re-runs rather than released after each call, and goes
                // back to Room's pool only when the callable itself is finalized.
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public BreachItem call() throws Exception {
                BreachItem breachItem;
                String string;
                String string2;
                // The false argument leaves the cursor uncopied, and the null passes no
                // cancellation signal.
                Cursor query = DBUtil.query(ScanItemDaoImpl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up by name rather than assumed, so the SELECT *
                    // column order does not matter; a missing column throws before any row is
                    // read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "breachCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "breachFixed");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "breachArchived");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "newBreachCount");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "scanDate");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "createDate");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "updateDate");
                    // Only the first matching row is mapped; if several rows share the id the rest
                    // are ignored, and with none the result is null.
                    if (query.moveToFirst()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow2);
                        }
                        // Text columns holding SQL NULL become null instead of being read with
                        // getString.
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        boolean z = true;
                        // A stored 1 gives true and 0 gives false; any other non-zero value also
                        // reads as true.
                        if (query.getInt(columnIndexOrThrow4) == 0) {
                            z = false;
                        }
                        // Argument order must match the BreachItem constructor: three strings, the
                        // flag, four int counters, then three long timestamps, mirroring the
                        // column order used on insert.
                        breachItem = new BreachItem(string, string2, string3, z, query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11));
                    } else {
                        breachItem = null;
                    }
                    return breachItem;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws; the query is
                    // not released here because later re-runs reuse it.
                    query.close();
                }
            }
        });
    }

    /**
     * Suspending single-row lookup; returns null when no row matches, including when str is null,
     * because id = NULL matches nothing.
     */
    @Override // app.breach.dao.SettingDao
    public Object getSetting(String str, Continuation<? super BreachItem> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from scanItems WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Runs the read outside a transaction; the CancellationSignal lets Room abort the query if
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<BreachItem>() {
            @Override // java.util.concurrent.Callable
            public BreachItem call() throws Exception {
                BreachItem breachItem;
                String string;
                String string2;
                Cursor query = DBUtil.query(ScanItemDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "breachCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "breachFixed");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "breachArchived");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "newBreachCount");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "scanDate");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "createDate");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "updateDate");
                    if (query.moveToFirst()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow2);
                        }
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        boolean z = true;
                        if (query.getInt(columnIndexOrThrow4) == 0) {
                            z = false;
                        }
                        breachItem = new BreachItem(string, string2, string3, z, query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11));
                    } else {
                        breachItem = null;
                    }
                    return breachItem;
                } finally {
                    // Unlike the observable readers, this one-shot query releases its query object
                    // right after use, since it never runs again.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Same lookup as getSetting but run on the caller's thread, returning the first matching row
     * or null.
     */
    @Override // app.breach.dao.SettingDao
    public BreachItem getSettingBlocking(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from scanItems WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // assertNotSuspendingTransaction() is called before the query, and the query runs on the caller's thread.
        this.__db.assertNotSuspendingTransaction();
        // Starts as null so an empty cursor falls straight through to the return.
        BreachItem breachItem = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "breachCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "breachFixed");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "breachArchived");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "newBreachCount");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "scanDate");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "createDate");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "updateDate");
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                boolean z = false;
                // Same flag rule as the other readers, written as a test for non-zero.
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    z = true;
                }
                breachItem = new BreachItem(string, string2, string3, z, query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11));
            }
            return breachItem;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Emits the whole table as a list when collected and again after every change to scanItems; an
     * empty table yields an empty list, never null.
     */
    @Override // app.breach.dao.SettingDao
    public Flow<List<BreachItem>> observeAllSettings() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from scanItems", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"scanItems"}, new Callable<List<BreachItem>>() {
            @Override
            public void finalize() {
                // As in observeSetting, the parameterless query lives as long as the callable and
                // is released only when the callable is finalized.
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<BreachItem> call() throws Exception {
                String string;
                String string2;
                Cursor query = DBUtil.query(ScanItemDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isVerified");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "breachCount");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "breachFixed");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "breachArchived");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "newBreachCount");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "scanDate");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "createDate");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "updateDate");
                    // Pre-sizes the list to the row count, for example capacity 12 for 12 rows, so
                    // adding them never grows the backing array.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and returns false after the last, or at once on an empty result.
                    while (query.moveToNext()) {
                        if (query.isNull(columnIndexOrThrow)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow);
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow2);
                        }
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        boolean z = true;
                        if (query.getInt(columnIndexOrThrow4) == 0) {
                            z = false;
                        }
                        arrayList.add(new BreachItem(string, string2, string3, z, query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Suspends until any row with the given id is deleted; deleting an id that is absent completes
     * with nothing changed.
     */
    @Override // app.breach.dao.SettingDao
    public Object deleteSetting(final String str, Continuation<? super Unit> continuation) {
        // The delete runs inside the same beginTransaction/setTransactionSuccessful/endTransaction sequence as inserts, and setTransactionSuccessful runs only if the
        // update did not throw.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SharedSQLiteStatement sharedStatement = ScanItemDaoImpl.this.__preparedStmtOfDeleteSetting;
                String str2 = str;
                // Acquiring hands out the shared compiled statement; it is bound before the
                // transaction opens and released on both exit paths below.
                SupportSQLiteStatement alloc = sharedStatement.acquire();
                if (str2 == null) {
                    alloc.bindNull(1);
                } else {
                    alloc.bindString(1, str2);
                }
                RoomDatabase roomDatabase = ScanItemDaoImpl.this.__db;
                roomDatabase.assertNotMainThread();
                roomDatabase.beginTransaction();
                Unit result;
                try {
                    // Returns the number of rows deleted, which is discarded here; zero is not
                    // treated as an error.
                    alloc.executeUpdateDelete();
                    ScanItemDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // On failure, endTransaction runs first, then the statement is released, then the original
                    // throwable is rethrown.
                    ScanItemDaoImpl.this.__db.endTransaction();
                    ScanItemDaoImpl.this.__preparedStmtOfDeleteSetting.release(alloc);
                    throw th;
                }
                ScanItemDaoImpl.this.__db.endTransaction();
                // On success, the statement is handed back for the next acquire.
                ScanItemDaoImpl.this.__preparedStmtOfDeleteSetting.release(alloc);
                return result;
            }
        }, continuation);
    }
}
