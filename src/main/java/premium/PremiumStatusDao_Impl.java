/*
 * Room data access for the premium_status table. Inserts go through an INSERT OR REPLACE
 * statement, so a row with an existing id is overwritten. deleteAll clears the table, and both
 * read paths return the first row, or null when it is empty. getPremiumStatus wraps the read in
 * LiveData that re-runs when the table is invalidated, while fetchPremiumStatus runs it once as a
 * suspending call.
 */
package premium;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

/**
 * Data access for the premium_status table. Every write path is arranged so that setTransactionSuccessful runs only
 * after the work returned without throwing, while endTransaction runs on every path, including when an
 * exception is thrown.
 */
public final class PremiumStatusDao_Impl implements PremiumStatusDao {

    public final RoomDatabase database;
    /**
     * Binds the entitlement as 0 or 1, sku and purchaseToken as text or NULL, and the id last,
     * matching the column order in the query.
     */
    public final EntityInsertionAdapter<PremiumStatus> insertionAdapter;
    /**
     * A shared compiled statement; each acquire must be paired with a release so later calls can
     * reuse it.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public PremiumStatusDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                PremiumStatus premiumStatus = (PremiumStatus) entity;
                // The boolean is stored as 1 or 0, and the readers map any non-zero value back to
                // true.
                statement.bindLong(1, (long) (premiumStatus.entitled ? 1 : 0));
                String sku = premiumStatus.sku;
                if (sku == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sku);
                }
                String purchaseToken = premiumStatus.purchaseToken;
                if (purchaseToken == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, purchaseToken);
                }
                // The id is bound as given, so reinserting an entity with the same id replaces
                // that row.
                statement.bindLong(4, premiumStatus.id);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `premium_status` (`entitled`,`sku`,`purchaseToken`,`id`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM premium_status";
            }
        };
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins, and both exit paths below
        // release it.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            deleteAllStatement.release(statement);
            throw e;
        }
        database.endTransaction();
        // hand the shared statement back for reuse
        deleteAllStatement.release(statement);
    }

    /**
     * Insert data into database.
     */
    @Override
    public void insertAll(BaseEntity... dataset) {
        // Entries that are not PremiumStatus are skipped. All inserts share one outer try, so setTransactionSuccessful
        // runs only if every insert returned normally. An empty array inserts nothing.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            for (BaseEntity dataInstance : dataset) {

                if (dataInstance instanceof PremiumStatus) {
                    // Each insert makes its own assertNotSuspendingTransaction, assertNotMainThread, beginTransaction, setTransactionSuccessful and endTransaction calls, nested inside this
                    // method's calls.
                    this.insertPremiumStatus((PremiumStatus) dataInstance);
                }

            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<PremiumStatus> getPremiumStatus() {
        // Reads at most one row through LIMIT 1; no ORDER BY is given.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_status LIMIT 1", 0);
        // The false argument runs the callable outside a transaction, and the LiveData re-runs it
        // whenever premium_status is invalidated.
        return database.getInvalidationTracker().createLiveData(new String[]{"premium_status"}, false, new Callable() {
            @Override
            public Object call() {
                // Stays null when the cursor has no first row, so an empty table yields null.
                PremiumStatus result = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int entitledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entitled");
                    int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        boolean entitled = cursor.getInt(entitledIndex) != 0;
                        String sku = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                        String purchaseToken = cursor.isNull(purchaseTokenIndex) ? null : cursor.getString(purchaseTokenIndex);
                        result = new PremiumStatus(entitled, sku, purchaseToken);
                        // id is not a constructor argument, so it is set after the object is
                        // built.
                        result.id = cursor.getInt(idIndex);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // The query is released only when the callable is finalized, because the LiveData
                // reuses the same query on every re-run.
                query.release();
            }
        });
    }

    @Override
    public Object fetchPremiumStatus(Continuation<? super PremiumStatus> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_status LIMIT 1", 0);
        // The signal is passed to CoroutinesRoom.execute along with the continuation that resumes
        // the caller.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable() {
            @Override
            public Object call() {
                PremiumStatus result = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int entitledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entitled");
                    int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        boolean entitled = cursor.getInt(entitledIndex) != 0;
                        String sku = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                        String purchaseToken = cursor.isNull(purchaseTokenIndex) ? null : cursor.getString(purchaseTokenIndex);
                        result = new PremiumStatus(entitled, sku, purchaseToken);
                        result.id = cursor.getInt(idIndex);
                    }
                } finally {
                    cursor.close();
                    // The query runs only once on this path, so it is released together with the
                    // cursor.
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    public void insertPremiumStatus(PremiumStatus premiumStatus) {
        // Runs the single insert in its own transaction; called from insertAll, it nests inside
        // that outer transaction.
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(premiumStatus);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
