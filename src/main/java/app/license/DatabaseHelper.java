/*
 * SQLite helper whose onCreate builds the not_uploaded table only when a callback is supplied.
 * SQLiteOpenHelper runs onCreate when the database file is first opened; no version change alters
 * the schema afterwards.
 */
package app.license;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.upload.UploadStore;

public class DatabaseHelper extends SQLiteOpenHelper {

    public interface Callback2 {
    }
    public Callback2 callback = null;

    public DatabaseHelper(Context context, String dbName, int dbVersion, Callback2 callback) {
        super(context, dbName, null, dbVersion);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if(callback != null) {

            // The cast runs before the table is made, so the callback must be an UploadStore.
            UploadStore s = (UploadStore) callback;

            try {
                // PKGNAME is unique, so a second row for the same package breaks the constraint;
                // errors creating the table are swallowed.
                db.execSQL("CREATE TABLE IF NOT EXISTS not_uploaded(ID INTEGER PRIMARY KEY AUTOINCREMENT,"+"PKGNAME TEXT unique,ISFILE INTEGER)");
            } catch (SQLException ex) {
                ex.toString();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing to migrate.
    }

}
