package app.eventlog;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import converters.EventConverter;

import app.dispatch2.j_2;
import app.dispatch2.l_2;
import app.dispatch2.m_2;
import app.dispatch2.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sqlite.e_2;

/**
 * Room DAO for the event log. Rows are written and deleted by their time value.
 */
public final class EventItemDaoImpl implements TaskDao {
    public final RoomDatabase database;

    public final EventConverter converter = new EventConverter(3);

    public final m_2<EventItem> insertionAdapter;

    public final l_2<EventItem> deletionAdapter;

    public EventItemDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new m_2<EventItem>(database) {

            @Override
            public String c() {
                // OR REPLACE means an insert that clashes with an existing row's unique key
                // overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `EventItem` (`time`,`event`) VALUES (?,?)";
            }


            @Override
            public void e(final e_2 statement, final EventItem entity) {
                // Binding indexes are 1-based. A null time is bound as SQL NULL rather than
                // unboxed, which would throw.
                if (entity.time == null) {
                    statement.C(1);
                } else {
                    statement.Y(1, entity.time);
                }

                // The event is stored as its JSON text
                final String tmp = new xf.h().g(entity.event).toString();
                if (tmp == null) {
                    statement.C(2);
                } else {
                    statement.u(2, tmp);
                }
            }
        };
        this.deletionAdapter = new l_2<EventItem>(database) {

            @Override
            public String c() {
                // Every row with this time is removed. A null time binds NULL, and `time = NULL`
                // matches no row in SQL, so nothing is deleted.
                return "DELETE FROM `EventItem` WHERE `time` = ?";
            }

            @Override
            public void e(final e_2 statement, final EventItem entity) {
                if (entity.time == null) {
                    statement.C(1);
                } else {
                    statement.Y(1, entity.time);
                }
            }
        };
        new AtomicBoolean(false);
    }


    @Override
    public void insert(final EventItem item) {
        this.database.o();
        this.database.f();
        this.database.v1();
        // A1 is reached only when the write succeeds. w1 sits in finally, so it runs on the
        // failure path as well.
        try {
            this.insertionAdapter.g(item);
            this.database.A1();
        } finally {
            this.database.w1();
        }
    }

    @Override
    public List<EventItem> loadAll() {
        // SQLite table names ignore case, so eventitem names the EventItem table.
        final String sql = "SELECT * FROM eventitem";
        final y_2 statement = y_2.c(sql, 0);
        this.database.o();
        final Cursor cursor = j1.c_2.b(this.database, statement, false, null);
        try {
            final int timeIndex = j1.b_2.b(cursor, "time");
            final int eventIndex = j1.b_2.b(cursor, "event");
            // The list is sized from the row count up front.
            final List<EventItem> items = new ArrayList<EventItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final EventItem item;
                item = new EventItem();

                // The isNull check keeps a NULL time as null rather than reading it as a number.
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
                // A NULL event column reaches the converter as null.
                item.event = this.converter.toEvent(tmp);
                items.add(item);
            }
            return items;
        } finally {
            // Both run even when reading a row throws.
            cursor.close();
            statement.d();
        }
    }

    @Override
    public xi.e_2<List<EventItem>> observeAll() {
        final String sql = "SELECT * FROM eventitem";
        final y_2 statement = y_2.c(sql, 0);
        // The one statement is shared by every run of the callable. It is released in finalize
        // rather than after each query.
        return j_2.a(this.database, false, new String[]{"eventitem"}, new Callable<List<EventItem>>() {
            @Override
            public List<EventItem> call() {
                final Cursor cursor = j1.c_2.b(database, statement, false, null);
                try {
                    final int timeIndex = j1.b_2.b(cursor, "time");
                    final int eventIndex = j1.b_2.b(cursor, "event");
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
                    // Only the cursor is closed here, because later runs reuse the statement.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.d();
            }
        });
    }

    @Override
    public void delete(final EventItem item) {
        this.database.o();
        this.database.f();
        this.database.v1();
        try {
            this.deletionAdapter.f(item);
            this.database.A1();
        } finally {
            this.database.w1();
        }
    }


}
