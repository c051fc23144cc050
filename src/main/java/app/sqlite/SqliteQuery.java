/*
 * Supplies SQL text and binds its arguments onto a given program.
 */
package app.sqlite;

public interface SqliteQuery{
    void bind(SqliteProgram program);

    String getSql();
}
