/*
 * Records used country codes with timestamps in the usedCountries table and reads back either the
 * newest record or the newest three. insertReport writes through one shared insertion adapter
 * inside a transaction. getReport is a one-shot coroutine query, and observeReports returns
 * LiveData that re-runs its query whenever usedCountries changes.
 */
package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import vpn.model.UsedVpnCountry;
import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UsedCountryDao implements ReportDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every insert. With INSERT OR REPLACE, a row
     * that hits a uniqueness constraint replaces the old row.
     */
    public final EntityInsertionAdapter<UsedVpnCountry> insertAdapter;

    public UsedCountryDao(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<UsedVpnCountry>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `usedCountries` (`code`,`timeStamp`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, UsedVpnCountry value) {
                // A null code is bound as SQL NULL, and the read paths map a NULL code back to
                // null.
                if (value.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCode());
                }
                // The timestamp is stored as a long. Both read queries sort on this column, so its
                // value decides which records count as newest.
                statement.bindLong(2, value.getTimeStamp());
            }
        };
    }

    @Override // app.breach.dao.ReportDao
    public Object insertReport(final UsedVpnCountry report, Continuation<? super Unit> continuation) {
        // true runs the insert in Room's transaction context. If insert throws,
        // setTransactionSuccessful is skipped and the row is rolled back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                UsedCountryDao.this.database.assertNotMainThread();
                UsedCountryDao.this.database.beginTransaction();
                try {
                    UsedCountryDao.this.insertAdapter.insert(report);
                    UsedCountryDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UsedCountryDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.ReportDao
    public Object getReport(Continuation<? super UsedVpnCountry> continuation) {
        // Sorting by timeStamp descending with limit 1 picks the newest record. For stored
        // timestamps 100, 300 and 200, it returns the record with 300.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM usedCountries ORDER BY timeStamp DESC limit 1", 0);
        // The CancellationSignal lets cancellation of the calling coroutine cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<UsedVpnCountry>() {
            @Override // java.util.concurrent.Callable
            public UsedVpnCountry call() {
                UsedVpnCountry _result;
                String _tmpCode;
                Cursor _cursor = DBUtil.query(UsedCountryDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    // An empty table resolves to null instead of throwing.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        _result = new UsedVpnCountry(_tmpCode, _cursor.getLong(_cursorIndexOfTimeStamp));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This statement belongs to one call, so it is released right after its single
                    // run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // app.breach.dao.ReportDao
    public LiveData<List<UsedVpnCountry>> observeReports() {
        // Returns at most three records, newest first. With timestamps 1 to 5 it yields 5, 4, 3,
        // and with fewer than three rows it yields them all.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM usedCountries ORDER BY timeStamp DESC limit 3", 0);
        // false means no transaction. The LiveData re-runs this Callable whenever usedCountries is
        // invalidated, reusing the same statement.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"usedCountries"}, false, new Callable<List<UsedVpnCountry>>() {
            @Override // java.util.concurrent.Callable
            public List<UsedVpnCountry> call() {
                String _tmpCode;
                Cursor _cursor = DBUtil.query(UsedCountryDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    // The list is pre-sized to the row count and keeps the query's descending
                    // timestamp order.
                    List<UsedVpnCountry> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        UsedVpnCountry _item = new UsedVpnCountry(_tmpCode, _cursor.getLong(_cursorIndexOfTimeStamp));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // Released only when the Callable is garbage-collected because the LiveData may
                // re-run the query many times.
                _statement.release();
            }
        });
    }
}
