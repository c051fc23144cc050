package app.breach.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.d_2;

import app.breach.model.LicenseSyncItem;

import app.dispatch2.l_2;
import app.dispatch2.m_2;
import app.dispatch2.y_2;

import j1.b_2;
import j1.c_2;

import app.sqlite.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every method except getAll does its work directly in the call. getAll's query runs inside the
 * Callable handed to __db.e.b.
 */
public final class LicenseSyncDaoImpl implements LicenseSyncDao {
    public final d_2 __db;
    public final l_2<LicenseSyncItem> __deletionAdapterOfLicenseSyncItem;
    public final m_2<LicenseSyncItem> __insertionAdapterOfLicenseSyncItem;

    public LicenseSyncDaoImpl(d_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLicenseSyncItem = new m_2<LicenseSyncItem>(roomDatabase) {
            @Override
            public void e(e_2 statement, LicenseSyncItem licenseSyncItem) {
                // Position 1 is token and position 2 is sku, matching the column list in c().
                if (licenseSyncItem.token == null) {
                    statement.C(1);
                } else {
                    statement.u(1, licenseSyncItem.token);
                }
                if (licenseSyncItem.sku == null) {
                    statement.C(2);
                } else {
                    statement.u(2, licenseSyncItem.sku);
                }
            }

            @Override
            public String c() {
                // OR REPLACE means inserting an item whose unique key already exists overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `licenseSyncItem` (`token`,`sku`) VALUES (?,?)";
            }
        };
        this.__deletionAdapterOfLicenseSyncItem = new l_2<LicenseSyncItem>(roomDatabase) {
            @Override
            public void e(e_2 statement, LicenseSyncItem licenseSyncItem) {
                if (licenseSyncItem.token == null) {
                    statement.C(1);
                } else {
                    statement.u(1, licenseSyncItem.token);
                }
            }

            @Override
            public String c() {
                // Items are matched by token alone. A null token binds NULL, which equals nothing
                // in SQL, so no row is deleted.
                return "DELETE FROM `licenseSyncItem` WHERE `token` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void deleteItem(LicenseSyncItem licenseSyncItem) {
        this.__db.o();
        this.__db.f();
        this.__db.v1();
        try {
            this.__deletionAdapterOfLicenseSyncItem.f(licenseSyncItem);
            this.__db.A1();
        } finally {
            this.__db.w1();
        }
    }

    @Override
    public List<LicenseSyncItem> getItems() {
        y_2 query = y_2.c("SELECT * FROM licenseSyncItem", 0);
        this.__db.o();
        Cursor cursor = c_2.b(this.__db, query, false, null);
        try {
            int tokenIndex = b_2.b(cursor, "token");
            int skuIndex = b_2.b(cursor, "sku");
            // The list is sized to the row count. An empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new LicenseSyncItem(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // This query object is used once, so it is released as soon as the cursor closes.
            query.d();
        }
    }

    @Override
    public void insertItem(LicenseSyncItem licenseSyncItem) {
        this.__db.o();
        this.__db.f();
        this.__db.v1();
        try {
            this.__insertionAdapterOfLicenseSyncItem.g(licenseSyncItem);
            this.__db.A1();
        } finally {
            this.__db.w1();
        }
    }

    @Override
    public LiveData<List<LicenseSyncItem>> getAll() {
        final y_2 query = y_2.c("SELECT * FROM licenseSyncItem", 0);
        return this.__db.e.b(new String[]{"licenseSyncItem"}, false, new Callable<List<LicenseSyncItem>>() {
            @Override
            public List<LicenseSyncItem> call() throws Exception {
                Cursor cursor = c_2.b(LicenseSyncDaoImpl.this.__db, query, false, null);
                try {
                    int tokenIndex = b_2.b(cursor, "token");
                    int skuIndex = b_2.b(cursor, "sku");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new LicenseSyncItem(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // getAll's query object is reused by every run of call(), so it is released only here.
            @Override
            public void finalize() {
                query.d();
            }
        });
    }
}
