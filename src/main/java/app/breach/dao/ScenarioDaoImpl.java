package app.breach.dao;

import android.database.Cursor;

import app.breach.model.CacheEntry;

import app.dispatch2.c0_2;
import app.dispatch2.m_2;
import app.dispatch2.y_2;

import j1.b_2;
import j1.c_2;

import app.sqlite.e_2;

/**
 * Stores CacheEntry rows in ScenarioItem and looks them up by scenarioId.
 */
public final class ScenarioDaoImpl implements ScenarioDao {
    public final androidx.room.d_2 __db;
    public final m_2<CacheEntry> __insertionAdapterOfCacheEntry;
    public final c0_2 __preparedStmtOfClear;

    public ScenarioDaoImpl(androidx.room.d_2 __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfCacheEntry = new m_2<CacheEntry>(__db2) {
            @Override
            public void e(e_2 statement, CacheEntry cacheEntry) {
                if (cacheEntry.scenarioId == null) {
                    statement.C(1);
                } else {
                    statement.u(1, cacheEntry.scenarioId);
                }
                if (cacheEntry.data == null) {
                    statement.C(2);
                } else {
                    statement.u(2, cacheEntry.data);
                }
            }

            @Override
            public String c() {
                // SQLite table names ignore case, so `ScenarioItem` here and scenarioitem in the
                // other queries name the same table.
                return "INSERT OR REPLACE INTO `ScenarioItem` (`scenarioId`,`data`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfClear = new c0_2(__db2) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row is removed.
                return "DELETE FROM scenarioitem";
            }
        };
    }

    @Override
    public void insertScenario(CacheEntry cacheEntry) {
        this.__db.o();
        this.__db.f();
        this.__db.v1();
        try {
            this.__insertionAdapterOfCacheEntry.g(cacheEntry);
            this.__db.A1();
        } finally {
            this.__db.w1();
        }
    }

    @Override
    public CacheEntry getScenario(String str) {
        CacheEntry cacheEntry;
        y_2 acquire = y_2.c("SELECT * FROM scenarioitem WHERE scenarioId = ?", 1);
        // A null id binds NULL. scenarioId = NULL is never true in SQL, so the lookup returns
        // null.
        if (str == null) {
            acquire.C(1);
        } else {
            acquire.u(1, str);
        }
        this.__db.o();
        Cursor cursor = c_2.b(this.__db, acquire, false, null);
        try {
            int scenarioIdIndex = b_2.b(cursor, "scenarioId");
            int dataIndex = b_2.b(cursor, "data");
            // Only the first matching row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                cacheEntry = new CacheEntry();
                if (cursor.isNull(scenarioIdIndex)) {
                    cacheEntry.scenarioId = null;
                } else {
                    cacheEntry.scenarioId = cursor.getString(scenarioIdIndex);
                }
                if (cursor.isNull(dataIndex)) {
                    cacheEntry.data = null;
                } else {
                    cacheEntry.data = cursor.getString(dataIndex);
                }
            } else {
                cacheEntry = null;
            }
            return cacheEntry;
        } finally {
            cursor.close();
            // The query object is released in finally, so it is freed whether or not reading the
            // cursor throws.
            acquire.d();
        }
    }

    @Override
    public void clear() {
        this.__db.o();
        e_2 acquire = this.__preparedStmtOfClear.a();
        this.__db.f();
        this.__db.v1();
        try {
            acquire.y();
            this.__db.A1();
        } catch (Throwable throwable) {
            // On failure w1 runs and the statement goes to d before the original throwable is
            // rethrown.
            this.__db.w1();
            this.__preparedStmtOfClear.d(acquire);
            throw throwable;
        }
        this.__db.w1();
        // Free the shared statement for the next caller
        c0_2 statement = this.__preparedStmtOfClear;
        if (acquire == statement.c) {
            statement.a_5.set(false);
        }
    }
}
