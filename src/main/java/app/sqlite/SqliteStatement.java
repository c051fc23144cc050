/*
 * A bindable program that is run either as an update/delete or an insert.
 */
package app.sqlite;

public interface SqliteStatement extends SqliteProgram{
    int executeUpdateDelete();

    long executeInsert();
}
