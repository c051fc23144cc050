package app.upload;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.license.DatabaseHelper;

/**
 * The not_uploaded table (created by DatabaseHelper): infected packages and files that the cloud
 * asked for, kept until LegacyScanner's upload task has sent them.
 */
public class UploadStore implements DatabaseHelper.Callback2 {
    public static UploadStore instance;
    public SQLiteOpenHelper dbHelper;

    public UploadStore(Context context) {
        dbHelper = new DatabaseHelper(context, "scan_uploads.db", 1, this);
    }

    public void remove(String path) {
        try {
            dbHelper.getWritableDatabase().delete("not_uploaded", "PKGNAME = ?", new String[]{path});
        } catch (SQLException e) {
            Log.getStackTraceString(e);
        }
    }
}
