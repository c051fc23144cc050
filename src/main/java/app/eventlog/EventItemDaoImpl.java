/*
 * Stores EventItem rows in a Room table and reads them back, either once as a list or as a Flow
 * that re-emits when the table changes. Writes go through two prepared adapters built in the
 * constructor: inserts bind time and the event serialized to JSON, and deletes match on time.
 * Reads turn each row's text back into an event through Converters. Insert and delete must run off
 * the main thread and outside a suspending transaction, and each runs in its own transaction.
 */
package app.eventlog;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.breach.model.Converters;

import com.google.gson.Gson;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventItemDaoImpl implements TaskDao {
    public final RoomDatabase database;

    public final Converters converter = new Converters();

    public final EntityInsertionAdapter<EventItem> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<EventItem> deletionAdapter;

    public EventItemDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EventItem>(database) {

            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a row clashing on a unique or key column is
                // replaced, rather than making the insert fail.
                return "INSERT OR REPLACE INTO `EventItem` (`time`,`event`) VALUES (?,?)";
            }


            @Override
            public void bind(final SupportSQLiteStatement statement, final EventItem entity) {
                // A null time is bound as SQL NULL instead of being unboxed, which would throw.
                if (entity.time == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.time);
                }

                // The event is stored as its JSON text
                final String tmp = new Gson().toJson(entity.event);
                if (tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EventItem>(database) {

            @Override
            public String createQuery() {
                // Rows are matched by time only. A null time binds NULL, and because NULL = NULL
                // is never true in SQL, such an item deletes nothing.
                return "DELETE FROM `EventItem` WHERE `time` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final EventItem entity) {
                if (entity.time == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.time);
                }
            }
        };
        new AtomicBoolean(false);
    }


    @Override
    public void insert(final EventItem item) {
        // Both checks throw before any work is done if the call is on the main thread or inside a
        // coroutine transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        // setTransactionSuccessful is reached only when the write succeeds. endTransaction sits in finally, so it runs on the
        // failure path as well.
        try {
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<EventItem> loadAll() {
        final String sql = "SELECT * FROM eventitem";
        // The query has no parameters, hence 0 bind arguments. The statement comes from Room's
        // pool and is returned by release in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are looked up by name, so their order under SELECT * does not matter, and a
            // missing column throws instead of reading the wrong index.
            final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            final List<EventItem> items = new ArrayList<EventItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final EventItem item;
                item = new EventItem();

                if (cursor.isNull(timeIndex)) {
                    item.time = null;
                } else {
                    item.time = cursor.getLong(timeIndex);
                }
                final String tmp;
                // A NULL event column is passed on to toEvent as null rather than skipped, so the
                // row still appears in the list.
                if (cursor.isNull(eventIndex)) {
                    tmp = null;
                } else {
                    tmp = cursor.getString(eventIndex);
                }
                item.event = this.converter.toEvent(tmp);
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Flow<List<EventItem>> observeAll() {
        final String sql = "SELECT * FROM eventitem";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The flow runs the query when collected, and runs it again each time Room reports the
        // eventitem table as changed, emitting the fresh list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"eventitem"}, new Callable<List<EventItem>>() {
            @Override
            public List<EventItem> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    final int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
                    final List<EventItem> items = new ArrayList<EventItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final EventItem item;
                        item = new EventItem();

                        if (cursor.isNull(timeIndex)) {
                            item.time = null;
                        } else {
                            item.time = cursor.getLong(timeIndex);
                        }
                        final String tmp;
                        if (cursor.isNull(eventIndex)) {
                            tmp = null;
                        } else {
                            tmp = cursor.getString(eventIndex);
                        }
                        item.event = converter.toEvent(tmp);
                        items.add(item);
                    }
                    return items;
                } finally {
                    // Only the cursor is closed on each run. The statement is reused for every
                    // rerun and is released in finalize once the Callable is collected.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void delete(final EventItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // As in insert, if handle throws, the transaction ends without being marked successful and
        // is rolled back.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


}
