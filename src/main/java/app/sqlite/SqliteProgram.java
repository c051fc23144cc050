/*
 * Binds blob, long, null or string values to a program's parameters by index.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable{
    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
