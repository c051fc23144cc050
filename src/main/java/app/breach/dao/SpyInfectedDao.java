/*
 * Keeps a table of flagged package names and a second table of per-package ignore flags in Room,
 * and reads them back as one-shot coroutine results or as Flows. Writes go through
 * CoroutinesRoom.execute with its transaction flag set. One-shot reads use execute with a
 * CancellationSignal, and observers use createFlow, which re-runs its Callable whenever a listed
 * table changes. The constructor builds the insert and delete helpers once, and every call reuses
 * them. observeSpywareSummaries reads the item rows and then calls fillAttributesMap to load the
 * matching attribute rows in batches, pairing items with attributes inside one transaction.
 */
package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import androidx.collection.ArrayMap;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import app.scan.result.PackageEntry;
import app.scan.result.PackageState;
import app.scan.result.ScanResult2;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style DAO over the spyInfectedItem and SpyInfectedItemAttributes tables. Each write runs
 * its statement after database.assertNotMainThread() and beginTransaction(); setTransactionSuccessful() is reached only when the statement returns
 * without throwing, and endTransaction() runs in a finally block on every path.
 */
public final class SpyInfectedDao implements SpywareDao {
    /**
     * Every adapter, statement and query in this class runs against this database, and the
     * transactions below begin and end on it.
     */
    public final RoomDatabase database;
    /**
     * Writes only packageName. With INSERT OR REPLACE, a row that hits a uniqueness constraint
     * replaces the old row instead of aborting the insert.
     */
    public final EntityInsertionAdapter<PackageEntry> insertItemAdapter;
    public final EntityInsertionAdapter<PackageState> insertAttributesAdapter;
    public final EntityDeletionOrUpdateAdapter<PackageEntry> deleteItemAdapter;
    /**
     * Reusable DELETE for the attributes table. Callers must acquire it, bind argument 1, execute
     * it and release it, as deleteSpywareByPackage does on both its success and failure paths.
     */
    public final SharedSQLiteStatement deleteAttributesStatement;

    /**
     * Builds the four write helpers once against __db. The SQL each one returns from createQuery
     * is the statement Room prepares when that helper is used.
     */
    public SpyInfectedDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertItemAdapter = new EntityInsertionAdapter<PackageEntry>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `spyInfectedItem` (`packageName`) VALUES (?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, PackageEntry value) {
                // A null name is bound as SQL NULL instead of passing null to bindString.
                if (value.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPackageName());
                }
            }
        };
        this.insertAttributesAdapter = new EntityInsertionAdapter<PackageState>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SpyInfectedItemAttributes` (`packageName`,`isIgnored`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, PackageState value) {
                if (value.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPackageName());
                }
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                // findSpyware and fillAttributesMap read any non-zero value back as true.
                statement.bindLong(2, value.getEnabled() ? 1L : 0L);
            }
        };
        this.deleteItemAdapter = new EntityDeletionOrUpdateAdapter<PackageEntry>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches on packageName alone, so deleting a PackageEntry removes the stored row
                // with the same name, whatever else the object holds.
                return "DELETE FROM `spyInfectedItem` WHERE `packageName` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, PackageEntry value) {
                if (value.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPackageName());
                }
            }
        };
        this.deleteAttributesStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // SQLite table names are case-insensitive, so this lower-case name refers to the
                // same SpyInfectedItemAttributes table that insertAttributesAdapter writes to.
                return "DELETE FROM spyinfecteditemattributes where packageName = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override // app.breach.dao.SpywareDao
    public Object insertSpyware(final List<PackageEntry> list, Continuation<? super Unit> continuation) {
        // true runs the Callable in Room's transaction context. The coroutine resumes through
        // continuation once the Callable returns or throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SpyInfectedDao.this.database.assertNotMainThread();
                SpyInfectedDao.this.database.beginTransaction();
                try {
                    // The whole list is written inside one transaction. If any row throws,
                    // setTransactionSuccessful is skipped and none of the rows are kept.
                    SpyInfectedDao.this.insertItemAdapter.insert((Iterable) list);
                    SpyInfectedDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SpyInfectedDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.SpywareDao
    public Flow<PackageEntry> observeSpywareItem(String packageName) {
        // The argument is bound once here, and every re-run of the flow reuses this bound
        // statement. It must therefore stay alive until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM spyinfecteditem WHERE packageName = ?", 1);
        _statement.bindString(1, packageName);
        // false means no transaction. The flow runs the query again each time spyinfecteditem is
        // invalidated by a write.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"spyinfecteditem"}, new Callable<PackageEntry>() {
            @Override // java.util.concurrent.Callable
            public PackageEntry call() {
                String _tmpPackageName;
                Cursor _cursor = DBUtil.query(SpyInfectedDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    // When no row matches, the flow emits null. When several rows match, only the
                    // first is mapped.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    if (_cursor.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    }
                    PackageEntry _result = new PackageEntry(_tmpPackageName);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // Release is tied to garbage collection of the Callable because the flow may run
                // the query any number of times before then.
                _statement.release();
            }
        });
    }

    @Override // app.breach.dao.SpywareDao
    public Object getAllSpyware(Continuation<? super List<PackageEntry>> continuation) {
        // One-shot query with no arguments. It is released in the finally block after its single
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM spyInfectedItem", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The CancellationSignal lets cancellation of the calling coroutine cancel the running
        // query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<PackageEntry>>() {
            @Override // java.util.concurrent.Callable
            public List<PackageEntry> call() {
                String _tmpPackageName;
                Cursor _cursor = DBUtil.query(SpyInfectedDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    // The list is pre-sized to the row count, and rows are added in cursor order.
                    List<PackageEntry> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        PackageEntry _item = new PackageEntry(_tmpPackageName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.SpywareDao
    public Object findSpyware(final String packageName, Continuation<? super PackageState> continuation) {
        // A null name is bound as NULL. In SQL, packageName = NULL is never true, so
        // findSpyware(null) always resolves to null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM spyinfecteditemattributes WHERE packageName = ?", 1);
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<PackageState>() {
            @Override // java.util.concurrent.Callable
            public PackageState call() {
                PackageState _result;
                String _tmpPackageName;
                Cursor _cursor = DBUtil.query(SpyInfectedDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    int _cursorIndexOfIsIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnored");
                    // Only the first matching row is mapped, and an empty result yields null.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        // isIgnored becomes a boolean: 0 gives false, and any other value, such as
                        // 1, gives true.
                        _result = new PackageState(_tmpPackageName, _cursor.getInt(_cursorIndexOfIsIgnored) != 0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.SpywareDao
    public Object deleteSpywareByPackage(final String packageName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The shared statement is acquired before the transaction begins. It is released
                // exactly once on whichever path the method leaves by.
                SupportSQLiteStatement _stmt = SpyInfectedDao.this.deleteAttributesStatement.acquire();
                if (packageName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, packageName);
                }
                // The thread check and the transaction start come after binding, so a failure to
                // bind happens before any transaction is opened.
                SpyInfectedDao.this.database.assertNotMainThread();
                SpyInfectedDao.this.database.beginTransaction();
                Unit _result;
                try {
                    _stmt.executeUpdateDelete();
                    SpyInfectedDao.this.database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable _error) {
                    SpyInfectedDao.this.database.endTransaction();
                    SpyInfectedDao.this.deleteAttributesStatement.release(_stmt);
                    throw _error;
                }
                SpyInfectedDao.this.database.endTransaction();
                // Hands the shared statement back for reuse.
                SpyInfectedDao.this.deleteAttributesStatement.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    @Override // app.breach.dao.SpywareDao
    public Object listSpywarePackageNames(final boolean ignored, Continuation<? super List<String>> continuation) {
        // true binds 1 and false binds 0, matching the two values insertAttributesAdapter writes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT packageName FROM spyinfecteditemattributes WHERE isIgnored = ?", 1);
        _statement.bindLong(1, ignored ? 1L : 0L);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public List<String> call() {
                String _item;
                Cursor _cursor = DBUtil.query(SpyInfectedDao.this.database, _statement, false, null);
                try {
                    // Only packageName is selected, so column 0 is read directly without a name
                    // lookup.
                    List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.SpywareDao
    public Flow<List<ScanResult2>> observeSpywareSummaries() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM spyInfectedItem", 0);
        // The first true runs the Callable inside a transaction. Listing both tables makes the
        // flow re-emit when either items or attributes change.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"SpyInfectedItemAttributes", "spyInfectedItem"}, new Callable<List<ScanResult2>>() {
            @Override // java.lang.Object
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<ScanResult2> call() {
                PackageEntry _tmpItem;
                // Reading the items and looking up their attributes in one transaction means both
                // passes see the same data.
                SpyInfectedDao.this.database.assertNotMainThread();
                SpyInfectedDao.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(SpyInfectedDao.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                        ArrayMap<String, PackageState> _collectionDetails = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            // First pass: collect each item's name as a key with a null value.
                            // Repeated names collapse into one key, so one attribute lookup serves
                            // every row with that name.
                            _collectionDetails.put(_cursor.getString(_cursorIndexOfPackageName), null);
                        }
                        // Rewind to before the first row so the second pass can walk all rows
                        // again after the lookup.
                        _cursor.moveToPosition(-1);
                        // Replaces the null values with PackageState objects for every name that
                        // has an attribute row.
                        SpyInfectedDao.this.fillAttributesMap(_collectionDetails);
                        List<ScanResult2> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // A row whose packageName is NULL becomes a null PackageEntry instead
                            // of an entry holding a null name.
                            if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                _tmpItem = null;
                            } else {
                                String _tmpPackageName = null;
                                if (!_cursor.isNull(_cursorIndexOfPackageName)) {
                                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                                }
                                _tmpItem = new PackageEntry(_tmpPackageName);
                            }
                            // A name with no attribute row leaves null here. For example, items a
                            // and b with attributes only for a produce (a, stateA) and (b, null).
                            PackageState _tmpAttributes = _collectionDetails.get(_cursor.getString(_cursorIndexOfPackageName));
                            ScanResult2 _item = new ScanResult2(_tmpItem, _tmpAttributes);
                            _result.add(_item);
                        }
                        // setTransactionSuccessful is reached only after both passes finish. endTransaction runs in the outer
                        // finally, even if the query or lookup throws.
                        SpyInfectedDao.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    SpyInfectedDao.this.database.endTransaction();
                }
            }
        });
    }

    @Override // app.breach.dao.SpywareDao
    public Object insertSpywareAttributes(final PackageState state, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SpyInfectedDao.this.database.assertNotMainThread();
                SpyInfectedDao.this.database.beginTransaction();
                try {
                    // A single attribute row is written. A row with the same name is replaced
                    // under the OR REPLACE rule.
                    SpyInfectedDao.this.insertAttributesAdapter.insert(state);
                    SpyInfectedDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SpyInfectedDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.SpywareDao
    public Object deleteSpyware(final PackageEntry item, Continuation<? super Unit> continuation) {
        // ItemDeleteCallable performs the delete inside its own transaction on the worker thread.
        return CoroutinesRoom.execute(this.database, true, new ItemDeleteCallable(this, item), continuation);
    }

    @Override // app.breach.dao.SpywareDao
    public Object removeInfected(final PackageEntry item, Continuation<? super Unit> continuation) {
        // Runs SpywareDao's default removeInfected inside withTransaction, so the DAO calls it
        // makes through this database commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Unit> continuation2) {
                return SpywareDao.DefaultImpls.removeInfected(SpyInfectedDao.this, item, continuation2);
            }
        }, continuation);
    }

    /**
     * Updates attributesMap in place and never adds or removes keys. Each key with a matching
     * attribute row gets a PackageState, and keys without one stay mapped to null. The caller must
     * add every wanted name as a key first.
     */
    public final void fillAttributesMap(ArrayMap<String, PackageState> attributesMap) {
        Set<String> _keySet = attributesMap.keySet();
        if (_keySet.isEmpty()) {
            return;
        }
        // Large key sets are looked up in chunks of at most 999 keys.
        if (attributesMap.size() > 999) {
            // Trace for 2500 keys: the first 999 keys fill _tmpMap, which is looked up and merged
            // back, then reset. The next 999 follow the same way, and the last 502 are handled
            // after the loop.
            ArrayMap<String, PackageState> _tmpMap = new ArrayMap<>(999);
            int _limit = attributesMap.size();
            int _tmpMapIndex = 0;
            int _mapIndex = 0;
            // _tmpMapIndex walks the whole map, while _mapIndex counts keys in the current chunk
            // and resets to 0 after every 999.
            while (_tmpMapIndex < _limit) {
                _tmpMap.put(attributesMap.keyAt(_tmpMapIndex), null);
                _tmpMapIndex++;
                _mapIndex++;
                if (_mapIndex == 999) {
                    // This recursive call receives at most 999 keys, so it goes straight to the
                    // single-query branch below.
                    fillAttributesMap(_tmpMap);
                    // putAll writes the chunk's results back under the same keys, so the outer
                    // map's key set is unchanged.
                    attributesMap.putAll((java.util.Map<String, PackageState>) _tmpMap);
                    _tmpMap = new ArrayMap<>(999);
                    _mapIndex = 0;
                }
            }
            // Handles the last partial chunk. When the size is an exact multiple of 999, _mapIndex
            // is 0 here and nothing is left over.
            if (_mapIndex > 0) {
                fillAttributesMap(_tmpMap);
                attributesMap.putAll((java.util.Map<String, PackageState>) _tmpMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `packageName`,`isIgnored` FROM `SpyInfectedItemAttributes` WHERE `packageName` IN (");
        int _inputSize = _keySet.size();
        // For 3 keys this appends ?,?,? so the IN list has one placeholder per key.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        int _argCount = 0;
        // The query takes exactly one bound argument per key; _argCount is 0 because there are no
        // other parameters.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount + _inputSize);
        Iterator _iterator = _keySet.iterator();
        int _argIndex = 1;
        while (_iterator.hasNext()) {
            String _item = (String) _iterator.next();
            // A null key is bound as NULL. NULL inside an IN list never matches a row, so that key
            // stays mapped to null.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndex(_cursor, "packageName");
            // If the result lacks a packageName column, the method returns and leaves every value
            // null.
            if (_cursorIndexOfPackageName == -1) {
                return;
            }
            int _cursorIndexOfPackageName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            int _cursorIndexOfIsIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnored");
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_cursorIndexOfPackageName);
                // Only names already present as keys are updated.
                if (attributesMap.containsKey(_tmpKey)) {
                    PackageState state = new PackageState(_cursor.isNull(_cursorIndexOfPackageName2) ? null : _cursor.getString(_cursorIndexOfPackageName2), _cursor.getInt(_cursorIndexOfIsIgnored) != 0);
                    attributesMap.put(_tmpKey, state);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
