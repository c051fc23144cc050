/*
 * Declares the database access the app works through: transaction control, raw SQL with or without
 * bind arguments, queries from a SqliteQuery, a plain string or with cancellation, attached
 * database listing and statement compilation; close comes from Closeable.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable{
    void beginTransaction();

    void beginTransactionNonExclusive();

    void endTransaction();

    void setTransactionSuccessful();

    void execSQL(String str);

    void execSQL(String str, Object[] bindArgs);

    boolean isOpen();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    Cursor query(SqliteQuery query);

    Cursor query(SqliteQuery query, CancellationSignal cancellationSignal);

    Cursor query(String str);

    List<Pair<String, String>> getAttachedDbs();

    SqliteStatement compileStatement(String str);
}
