package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import model.IgnoreEntry;
import model.InfectedItemSummary;
import model.InfectionType;
import model.ItemType;
import model.MessageBatch;

/**
 * AntivirusDao over the infectedItem and InfectedItemAttributes tables, in the same shape as
 * SpyInfectedDao. Item and infection types are stored by ordinal.
 */
public final class MessageDaoHolder implements AntivirusDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<MessageBatch> insertItemAdapter;
    public final EntityInsertionAdapter<IgnoreEntry> insertAttributesAdapter;
    /** Used by UpdateMessagesCallable; matches on packageName only. */
    public final EntityDeletionOrUpdateAdapter<MessageBatch> adapter;
    public final SharedSQLiteStatement deleteAttributesStatement;

    public MessageDaoHolder(final RoomDatabase __db) {
        this.database = __db;
        this.insertItemAdapter = new EntityInsertionAdapter<MessageBatch>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `infectedItem` (`packageName`,`itemType`,`infectionType`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageBatch value) {
                statement.bindString(1, value.path);
                statement.bindLong(2, value.type.ordinal());
                statement.bindLong(3, value.infectionType.ordinal());
            }
        };
        this.insertAttributesAdapter = new EntityInsertionAdapter<IgnoreEntry>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `InfectedItemAttributes` (`packageName`,`isIgnored`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IgnoreEntry value) {
                statement.bindString(1, value.packageName);
                statement.bindLong(2, value.ignored ? 1L : 0L);
            }
        };
        this.adapter = new EntityDeletionOrUpdateAdapter<MessageBatch>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `infectedItem` WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageBatch value) {
                statement.bindString(1, value.path);
            }
        };
        this.deleteAttributesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM InfectedItemAttributes WHERE packageName = ?";
            }
        };
    }

    private static MessageBatch readItem(Cursor cursor) {
        return new MessageBatch(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "packageName")),
                ItemType.values()[cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "itemType"))],
                InfectionType.values()[cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "infectionType"))]);
    }

    private <T> Object write(final EntityInsertionAdapter<T> insertAdapter, final List<T> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAttributes(final IgnoreEntry entry, Continuation<? super Unit> continuation) {
        return write(insertAttributesAdapter, java.util.Collections.singletonList(entry), continuation);
    }

    @Override
    public Object insertInfected(final List<MessageBatch> items, Continuation<? super Unit> continuation) {
        return write(insertItemAdapter, items, continuation);
    }

    @Override
    public Object deleteByPackage(final String packageName, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = deleteAttributesStatement.acquire();
                if (packageName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, packageName);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAttributesStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<MessageBatch> observeInfectedItem(String packageName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM infectedItem WHERE packageName = ?", 1);
        _statement.bindString(1, packageName);
        return CoroutinesRoom.createFlow(database, false, new String[]{"infectedItem"}, new Callable<MessageBatch>() {
            @Override
            public MessageBatch call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? readItem(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAllInfected(Continuation<? super List<MessageBatch>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM infectedItem", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<MessageBatch>>() {
            @Override
            public List<MessageBatch> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<MessageBatch> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readItem(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object listPackageNames(final boolean ignored, Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT packageName FROM InfectedItemAttributes WHERE isIgnored = ?", 1);
        _statement.bindLong(1, ignored ? 1L : 0L);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Every infected item with its ignore entry, read in one query; an item without an attributes
     * row gets a null entry.
     */
    @Override
    public Flow<List<InfectedItemSummary>> observeSummaries() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT i.*, a.isIgnored FROM infectedItem i LEFT JOIN InfectedItemAttributes a ON a.packageName = i.packageName", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"infectedItem", "InfectedItemAttributes"}, new Callable<List<InfectedItemSummary>>() {
            @Override
            public List<InfectedItemSummary> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _isIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnored");
                    final List<InfectedItemSummary> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageBatch _item = readItem(_cursor);
                        _result.add(new InfectedItemSummary(_item, _cursor.isNull(_isIgnored) ? null
                                : new IgnoreEntry(_item.path, _cursor.getInt(_isIgnored) != 0)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object findInfected(final String packageName, Continuation<? super IgnoreEntry> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InfectedItemAttributes WHERE packageName = ?", 1);
        _statement.bindString(1, packageName);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<IgnoreEntry>() {
            @Override
            public IgnoreEntry call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? new IgnoreEntry(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "packageName")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isIgnored")) != 0) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteInfected(final MessageBatch item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateMessagesCallable(this, item), continuation);
    }
}
