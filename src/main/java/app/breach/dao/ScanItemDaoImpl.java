package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.breach.model.BreachItem;
import app.coroutines.Continuation;
import app.coroutines.flow.Flow;
import app.dbutil.ColumnIndexUtil;
import app.dbutil.CursorUtil;
import app.dispatch2.DbUtil;
import app.dispatch2.InsertionAdapter;
import app.dispatch2.QueryStatement;
import app.dispatch2.SharedStatement;
import app.kotlin.Unit;
import app.sqlite.SqliteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the `scanItems` table, mapping each row to a BreachItem. The read paths look up
 * columns by name, so `SELECT *` column order does not matter, but a renamed or missing column
 * makes the lookup throw.
 */
public final class ScanItemDaoImpl implements SettingDao {
    public final RoomDatabase __db;
    public final SharedStatement __preparedStmtOfDeleteSetting;
    public final InsertionAdapter<BreachItem> __insertionAdapterOfBreachItem;

    public ScanItemDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBreachItem = new InsertionAdapter<BreachItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting a row that clashes with an existing row on a unique
                // key replaces that row instead of failing. The eleven placeholders are bound by
                // position in bind, so this column list and the bind indices must change together.
                return "INSERT OR REPLACE INTO `scanItems` (`id`,`type`,`value`,`isVerified`,`breachCount`,`breachFixed`,`breachArchived`,`newBreachCount`,`scanDate`,`createDate`,`updateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SqliteStatement statement, BreachItem value) {
                // A null string field is stored as SQL NULL. It is not turned into an empty
                // string.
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
                // The boolean is stored as 1 or 0. The readers treat any nonzero value as true.
                statement.bindLong(4, value.isVerified ? 1L : 0L);
                // The int counters widen to long without loss. The readers narrow them back with
                // getInt.
                statement.bindLong(5, value.breachCount);
                statement.bindLong(6, value.breachFixed);
                statement.bindLong(7, value.breachArchived);
                statement.bindLong(8, value.newBreachCount);
                statement.bindLong(9, value.scanDate);
                statement.bindLong(10, value.createDate);
                statement.bindLong(11, value.updateDate);
            }
        };
        this.__preparedStmtOfDeleteSetting = new SharedStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM scanItems WHERE id = ?";
            }
        };
        // Allocated but not stored.
        new AtomicBoolean(false);
    }

    @Override // app.breach.dao.SettingDao
    public Object insertSettings(final List<BreachItem> list, Continuation<? super Unit> continuation) {
        // The true flag and the calls below wrap the whole list in one v1/w1 pair. A1 runs only
        // after every item is inserted.
        return DbUtil.performSuspending(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                RoomDatabase roomDatabase = ScanItemDaoImpl.this.__db;
                roomDatabase.f();
                roomDatabase.v1();
                try {
                    ScanItemDaoImpl.this.__insertionAdapterOfBreachItem.insert(list);
                    ScanItemDaoImpl.this.__db.A1();
                    return Unit.INSTANCE;
                } finally {
                    // w1 sits in finally, so it runs whether the insert returns or throws.
                    ScanItemDaoImpl.this.__db.w1();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.SettingDao
    public LiveData<BreachItem> observeSetting(String str) {
        // The statement stays bound for the life of the returned LiveData. It is not released
        // after each query.
        final QueryStatement acquire = QueryStatement.acquire("SELECT * from scanItems WHERE id = ?", 1);
        // Unlike the other lookups, there is no null branch here, so the id is always bound with
        // bindString.
        acquire.bindString(1, str);
        // The callable can run more than once while observers are active. That is why the
        // statement is released in finalize instead of in call.
        return this.__db.e.createLiveData(new String[]{"scanItems"}, false, new Callable<BreachItem>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public BreachItem call() throws Exception {
                BreachItem breachItem;
                String string;
                String string2;
                Cursor query = CursorUtil.query(ScanItemDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = ColumnIndexUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = ColumnIndexUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = ColumnIndexUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = ColumnIndexUtil.getColumnIndexOrThrow(query, "isVerified");
                    int columnIndexOrThrow5 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachCount");
                    int columnIndexOrThrow6 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachFixed");
                    int columnIndexOrThrow7 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachArchived");
                    int columnIndexOrThrow8 = ColumnIndexUtil.getColumnIndexOrThrow(query, "newBreachCount");
                    int columnIndexOrThrow9 = ColumnIndexUtil.getColumnIndexOrThrow(query, "scanDate");
                    int columnIndexOrThrow10 = ColumnIndexUtil.getColumnIndexOrThrow(query, "createDate");
                    int columnIndexOrThrow11 = ColumnIndexUtil.getColumnIndexOrThrow(query, "updateDate");
                    // Only the first row is read. When no row matches, the observed value is null.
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
                        // Any nonzero stored value counts as verified. For example, 1 and 2 both
                        // give true.
                        if (query.getInt(columnIndexOrThrow4) == 0) {
                            z = false;
                        }
                        breachItem = new BreachItem(string, string2, string3, z, query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11));
                    } else {
                        breachItem = null;
                    }
                    return breachItem;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // app.breach.dao.SettingDao
    public Object getSetting(String str, Continuation<? super BreachItem> continuation) {
        // The statement is acquired once per call and released in the callable's finally after its
        // single run.
        final QueryStatement acquire = QueryStatement.acquire("SELECT * from scanItems WHERE id = ?", 1);
        if (str == null) {
            // A null id is bound as NULL. In SQL, `id = NULL` is never true, so a null id always
            // yields a null result.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The fresh CancellationSignal is not kept, so nothing else in this class can cancel
        // through it.
        return DbUtil.performSuspendingCancellable(this.__db, false, new CancellationSignal(), new Callable<BreachItem>() {
            @Override // java.util.concurrent.Callable
            public BreachItem call() throws Exception {
                BreachItem breachItem;
                String string;
                String string2;
                Cursor query = CursorUtil.query(ScanItemDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = ColumnIndexUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = ColumnIndexUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = ColumnIndexUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = ColumnIndexUtil.getColumnIndexOrThrow(query, "isVerified");
                    int columnIndexOrThrow5 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachCount");
                    int columnIndexOrThrow6 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachFixed");
                    int columnIndexOrThrow7 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachArchived");
                    int columnIndexOrThrow8 = ColumnIndexUtil.getColumnIndexOrThrow(query, "newBreachCount");
                    int columnIndexOrThrow9 = ColumnIndexUtil.getColumnIndexOrThrow(query, "scanDate");
                    int columnIndexOrThrow10 = ColumnIndexUtil.getColumnIndexOrThrow(query, "createDate");
                    int columnIndexOrThrow11 = ColumnIndexUtil.getColumnIndexOrThrow(query, "updateDate");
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
                    query.close();
                    // The release happens here rather than in finalize because this callable runs
                    // only once.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.SettingDao
    public BreachItem getSettingBlocking(String str) {
        QueryStatement acquire = QueryStatement.acquire("SELECT * from scanItems WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // o() is called before the query, and the query runs on the caller's thread.
        this.__db.o();
        // This stays null when the cursor has no rows, and it is returned as is.
        BreachItem breachItem = null;
        Cursor query = CursorUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = ColumnIndexUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = ColumnIndexUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = ColumnIndexUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexOrThrow4 = ColumnIndexUtil.getColumnIndexOrThrow(query, "isVerified");
            int columnIndexOrThrow5 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachCount");
            int columnIndexOrThrow6 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachFixed");
            int columnIndexOrThrow7 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachArchived");
            int columnIndexOrThrow8 = ColumnIndexUtil.getColumnIndexOrThrow(query, "newBreachCount");
            int columnIndexOrThrow9 = ColumnIndexUtil.getColumnIndexOrThrow(query, "scanDate");
            int columnIndexOrThrow10 = ColumnIndexUtil.getColumnIndexOrThrow(query, "createDate");
            int columnIndexOrThrow11 = ColumnIndexUtil.getColumnIndexOrThrow(query, "updateDate");
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                boolean z = false;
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

    @Override // app.breach.dao.SettingDao
    public Flow<List<BreachItem>> observeAllSettings() {
        // No parameters to bind. The statement is shared by every run of the flow and is released
        // only in finalize.
        final QueryStatement acquire = QueryStatement.acquire("SELECT * from scanItems", 0);
        return DbUtil.createFlow(this.__db, false, new String[]{"scanItems"}, new Callable<List<BreachItem>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public List<BreachItem> call() throws Exception {
                String string;
                String string2;
                Cursor query = CursorUtil.query(ScanItemDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = ColumnIndexUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = ColumnIndexUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = ColumnIndexUtil.getColumnIndexOrThrow(query, "value");
                    int columnIndexOrThrow4 = ColumnIndexUtil.getColumnIndexOrThrow(query, "isVerified");
                    int columnIndexOrThrow5 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachCount");
                    int columnIndexOrThrow6 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachFixed");
                    int columnIndexOrThrow7 = ColumnIndexUtil.getColumnIndexOrThrow(query, "breachArchived");
                    int columnIndexOrThrow8 = ColumnIndexUtil.getColumnIndexOrThrow(query, "newBreachCount");
                    int columnIndexOrThrow9 = ColumnIndexUtil.getColumnIndexOrThrow(query, "scanDate");
                    int columnIndexOrThrow10 = ColumnIndexUtil.getColumnIndexOrThrow(query, "createDate");
                    int columnIndexOrThrow11 = ColumnIndexUtil.getColumnIndexOrThrow(query, "updateDate");
                    // The list is pre-sized to the row count. An empty table gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // moveToNext starts from the position before the first row, so the first row
                    // is not skipped.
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

    @Override // app.breach.dao.SettingDao
    public Object deleteSetting(final String str, Continuation<? super Unit> continuation) {
        // The delete runs inside the same v1/A1/w1 sequence as inserts, and A1 runs only if the
        // update did not throw.
        return DbUtil.performSuspending(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SharedStatement sharedStatement = ScanItemDaoImpl.this.__preparedStmtOfDeleteSetting;
                String str2 = str;
                // The statement is shared between calls to deleteSetting. It must be handed back
                // on both paths below, or later acquires cannot reuse it.
                SqliteStatement alloc = sharedStatement.acquire();
                if (str2 == null) {
                    // A null id matches no row because `id = NULL` is never true, so the delete
                    // changes nothing.
                    alloc.bindNull(1);
                } else {
                    alloc.bindString(1, str2);
                }
                RoomDatabase roomDatabase = ScanItemDaoImpl.this.__db;
                roomDatabase.f();
                roomDatabase.v1();
                Unit result;
                try {
                    // The affected-row count is ignored, so deleting an id that is not present
                    // completes normally.
                    alloc.executeUpdateDelete();
                    ScanItemDaoImpl.this.__db.A1();
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // On failure, w1 runs first, then the statement is released, then the original
                    // throwable is rethrown.
                    ScanItemDaoImpl.this.__db.w1();
                    ScanItemDaoImpl.this.__preparedStmtOfDeleteSetting.release(alloc);
                    throw th;
                }
                ScanItemDaoImpl.this.__db.w1();
                SharedStatement sharedStatement2 = ScanItemDaoImpl.this.__preparedStmtOfDeleteSetting;
                // On success, the statement is handed back by clearing inUse, but only when it is
                // the shared instance. Any other statement acquired here is left as is.
                if (alloc == sharedStatement2.statement) {
                    sharedStatement2.inUse.set(false);
                }
                return result;
            }
        }, continuation);
    }
}
