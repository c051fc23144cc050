package app.breach.dao;

import android.database.Cursor;

import androidx.room.d_2;

import app.breach.model.LinkInfo;

import ai.l_2;

import app.dispatch2.c0_2;
import app.dispatch2.j_2;
import app.dispatch2.m_2;
import app.dispatch2.y_2;

import j1.b_2;
import j1.c_2;

import xi.e_2;

import java.util.concurrent.Callable;

/**
 * Reads and writes rows of instaProfileStatus. The four write methods return through j_2.c with a
 * continuation, while observeStatus returns an e_2 built around its query.
 */
public final class ProfileStatusDaoImpl implements StatusDao {
    public final d_2 __db;
    public final m_2<LinkInfo> __insertionAdapterOfLinkInfo;
    public final c0_2 __preparedStmtOfSetNotificationsEnabled;
    public final c0_2 __preparedStmtOfSetProtectionEnabled;
    public final c0_2 __preparedStmtOfUpdateToken;

    public ProfileStatusDaoImpl(d_2 __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfLinkInfo = new m_2<LinkInfo>(__db2) {
            @Override
            public void e(k1.e_2 statement, LinkInfo linkInfo) {
                // Bind positions 1 to 4 follow the column list in c(). A null name or email is
                // bound through C rather than u.
                if (linkInfo.userName == null) {
                    statement.C(1);
                } else {
                    statement.u(1, linkInfo.userName);
                }
                if (linkInfo.email == null) {
                    statement.C(2);
                } else {
                    statement.u(2, linkInfo.email);
                }
                // Booleans are stored as 1 or 0, and observeStatus reads any nonzero value back as
                // true.
                statement.Y(3, linkInfo.activityStatusEnabled ? 1 : 0);
                statement.Y(4, linkInfo.twoFAEnabled ? 1 : 0);
            }

            @Override
            public String c() {
                // OR REPLACE means a row that collides on a unique key is overwritten instead of
                // making the insert fail.
                return "INSERT OR REPLACE INTO `instaProfileStatus` (`userName`,`email`,`activityStatusEnabled`,`twoFAEnabled`) VALUES (?,?,?,?)";
            }
        };
        this.__preparedStmtOfUpdateToken = new c0_2(__db2) {
            @Override
            public String c() {
                // updateToken deletes the row whose userName matches. A null name binds NULL, and
                // userName = NULL is never true in SQL, so nothing is deleted.
                return "DELETE from instaProfileStatus where userName=?";
            }
        };
        this.__preparedStmtOfSetNotificationsEnabled = new c0_2(__db2) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row in the table gets the same
                // activityStatusEnabled value.
                return "UPDATE instaProfileStatus SET activityStatusEnabled = ?";
            }
        };
        this.__preparedStmtOfSetProtectionEnabled = new c0_2(__db2) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row gets the same twoFAEnabled value.
                return "UPDATE instaProfileStatus SET twoFAEnabled = ?";
            }
        };
    }

    @Override
    public Object updateToken(final String str, di.d_2<? super l_2> continuation) {
        return j_2.c(this.__db, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                k1.e_2 acquire = ProfileStatusDaoImpl.this.__preparedStmtOfUpdateToken.a();
                String userName = str;
                if (userName == null) {
                    acquire.C(1);
                } else {
                    acquire.u(1, userName);
                }
                ProfileStatusDaoImpl.this.__db.f();
                ProfileStatusDaoImpl.this.__db.v1();
                l_2 result;
                try {
                    // A1 is reached only when y() returns normally, while w1 runs on both the
                    // success and the failure path.
                    acquire.y();
                    ProfileStatusDaoImpl.this.__db.A1();
                    result = l_2.a;
                } catch (Throwable throwable) {
                    // On failure the statement is handed to d, and the original throwable is
                    // rethrown unchanged.
                    ProfileStatusDaoImpl.this.__db.w1();
                    ProfileStatusDaoImpl.this.__preparedStmtOfUpdateToken.d(acquire);
                    throw throwable;
                }
                ProfileStatusDaoImpl.this.__db.w1();
                // Free the shared statement for the next caller
                c0_2 statement = ProfileStatusDaoImpl.this.__preparedStmtOfUpdateToken;
                if (acquire == statement.c) {
                    statement.a_5.set(false);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public e_2<LinkInfo> observeStatus() {
        // With no ORDER BY, limit 1 picks an unspecified row when the table holds several. An
        // empty table yields null.
        final y_2 acquire = y_2.c("SELECT * FROM instaProfileStatus limit 1", 0);
        return j_2.a(this.__db, false, new String[]{"instaProfileStatus"}, new Callable<LinkInfo>() {
            @Override
            public LinkInfo call() throws Exception {
                LinkInfo linkInfo;
                Cursor cursor = c_2.b(ProfileStatusDaoImpl.this.__db, acquire, false, null);
                try {
                    int userNameIndex = b_2.b(cursor, "userName");
                    int emailIndex = b_2.b(cursor, "email");
                    int activityStatusIndex = b_2.b(cursor, "activityStatusEnabled");
                    int twoFAIndex = b_2.b(cursor, "twoFAEnabled");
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

            // acquire is shared by every run of call(), so it is released here rather than in
            // call's finally.
            @Override
            public void finalize() {
                acquire.d();
            }
        });
    }

    @Override
    public Object setNotificationsEnabled(final boolean enabled, di.d_2<? super l_2> continuation) {
        return j_2.c(this.__db, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                k1.e_2 acquire = ProfileStatusDaoImpl.this.__preparedStmtOfSetNotificationsEnabled.a();
                acquire.Y(1, enabled ? 1 : 0);
                ProfileStatusDaoImpl.this.__db.f();
                ProfileStatusDaoImpl.this.__db.v1();
                try {
                    acquire.y();
                    ProfileStatusDaoImpl.this.__db.A1();
                    return l_2.a;
                } finally {
                    ProfileStatusDaoImpl.this.__db.w1();
                    c0_2 statement = ProfileStatusDaoImpl.this.__preparedStmtOfSetNotificationsEnabled;
                    if (acquire == statement.c) {
                        statement.a_5.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final LinkInfo linkInfo, di.d_2<? super l_2> continuation) {
        return j_2.c(this.__db, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                ProfileStatusDaoImpl.this.__db.f();
                ProfileStatusDaoImpl.this.__db.v1();
                try {
                    // This goes through the OR REPLACE insert, so an existing row with the same
                    // key is overwritten.
                    ProfileStatusDaoImpl.this.__insertionAdapterOfLinkInfo.g(linkInfo);
                    ProfileStatusDaoImpl.this.__db.A1();
                    return l_2.a;
                } finally {
                    ProfileStatusDaoImpl.this.__db.w1();
                }
            }
        }, continuation);
    }

    @Override
    public Object setProtectionEnabled(final boolean enabled, di.d_2<? super l_2> continuation) {
        return j_2.c(this.__db, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                k1.e_2 acquire = ProfileStatusDaoImpl.this.__preparedStmtOfSetProtectionEnabled.a();
                acquire.Y(1, enabled ? 1 : 0);
                ProfileStatusDaoImpl.this.__db.f();
                ProfileStatusDaoImpl.this.__db.v1();
                try {
                    acquire.y();
                    ProfileStatusDaoImpl.this.__db.A1();
                    return l_2.a;
                } finally {
                    ProfileStatusDaoImpl.this.__db.w1();
                    c0_2 statement = ProfileStatusDaoImpl.this.__preparedStmtOfSetProtectionEnabled;
                    if (acquire == statement.c) {
                        statement.a_5.set(false);
                    }
                }
            }
        }, continuation);
    }
}
