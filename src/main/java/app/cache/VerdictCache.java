package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Cloud verdicts by file MD5, kept until their ttl (seconds) runs out, so that a file scanned
 * again is not sent to the cloud. Rows are written by ScanCallbackHandler.cacheVerdict.
 */
public class VerdictCache extends SQLiteOpenHelper {

    public static final class Entry {
        public final int code;
        public final String message;

        public Entry(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public VerdictCache(Context context, String path) {
        super(context, path, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache(md5 TEXT PRIMARY KEY, pkg TEXT, c INTEGER, m TEXT, t INTEGER, ttl INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The verdict stored for this MD5, or null when there is none or it has expired. */
    public Entry lookup(String md5) {
        long now = System.currentTimeMillis() / 1000L;
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT c, m FROM cache WHERE md5 = ? AND t + ttl > CAST(? AS INTEGER)", new String[]{md5, String.valueOf(now)})) {
            return cursor.moveToFirst() ? new Entry(cursor.getInt(0), cursor.getString(1)) : null;
        }
    }

    public void insert(String table, ContentValues values) {
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
