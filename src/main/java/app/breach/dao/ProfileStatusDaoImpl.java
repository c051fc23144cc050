/*
 * Persists LinkInfo values in the instaProfileStatus table and exposes the stored status as a
 * Flow. Booleans are stored as 1 or 0 and read back as nonzero checks. Each write method hands a
 * Callable to CoroutinesRoom.execute, and inside it takes a shared prepared statement or the
 * insertion adapter, opens a transaction, runs the SQL and ends the transaction. Shared statements
 * are acquired per call and released after endTransaction so the next caller can reuse them.
 * observeStatus keeps one query alive for the life of its Flow and reruns it whenever the table
 * changes.
 */
package app.breach.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.breach.model.LinkInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Callable;

/**
 * Reads and writes rows of instaProfileStatus. The four write methods return through CoroutinesRoom.execute with a
 * continuation, while observeStatus returns a Flow built around its query.
 */
public final class ProfileStatusDaoImpl implements StatusDao {
    public final RoomDatabase __db;
    /**
     * Used by updateStatus only; writes all four LinkInfo columns in one statement.
     */
    public final EntityInsertionAdapter<LinkInfo> __insertionAdapterOfLinkInfo;
    public final SharedSQLiteStatement __preparedStmtOfSetNotificationsEnabled;
    public final SharedSQLiteStatement __preparedStmtOfSetProtectionEnabled;
    /**
     * Holds a DELETE that removes rows by userName; in this class only updateToken uses it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateToken;

    public ProfileStatusDaoImpl(RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfLinkInfo = new EntityInsertionAdapter<LinkInfo>(__db2) {
            @Override
            public void bind(SupportSQLiteStatement statement, LinkInfo linkInfo) {
                // Bind positions 1 to 4 follow the column list in createQuery(). A null name or email is
                // bound through C rather than u.
                if (linkInfo.userName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, linkInfo.userName);
                }
                if (linkInfo.email == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, linkInfo.email);
                }
                // Booleans go in as integers, e.g. true binds 1 and false binds 0; observeStatus
                // reads any nonzero value back as true.
                statement.bindLong(3, linkInfo.activityStatusEnabled ? 1 : 0);
                statement.bindLong(4, linkInfo.twoFaEnabled ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a key with an existing one replaces it
                // rather than failing.
                return "INSERT OR REPLACE INTO `instaProfileStatus` (`userName`,`email`,`activityStatusEnabled`,`twoFAEnabled`) VALUES (?,?,?,?)";
            }
        };
        this.__preparedStmtOfUpdateToken = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "DELETE from instaProfileStatus where userName=?";
            }
        };
        this.__preparedStmtOfSetNotificationsEnabled = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "UPDATE instaProfileStatus SET activityStatusEnabled = ?";
            }
        };
        this.__preparedStmtOfSetProtectionEnabled = new SharedSQLiteStatement(__db2) {
            @Override
            public String createQuery() {
                return "UPDATE instaProfileStatus SET twoFAEnabled = ?";
            }
        };
    }

    @Override
    public Object updateToken(final String str, Continuation<? super Unit> continuation) {
        // Passing true tells CoroutinesRoom.execute the callable is transactional; the callable
        // still begins and ends its own transaction explicitly.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ProfileStatusDaoImpl.this.__preparedStmtOfUpdateToken.acquire();
                String userName = str;
                // A null str binds NULL, and userName=NULL matches no row in SQL, so the call
                // deletes nothing; e.g. a str of "x" removes only rows whose userName is x.
                if (userName == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, userName);
                }
                ProfileStatusDaoImpl.this.__db.assertNotMainThread();
                ProfileStatusDaoImpl.this.__db.beginTransaction();
                Unit result;
                try {
                    // setTransactionSuccessful is reached only when executeUpdateDelete() returns normally, while endTransaction runs on both the
                    // success and the failure path.
                    acquire.executeUpdateDelete();
                    ProfileStatusDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    ProfileStatusDaoImpl.this.__db.endTransaction();
                    ProfileStatusDaoImpl.this.__preparedStmtOfUpdateToken.release(acquire);
                    throw throwable;
                }
                ProfileStatusDaoImpl.this.__db.endTransaction();
                // Free the shared statement for the next caller
                ProfileStatusDaoImpl.this.__preparedStmtOfUpdateToken.release(acquire);
                return result;
            }
        }, continuation);
    }

    @Override
    public Flow<LinkInfo> observeStatus() {
        // LIMIT 1 with no ORDER BY takes whichever row SQLite returns first; this query object is
        // kept for the Flow's lifetime and released only in finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM instaProfileStatus limit 1", 0);
        // The table name array makes the Flow emit a fresh result after each change to
        // instaProfileStatus; false means reads are not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"instaProfileStatus"}, new Callable<LinkInfo>() {
            @Override
            public LinkInfo call() throws Exception {
                LinkInfo linkInfo;
                Cursor cursor = DBUtil.query(ProfileStatusDaoImpl.this.__db, acquire, false, null);
                try {
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int activityStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityStatusEnabled");
                    int twoFAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twoFAEnabled");
                    // An empty table yields null rather than an exception, so collectors must
                    // accept a null emission; e.g. before updateStatus stores any row, the first
                    // value is null.
                    if (cursor.moveToFirst()) {
                        linkInfo = new LinkInfo(cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.getInt(activityStatusIndex) != 0, cursor.getInt(twoFAIndex) != 0);
                    } else {
                        linkInfo = null;
                    }
                    return linkInfo;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Object setNotificationsEnabled(final boolean enabled, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ProfileStatusDaoImpl.this.__preparedStmtOfSetNotificationsEnabled.acquire();
                // Binds 1 for true and 0 for false; the UPDATE has no WHERE clause, so that value
                // is written to activityStatusEnabled in every row.
                acquire.bindLong(1, enabled ? 1 : 0);
                ProfileStatusDaoImpl.this.__db.assertNotMainThread();
                ProfileStatusDaoImpl.this.__db.beginTransaction();
                // The finally ends the transaction before releasing the statement, on both success
                // and failure, so the next acquire can reuse it.
                try {
                    acquire.executeUpdateDelete();
                    ProfileStatusDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProfileStatusDaoImpl.this.__db.endTransaction();
                    ProfileStatusDaoImpl.this.__preparedStmtOfSetNotificationsEnabled.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final LinkInfo linkInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ProfileStatusDaoImpl.this.__db.assertNotMainThread();
                ProfileStatusDaoImpl.this.__db.beginTransaction();
                try {
                    // Unlike the other writes, this goes through the insertion adapter, which
                    // acquires and releases its own statement, so no release is needed here.
                    ProfileStatusDaoImpl.this.__insertionAdapterOfLinkInfo.insert(linkInfo);
                    ProfileStatusDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProfileStatusDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object setProtectionEnabled(final boolean enabled, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ProfileStatusDaoImpl.this.__preparedStmtOfSetProtectionEnabled.acquire();
                // Same pattern as setNotificationsEnabled, but the bound 1 or 0 goes to
                // twoFAEnabled in every row, since this UPDATE also has no WHERE clause.
                acquire.bindLong(1, enabled ? 1 : 0);
                ProfileStatusDaoImpl.this.__db.assertNotMainThread();
                ProfileStatusDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ProfileStatusDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProfileStatusDaoImpl.this.__db.endTransaction();
                    ProfileStatusDaoImpl.this.__preparedStmtOfSetProtectionEnabled.release(acquire);
                }
            }
        }, continuation);
    }
}
