/*
 * Stores and reads breach records in the breachInfo table through Room, implementing CategoryDao.
 * Writes go through three reusable statements built in the constructor: a batch insert-or-replace,
 * a delete keyed on scanItemId and a status update keyed on id. Reads come in two forms. The
 * observe methods return a Flow that runs its query again whenever the breachInfo table is
 * invalidated, while findCategories and getCategories run their query once as suspend calls. Each
 * read turns every cursor row into a new BreachInfo, and status crosses the database boundary only
 * through the shared Converters instance, so inserts, filters and reads all rely on the same
 * status-to-number mapping.
 */
package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import app.breach.model.BreachInfo;
import app.breach.model.BreachStatus;
import app.breach.model.Converters;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own beyond the database reference and three reusable statements.
 * Each read method builds and returns a new list, so callers never share a result list with
 * another call or with a later Flow emission.
 */
public final class BreachInfoDaoImpl implements CategoryDao {
    /**
     * One instance serves every method. fromStatus turns a BreachStatus into the number bound to
     * the status column on insert, on update and in every status filter. toStatus turns the stored
     * int back into a BreachStatus when rows are read. Changing either direction alone would make
     * stored rows stop matching the filters or come back with the wrong status.
     */
    public final Converters converters = new Converters();

    /**
     * Supplied by the caller and never reassigned. Every statement, transaction, query and table
     * observation in this class runs against this one database.
     */
    public final RoomDatabase database;

    /**
     * Reused by insertCategories for whole batches. Each execution binds one BreachInfo into the
     * statement from createQuery, so a list of n items means n executions of the same compiled
     * statement.
     */
    public final EntityInsertionAdapter<BreachInfo> insertionAdapter;

    /**
     * Reused by deleteCategories. Its single placeholder takes the scanItemId whose rows are
     * removed.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Reused by updateCategory. Placeholder 1 takes the converted status and placeholder 2 the row
     * id, and the binding code there follows that order.
     */
    public final SharedSQLiteStatement updateStatusStatement;

    /**
     * Only records the database and creates the three statement holders. No SQL is compiled here:
     * each holder compiles its createQuery text the first time it is acquired, so building the DAO
     * does not touch the database.
     */
    public BreachInfoDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE means a new row that collides with an existing row on a key or unique
        // constraint first removes that row. Inserting a record with an existing key therefore
        // overwrites it instead of failing the batch.
        this.insertionAdapter = new EntityInsertionAdapter<BreachInfo>(__db) {
            // The text returned here is compiled on first use and kept, so it has to stay
            // identical in column count and order to what bind fills in.
            @Override
            public String createQuery() {
                // The twenty-one placeholders follow the column list in order. bind must fill
                // positions 1 to 21 in exactly this order, so adding, removing or moving a column
                // means changing both the list and the binding code together.
                return "INSERT OR REPLACE INTO `breachInfo` (`id`,`password`,`passwordType`,`dlsPublishToDarkWebDate`,`site`,`changePassUrl`,`siteIcon`,`emailUsername`,`description`,`type`,`title`,`email`,`status`,`scanItemId`,`breachCreatedInPeldatorDate`,`breachedDate`,`statusUpdatedDate`,`phoneNumber`,`ssnNumber`,`creditCardNumber`,`creditCardLast4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills one row's parameters from the entity. Nullable string fields bind SQL NULL
            // through an explicit branch instead of passing null to bindString. The four long date
            // fields and the converted status are always bound as numbers.
            @Override
            public void bind(SupportSQLiteStatement statement, BreachInfo entity) {
                // Position 1 is the id column. A null id is stored as SQL NULL, and such a row
                // cannot later be reached by updateCategory, because id = NULL never matches.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.password == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.password);
                }
                if (entity.passwordType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.passwordType);
                }
                // Position 4 takes the entity's dlsPublishDate, whose name differs from its column
                // dlsPublishToDarkWebDate. Binding is by position, not by name, so only the order
                // keeps the two lined up.
                statement.bindLong(4, entity.dlsPublishDate);
                if (entity.site == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.site);
                }
                // siteChangePasswordUrl goes to the changePassUrl column at position 6. The read
                // methods map that column back through the BreachInfo constructor's argument
                // order, not through this field name.
                if (entity.siteChangePasswordUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.siteChangePasswordUrl);
                }
                if (entity.siteIcon == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.siteIcon);
                }
                if (entity.emailUsername == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.emailUsername);
                }
                if (entity.description == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.description);
                }
                if (entity.type == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.type);
                }
                if (entity.title == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.title);
                }
                if (entity.email == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.email);
                }
                // Status is stored as the number fromStatus returns. The status filters in the
                // queries below match a row only because their arguments go through the same
                // conversion before binding.
                statement.bindLong(13, converters.fromStatus(entity.status));
                // scanItemId at position 14 is the key that deleteCategories, getCategories and
                // the two-status filters select on. A null here stores NULL, which none of those
                // equality filters can ever match.
                if (entity.scanItemId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.scanItemId);
                }
                // Positions 15, 16 and 17 take createdAt, breachedAt and statusUpdatedAt in that
                // order. All three are longs, so swapping any two would still compile and run
                // while silently storing dates in the wrong columns.
                statement.bindLong(15, entity.createdAt);
                statement.bindLong(16, entity.breachedAt);
                statement.bindLong(17, entity.statusUpdatedAt);
                if (entity.phoneNumber == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.phoneNumber);
                }
                // socialSecurityNumber is written to the ssnNumber column at position 19. As with
                // the other renamed fields, only the position ties the two together.
                if (entity.socialSecurityNumber == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.socialSecurityNumber);
                }
                if (entity.creditCardNumber == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.creditCardNumber);
                }
                // creditCardLastFour fills the last placeholder, so every one of the 21 parameters
                // is bound again for each entity. No value from the previous item in a batch is
                // left over in the reused statement.
                if (entity.creditCardLastFour == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.creditCardLastFour);
                }
            }
        };
        // Removes every row of one scan item in a single statement. With a NULL argument the =
        // comparison is never true, so nothing is deleted.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM breachInfo WHERE scanItemId = ?";
                return _query;
            }
        };
        // Changes only the status column of the row whose id matches. The date fields, including
        // statusUpdatedDate, keep the values they were stored with.
        this.updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE breachInfo SET status = ? WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Suspends and resumes $completion when the batch is done. All items are written as one unit:
     * either every row of the list is stored or, when any insert throws, none of them is. An empty
     * list commits an empty transaction and writes nothing.
     */
    @Override
    public Object insertCategories(final List<BreachInfo> items, final Continuation<? super Unit> $completion) {
        // The batch runs through CoroutineRoom.transaction, and inside it also sits between its
        // own beginTransaction() and endTransaction() calls on the database.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            // Runs on the thread that CoroutinesRoom.execute chooses, not on the caller's thread,
            // so the main-thread assertion inside does not fire for normal suspend callers.
            @Override
            public Unit call() {
                RoomDatabase _db = database;
                // assertNotMainThread() and beginTransaction() come before the try. If either throws, the finally block is never
                // entered and endTransaction() is not called.
                _db.assertNotMainThread();
                _db.beginTransaction();
                try {
                    // The adapter binds and executes each item in turn with one statement. If two
                    // items in the same list share a key, the later one replaces the earlier, so
                    // the last occurrence wins.
                    insertionAdapter.insert(items);
                    // setTransactionSuccessful() is reached only when insert returned without throwing. On an exception,
                    // control goes straight to finally and setTransactionSuccessful() is skipped, while endTransaction() still runs.
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the value handed back to the suspended caller. It is only
                    // reached after the transaction has been marked successful.
                    return Unit.INSTANCE;
                } finally {
                    // Without the success mark this rolls back every row the batch had already
                    // inserted. With it, the rows commit as part of the surrounding transaction
                    // that execute opened.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Nothing is read at call time. The query is bound now and runs when the Flow is collected,
     * and again each time the breachInfo table is invalidated, emitting a new list each time.
     */
    @Override
    public Flow<List<BreachInfo>> observeCategories(final BreachStatus status) {
        // Selects every column, so the mapping below finds columns by name. status == ? is
        // SQLite's equality test, the same as =.
        final String _sql = "SELECT * from breachInfo WHERE status == ? ";
        // Taken from Room's shared query pool with one argument slot. It stays bound for the whole
        // life of the Flow and is returned in finalize, not after each run, because every run
        // after a table change reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument gets the same conversion the insert applied. A row matches exactly when its
        // stored number equals fromStatus(status).
        _statement.bindLong(_argIndex, converters.fromStatus(status));
        // false means each run happens without a surrounding transaction. The table array names
        // what to watch, so writes to other tables never trigger a new emission, while any write
        // to breachInfo does.
        return CoroutinesRoom.createFlow(database, false, new String[]{"breachInfo"}, new Callable<List<BreachInfo>>() {
            // Called once per emission. Each call opens a new cursor over the still-bound query
            // and builds a complete new list.
            @Override
            public List<BreachInfo> call() {
                // false skips copying the cursor, and null passes no cancellation signal to this
                // query.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, before the loop, so each
                    // row only does positional reads and the physical column order of the table
                    // does not matter.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
                    final int _cursorIndexOfPasswordType = CursorUtil.getColumnIndex(_cursor, "passwordType");
                    final int _cursorIndexOfDlsPublishToDarkWebDate = CursorUtil.getColumnIndex(_cursor, "dlsPublishToDarkWebDate");
                    final int _cursorIndexOfSite = CursorUtil.getColumnIndex(_cursor, "site");
                    final int _cursorIndexOfChangePassUrl = CursorUtil.getColumnIndex(_cursor, "changePassUrl");
                    final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndex(_cursor, "siteIcon");
                    final int _cursorIndexOfEmailUsername = CursorUtil.getColumnIndex(_cursor, "emailUsername");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfScanItemId = CursorUtil.getColumnIndex(_cursor, "scanItemId");
                    final int _cursorIndexOfBreachCreatedInAppDate = CursorUtil.getColumnIndex(_cursor, "breachCreatedInPeldatorDate");
                    final int _cursorIndexOfBreachedDate = CursorUtil.getColumnIndex(_cursor, "breachedDate");
                    final int _cursorIndexOfStatusUpdatedDate = CursorUtil.getColumnIndex(_cursor, "statusUpdatedDate");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
                    final int _cursorIndexOfSsnNumber = CursorUtil.getColumnIndex(_cursor, "ssnNumber");
                    final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndex(_cursor, "creditCardNumber");
                    final int _cursorIndexOfCreditCardLast4 = CursorUtil.getColumnIndex(_cursor, "creditCardLast4");
                    // Sized to the row count. An empty result gives an empty list, never null.
                    final List<BreachInfo> _result2 = new ArrayList<BreachInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BreachInfo _item2;
                        final String _tmpId;
                        // Each nullable text column is checked before getString, so a NULL is
                        // stored as null in the entity instead of depending on how the cursor
                        // converts NULL to text.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpPasswordType;
                        if (_cursor.isNull(_cursorIndexOfPasswordType)) {
                            _tmpPasswordType = null;
                        } else {
                            _tmpPasswordType = _cursor.getString(_cursorIndexOfPasswordType);
                        }
                        final long _tmpDlsPublishToDarkWebDate;
                        // Date columns are read with getLong without a null check, because the
                        // entity holds them as primitive longs.
                        _tmpDlsPublishToDarkWebDate = _cursor.getLong(_cursorIndexOfDlsPublishToDarkWebDate);
                        final String _tmpSite;
                        if (_cursor.isNull(_cursorIndexOfSite)) {
                            _tmpSite = null;
                        } else {
                            _tmpSite = _cursor.getString(_cursorIndexOfSite);
                        }
                        final String _tmpChangePassUrl;
                        if (_cursor.isNull(_cursorIndexOfChangePassUrl)) {
                            _tmpChangePassUrl = null;
                        } else {
                            _tmpChangePassUrl = _cursor.getString(_cursorIndexOfChangePassUrl);
                        }
                        final String _tmpSiteIcon;
                        if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
                            _tmpSiteIcon = null;
                        } else {
                            _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
                        }
                        final String _tmpEmailUsername;
                        if (_cursor.isNull(_cursorIndexOfEmailUsername)) {
                            _tmpEmailUsername = null;
                        } else {
                            _tmpEmailUsername = _cursor.getString(_cursorIndexOfEmailUsername);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final int _tmp;
                        // Status comes back as the int the insert stored and is turned into a
                        // BreachStatus by toStatus. What happens for a number toStatus does not
                        // recognise depends entirely on Converters.
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        final BreachStatus _tmpStatus;
                        _tmpStatus = converters.toStatus(_tmp);
                        final String _tmpScanItemId;
                        if (_cursor.isNull(_cursorIndexOfScanItemId)) {
                            _tmpScanItemId = null;
                        } else {
                            _tmpScanItemId = _cursor.getString(_cursorIndexOfScanItemId);
                        }
                        final long _tmpBreachCreatedInAppDate;
                        _tmpBreachCreatedInAppDate = _cursor.getLong(_cursorIndexOfBreachCreatedInAppDate);
                        final long _tmpBreachedDate;
                        _tmpBreachedDate = _cursor.getLong(_cursorIndexOfBreachedDate);
                        final long _tmpStatusUpdatedDate;
                        _tmpStatusUpdatedDate = _cursor.getLong(_cursorIndexOfStatusUpdatedDate);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final String _tmpSsnNumber;
                        if (_cursor.isNull(_cursorIndexOfSsnNumber)) {
                            _tmpSsnNumber = null;
                        } else {
                            _tmpSsnNumber = _cursor.getString(_cursorIndexOfSsnNumber);
                        }
                        final String _tmpCreditCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCreditCardNumber)) {
                            _tmpCreditCardNumber = null;
                        } else {
                            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
                        }
                        final String _tmpCreditCardLast4;
                        if (_cursor.isNull(_cursorIndexOfCreditCardLast4)) {
                            _tmpCreditCardLast4 = null;
                        } else {
                            _tmpCreditCardLast4 = _cursor.getString(_cursorIndexOfCreditCardLast4);
                        }
                        // The constructor receives the same 21 values the insert binds, in the
                        // same order, with the cursor values standing in for the renamed fields.
                        // Reordering the constructor's parameters would require reordering this
                        // call.
                        _item2 = new BreachInfo(_tmpId, _tmpPassword, _tmpPasswordType, _tmpDlsPublishToDarkWebDate, _tmpSite, _tmpChangePassUrl, _tmpSiteIcon, _tmpEmailUsername, _tmpDescription, _tmpType, _tmpTitle, _tmpEmail, _tmpStatus, _tmpScanItemId, _tmpBreachCreatedInAppDate, _tmpBreachedDate, _tmpStatusUpdatedDate, _tmpPhoneNumber, _tmpSsnNumber, _tmpCreditCardNumber, _tmpCreditCardLast4);
                        // Each row becomes its own object. Rows are neither merged nor removed
                        // when they are duplicates, and their order is whatever SQLite returned,
                        // since the query has no ORDER BY.
                        _result2.add(_item2);
                    }
                    return _result2;
                } finally {
                    // Closed on every path, including when a value conversion throws. The query
                    // itself is kept for the next run after a table change.
                    _cursor.close();
                }
            }

            // Returns the pooled query once this callable is finalized, which depends on garbage
            // collection after the Flow holding it is dropped. Until then the bound query stays
            // reserved, so the timing of its return is not fixed.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A blocking call, not a suspend one. It runs on the caller's thread, and its assertions make
     * it throw inside a suspending transaction, or on the main thread unless the database permits
     * main-thread queries, instead of blocking there.
     */
    @Override
    public void updateCategory(final String id, final BreachStatus status) {
        // assertNotSuspendingTransaction() runs before the shared statement is acquired. If it throws, the statement was never
        // taken and needs no reset.
        database.assertNotSuspendingTransaction();
        // Acquire hands out the cached statement when no other call holds it, and otherwise
        // compiles a separate one. Concurrent calls therefore never overwrite each other's
        // bindings.
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        int _argIndex = 1;
        // Placeholder 1 is the status in the SET clause, so it must be bound before the id, which
        // fills placeholder 2.
        _stmt.bindLong(_argIndex, converters.fromStatus(status));
        _argIndex = 2;
        // A null id binds SQL NULL. Because id = NULL is never true, the call then updates no row,
        // exactly as for an id that is not stored.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        RoomDatabase _db = database;
        _db.assertNotMainThread();
        // As in insertCategories, assertNotMainThread() and beginTransaction() run before the try. endTransaction() is reached only after both
        // have returned, and setTransactionSuccessful() only after the update executed without throwing.
        _db.beginTransaction();
        try {
            // The affected row count is not returned, so a caller cannot tell whether the id
            // existed. Zero updated rows still counts as success and commits.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Rolls back when the update threw and commits otherwise. In both cases it runs before
            // the statement is released.
            database.endTransaction();
            // Frees the shared statement for reuse when it is the cached one
            updateStatusStatement.release(_stmt);
        }
    }

    /**
     * Watches the rows of one scan item whose status is either of two values. Passing the same
     * status twice narrows the result to that single status.
     */
    @Override
    public Flow<List<BreachInfo>> observeFilteredCategories(final String id,
        final BreachStatus status1, final BreachStatus status2) {
        // No ORDER BY, so the list order is whatever SQLite returns and may differ between
        // emissions.
        final String _sql = "SELECT * from breachInfo WHERE scanItemId = ? and (status == ? or status == ?)";
        // Three argument slots from the pool, held for the life of the Flow, just as in
        // observeCategories.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Placeholders are filled in query order: the scan item id at 1, then the two converted
        // statuses at 2 and 3.
        _statement.bindString(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, converters.fromStatus(status1));
        _argIndex = 3;
        _statement.bindLong(_argIndex, converters.fromStatus(status2));
        // Invalidation works per table, so any write to breachInfo, even one that only touches
        // another scan item's rows, runs this query again and emits a list that may be identical
        // to the last one.
        return CoroutinesRoom.createFlow(database, false, new String[]{"breachInfo"}, new Callable<List<BreachInfo>>() {
            // Builds the full list again on every emission. No state is carried from one run to
            // the next except the bound query.
            @Override
            public List<BreachInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
                    final int _cursorIndexOfPasswordType = CursorUtil.getColumnIndex(_cursor, "passwordType");
                    final int _cursorIndexOfDlsPublishToDarkWebDate = CursorUtil.getColumnIndex(_cursor, "dlsPublishToDarkWebDate");
                    final int _cursorIndexOfSite = CursorUtil.getColumnIndex(_cursor, "site");
                    final int _cursorIndexOfChangePassUrl = CursorUtil.getColumnIndex(_cursor, "changePassUrl");
                    final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndex(_cursor, "siteIcon");
                    final int _cursorIndexOfEmailUsername = CursorUtil.getColumnIndex(_cursor, "emailUsername");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfScanItemId = CursorUtil.getColumnIndex(_cursor, "scanItemId");
                    final int _cursorIndexOfBreachCreatedInAppDate = CursorUtil.getColumnIndex(_cursor, "breachCreatedInPeldatorDate");
                    final int _cursorIndexOfBreachedDate = CursorUtil.getColumnIndex(_cursor, "breachedDate");
                    final int _cursorIndexOfStatusUpdatedDate = CursorUtil.getColumnIndex(_cursor, "statusUpdatedDate");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
                    final int _cursorIndexOfSsnNumber = CursorUtil.getColumnIndex(_cursor, "ssnNumber");
                    final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndex(_cursor, "creditCardNumber");
                    final int _cursorIndexOfCreditCardLast4 = CursorUtil.getColumnIndex(_cursor, "creditCardLast4");
                    // Capacity comes from the cursor count. When no row has the id and one of the
                    // two statuses, the Flow emits an empty list rather than skipping the
                    // emission.
                    final List<BreachInfo> _result2 = new ArrayList<BreachInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BreachInfo _item2;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpPasswordType;
                        if (_cursor.isNull(_cursorIndexOfPasswordType)) {
                            _tmpPasswordType = null;
                        } else {
                            _tmpPasswordType = _cursor.getString(_cursorIndexOfPasswordType);
                        }
                        final long _tmpDlsPublishToDarkWebDate;
                        _tmpDlsPublishToDarkWebDate = _cursor.getLong(_cursorIndexOfDlsPublishToDarkWebDate);
                        final String _tmpSite;
                        if (_cursor.isNull(_cursorIndexOfSite)) {
                            _tmpSite = null;
                        } else {
                            _tmpSite = _cursor.getString(_cursorIndexOfSite);
                        }
                        final String _tmpChangePassUrl;
                        if (_cursor.isNull(_cursorIndexOfChangePassUrl)) {
                            _tmpChangePassUrl = null;
                        } else {
                            _tmpChangePassUrl = _cursor.getString(_cursorIndexOfChangePassUrl);
                        }
                        final String _tmpSiteIcon;
                        if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
                            _tmpSiteIcon = null;
                        } else {
                            _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
                        }
                        final String _tmpEmailUsername;
                        if (_cursor.isNull(_cursorIndexOfEmailUsername)) {
                            _tmpEmailUsername = null;
                        } else {
                            _tmpEmailUsername = _cursor.getString(_cursorIndexOfEmailUsername);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        final BreachStatus _tmpStatus;
                        // Because the filter compared stored numbers, every item reaching here
                        // carries toStatus of a number equal to fromStatus(status1) or
                        // fromStatus(status2).
                        _tmpStatus = converters.toStatus(_tmp);
                        final String _tmpScanItemId;
                        if (_cursor.isNull(_cursorIndexOfScanItemId)) {
                            _tmpScanItemId = null;
                        } else {
                            _tmpScanItemId = _cursor.getString(_cursorIndexOfScanItemId);
                        }
                        final long _tmpBreachCreatedInAppDate;
                        _tmpBreachCreatedInAppDate = _cursor.getLong(_cursorIndexOfBreachCreatedInAppDate);
                        final long _tmpBreachedDate;
                        _tmpBreachedDate = _cursor.getLong(_cursorIndexOfBreachedDate);
                        final long _tmpStatusUpdatedDate;
                        _tmpStatusUpdatedDate = _cursor.getLong(_cursorIndexOfStatusUpdatedDate);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final String _tmpSsnNumber;
                        if (_cursor.isNull(_cursorIndexOfSsnNumber)) {
                            _tmpSsnNumber = null;
                        } else {
                            _tmpSsnNumber = _cursor.getString(_cursorIndexOfSsnNumber);
                        }
                        final String _tmpCreditCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCreditCardNumber)) {
                            _tmpCreditCardNumber = null;
                        } else {
                            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
                        }
                        final String _tmpCreditCardLast4;
                        if (_cursor.isNull(_cursorIndexOfCreditCardLast4)) {
                            _tmpCreditCardLast4 = null;
                        } else {
                            _tmpCreditCardLast4 = _cursor.getString(_cursorIndexOfCreditCardLast4);
                        }
                        // Fields whose text column was NULL come out null here. A caller that
                        // filters by scan item can rely on scanItemId being non-null, since a NULL
                        // never passes the = comparison.
                        _item2 = new BreachInfo(_tmpId, _tmpPassword, _tmpPasswordType, _tmpDlsPublishToDarkWebDate, _tmpSite, _tmpChangePassUrl, _tmpSiteIcon, _tmpEmailUsername, _tmpDescription, _tmpType, _tmpTitle, _tmpEmail, _tmpStatus, _tmpScanItemId, _tmpBreachCreatedInAppDate, _tmpBreachedDate, _tmpStatusUpdatedDate, _tmpPhoneNumber, _tmpSsnNumber, _tmpCreditCardNumber, _tmpCreditCardLast4);
                        _result2.add(_item2);
                    }
                    return _result2;
                } finally {
                    // Closes this run's cursor only. The pooled query stays bound, because the
                    // next invalidation runs it again.
                    _cursor.close();
                }
            }

            // Releases the three-slot query at finalization, the same way observeCategories does,
            // not after each emission.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A one-shot suspend version of the two-status query. It reads once and resumes $completion
     * with the list, and unlike observeFilteredCategories it does not notice later writes.
     */
    @Override
    public Object findCategories(final String scanItemId, final BreachStatus status1,
        final BreachStatus status2, final Continuation<? super List<BreachInfo>> $completion) {
        final String _sql = "SELECT * from breachInfo WHERE scanItemId = ? and (status == ? or status == ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null scanItemId binds SQL NULL, which the = comparison never matches, so the result is
        // then an empty list.
        if (scanItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, scanItemId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, converters.fromStatus(status1));
        _argIndex = 3;
        _statement.bindLong(_argIndex, converters.fromStatus(status2));
        // A new signal is created for each call and handed to execute together with the callable,
        // so cancelling one call's coroutine affects no other call.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the read runs without a transaction. It works on the query bound above,
        // which the callable releases when it finishes.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BreachInfo>>() {
            // Runs the query exactly once on the dispatcher that execute chooses. Its result
            // becomes the suspend call's return value.
            @Override
            public List<BreachInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
                    final int _cursorIndexOfPasswordType = CursorUtil.getColumnIndex(_cursor, "passwordType");
                    final int _cursorIndexOfDlsPublishToDarkWebDate = CursorUtil.getColumnIndex(_cursor, "dlsPublishToDarkWebDate");
                    final int _cursorIndexOfSite = CursorUtil.getColumnIndex(_cursor, "site");
                    final int _cursorIndexOfChangePassUrl = CursorUtil.getColumnIndex(_cursor, "changePassUrl");
                    final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndex(_cursor, "siteIcon");
                    final int _cursorIndexOfEmailUsername = CursorUtil.getColumnIndex(_cursor, "emailUsername");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfScanItemId = CursorUtil.getColumnIndex(_cursor, "scanItemId");
                    final int _cursorIndexOfBreachCreatedInAppDate = CursorUtil.getColumnIndex(_cursor, "breachCreatedInPeldatorDate");
                    final int _cursorIndexOfBreachedDate = CursorUtil.getColumnIndex(_cursor, "breachedDate");
                    final int _cursorIndexOfStatusUpdatedDate = CursorUtil.getColumnIndex(_cursor, "statusUpdatedDate");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
                    final int _cursorIndexOfSsnNumber = CursorUtil.getColumnIndex(_cursor, "ssnNumber");
                    final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndex(_cursor, "creditCardNumber");
                    final int _cursorIndexOfCreditCardLast4 = CursorUtil.getColumnIndex(_cursor, "creditCardLast4");
                    // Sized from getCount. Zero matching rows return an empty list, so callers
                    // never receive null.
                    final List<BreachInfo> _result2 = new ArrayList<BreachInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BreachInfo _item2;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpPasswordType;
                        if (_cursor.isNull(_cursorIndexOfPasswordType)) {
                            _tmpPasswordType = null;
                        } else {
                            _tmpPasswordType = _cursor.getString(_cursorIndexOfPasswordType);
                        }
                        final long _tmpDlsPublishToDarkWebDate;
                        _tmpDlsPublishToDarkWebDate = _cursor.getLong(_cursorIndexOfDlsPublishToDarkWebDate);
                        final String _tmpSite;
                        if (_cursor.isNull(_cursorIndexOfSite)) {
                            _tmpSite = null;
                        } else {
                            _tmpSite = _cursor.getString(_cursorIndexOfSite);
                        }
                        final String _tmpChangePassUrl;
                        if (_cursor.isNull(_cursorIndexOfChangePassUrl)) {
                            _tmpChangePassUrl = null;
                        } else {
                            _tmpChangePassUrl = _cursor.getString(_cursorIndexOfChangePassUrl);
                        }
                        final String _tmpSiteIcon;
                        if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
                            _tmpSiteIcon = null;
                        } else {
                            _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
                        }
                        final String _tmpEmailUsername;
                        if (_cursor.isNull(_cursorIndexOfEmailUsername)) {
                            _tmpEmailUsername = null;
                        } else {
                            _tmpEmailUsername = _cursor.getString(_cursorIndexOfEmailUsername);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final int _tmp;
                        // The stored status is read as an int here and converted back just below,
                        // so the item's status equals one of the two requested statuses.
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        final BreachStatus _tmpStatus;
                        _tmpStatus = converters.toStatus(_tmp);
                        final String _tmpScanItemId;
                        if (_cursor.isNull(_cursorIndexOfScanItemId)) {
                            _tmpScanItemId = null;
                        } else {
                            _tmpScanItemId = _cursor.getString(_cursorIndexOfScanItemId);
                        }
                        final long _tmpBreachCreatedInAppDate;
                        _tmpBreachCreatedInAppDate = _cursor.getLong(_cursorIndexOfBreachCreatedInAppDate);
                        final long _tmpBreachedDate;
                        _tmpBreachedDate = _cursor.getLong(_cursorIndexOfBreachedDate);
                        final long _tmpStatusUpdatedDate;
                        _tmpStatusUpdatedDate = _cursor.getLong(_cursorIndexOfStatusUpdatedDate);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final String _tmpSsnNumber;
                        if (_cursor.isNull(_cursorIndexOfSsnNumber)) {
                            _tmpSsnNumber = null;
                        } else {
                            _tmpSsnNumber = _cursor.getString(_cursorIndexOfSsnNumber);
                        }
                        final String _tmpCreditCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCreditCardNumber)) {
                            _tmpCreditCardNumber = null;
                        } else {
                            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
                        }
                        final String _tmpCreditCardLast4;
                        if (_cursor.isNull(_cursorIndexOfCreditCardLast4)) {
                            _tmpCreditCardLast4 = null;
                        } else {
                            _tmpCreditCardLast4 = _cursor.getString(_cursorIndexOfCreditCardLast4);
                        }
                        // The same column-to-argument order as the Flow versions. A change to
                        // BreachInfo's constructor has to be applied to all four read methods.
                        _item2 = new BreachInfo(_tmpId, _tmpPassword, _tmpPasswordType, _tmpDlsPublishToDarkWebDate, _tmpSite, _tmpChangePassUrl, _tmpSiteIcon, _tmpEmailUsername, _tmpDescription, _tmpType, _tmpTitle, _tmpEmail, _tmpStatus, _tmpScanItemId, _tmpBreachCreatedInAppDate, _tmpBreachedDate, _tmpStatusUpdatedDate, _tmpPhoneNumber, _tmpSsnNumber, _tmpCreditCardNumber, _tmpCreditCardLast4);
                        _result2.add(_item2);
                    }
                    return _result2;
                } finally {
                    // Both the cursor and the pooled query are freed after this single run. Unlike
                    // the Flow versions, nothing reuses the query afterwards, so holding it until
                    // finalization would only keep a pool slot busy.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every row of one scan item regardless of status, read once and delivered through
     * $completion.
     */
    @Override
    public Object getCategories(final String scanItemId,
        final Continuation<? super List<BreachInfo>> $completion) {
        // The only filter is scanItemId, so rows of every status come back, in no guaranteed
        // order.
        final String _sql = "SELECT * FROM breachInfo WHERE scanItemId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null scanItemId no row matches and an empty list comes back. Rows stored with a
        // NULL scanItemId are never returned by this method, for any argument.
        if (scanItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, scanItemId);
        }
        // A per-call signal passed to execute, matching findCategories.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction surrounds the read. The callable owns the bound query from
        // here on and releases it itself.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BreachInfo>>() {
            // Builds the list in one pass over the cursor and returns it as the suspend call's
            // result.
            @Override
            public List<BreachInfo> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
                    final int _cursorIndexOfPasswordType = CursorUtil.getColumnIndex(_cursor, "passwordType");
                    final int _cursorIndexOfDlsPublishToDarkWebDate = CursorUtil.getColumnIndex(_cursor, "dlsPublishToDarkWebDate");
                    final int _cursorIndexOfSite = CursorUtil.getColumnIndex(_cursor, "site");
                    final int _cursorIndexOfChangePassUrl = CursorUtil.getColumnIndex(_cursor, "changePassUrl");
                    final int _cursorIndexOfSiteIcon = CursorUtil.getColumnIndex(_cursor, "siteIcon");
                    final int _cursorIndexOfEmailUsername = CursorUtil.getColumnIndex(_cursor, "emailUsername");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfScanItemId = CursorUtil.getColumnIndex(_cursor, "scanItemId");
                    final int _cursorIndexOfBreachCreatedInAppDate = CursorUtil.getColumnIndex(_cursor, "breachCreatedInPeldatorDate");
                    final int _cursorIndexOfBreachedDate = CursorUtil.getColumnIndex(_cursor, "breachedDate");
                    final int _cursorIndexOfStatusUpdatedDate = CursorUtil.getColumnIndex(_cursor, "statusUpdatedDate");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
                    final int _cursorIndexOfSsnNumber = CursorUtil.getColumnIndex(_cursor, "ssnNumber");
                    final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndex(_cursor, "creditCardNumber");
                    final int _cursorIndexOfCreditCardLast4 = CursorUtil.getColumnIndex(_cursor, "creditCardLast4");
                    // An empty list comes back when the scan item has no rows, which callers
                    // cannot tell apart from an unknown scan item id.
                    final List<BreachInfo> _result2 = new ArrayList<BreachInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BreachInfo _item2;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpPasswordType;
                        if (_cursor.isNull(_cursorIndexOfPasswordType)) {
                            _tmpPasswordType = null;
                        } else {
                            _tmpPasswordType = _cursor.getString(_cursorIndexOfPasswordType);
                        }
                        final long _tmpDlsPublishToDarkWebDate;
                        _tmpDlsPublishToDarkWebDate = _cursor.getLong(_cursorIndexOfDlsPublishToDarkWebDate);
                        final String _tmpSite;
                        if (_cursor.isNull(_cursorIndexOfSite)) {
                            _tmpSite = null;
                        } else {
                            _tmpSite = _cursor.getString(_cursorIndexOfSite);
                        }
                        final String _tmpChangePassUrl;
                        if (_cursor.isNull(_cursorIndexOfChangePassUrl)) {
                            _tmpChangePassUrl = null;
                        } else {
                            _tmpChangePassUrl = _cursor.getString(_cursorIndexOfChangePassUrl);
                        }
                        final String _tmpSiteIcon;
                        if (_cursor.isNull(_cursorIndexOfSiteIcon)) {
                            _tmpSiteIcon = null;
                        } else {
                            _tmpSiteIcon = _cursor.getString(_cursorIndexOfSiteIcon);
                        }
                        final String _tmpEmailUsername;
                        if (_cursor.isNull(_cursorIndexOfEmailUsername)) {
                            _tmpEmailUsername = null;
                        } else {
                            _tmpEmailUsername = _cursor.getString(_cursorIndexOfEmailUsername);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final int _tmp;
                        // Read as an int and converted like every other read path. The status is
                        // not filtered here, so any stored value reaches toStatus.
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        final BreachStatus _tmpStatus;
                        _tmpStatus = converters.toStatus(_tmp);
                        final String _tmpScanItemId;
                        if (_cursor.isNull(_cursorIndexOfScanItemId)) {
                            _tmpScanItemId = null;
                        } else {
                            _tmpScanItemId = _cursor.getString(_cursorIndexOfScanItemId);
                        }
                        final long _tmpBreachCreatedInAppDate;
                        _tmpBreachCreatedInAppDate = _cursor.getLong(_cursorIndexOfBreachCreatedInAppDate);
                        final long _tmpBreachedDate;
                        _tmpBreachedDate = _cursor.getLong(_cursorIndexOfBreachedDate);
                        final long _tmpStatusUpdatedDate;
                        _tmpStatusUpdatedDate = _cursor.getLong(_cursorIndexOfStatusUpdatedDate);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final String _tmpSsnNumber;
                        if (_cursor.isNull(_cursorIndexOfSsnNumber)) {
                            _tmpSsnNumber = null;
                        } else {
                            _tmpSsnNumber = _cursor.getString(_cursorIndexOfSsnNumber);
                        }
                        final String _tmpCreditCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCreditCardNumber)) {
                            _tmpCreditCardNumber = null;
                        } else {
                            _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
                        }
                        final String _tmpCreditCardLast4;
                        if (_cursor.isNull(_cursorIndexOfCreditCardLast4)) {
                            _tmpCreditCardLast4 = null;
                        } else {
                            _tmpCreditCardLast4 = _cursor.getString(_cursorIndexOfCreditCardLast4);
                        }
                        // One BreachInfo per row. Duplicate rows, if the table holds them, appear
                        // as separate items.
                        _item2 = new BreachInfo(_tmpId, _tmpPassword, _tmpPasswordType, _tmpDlsPublishToDarkWebDate, _tmpSite, _tmpChangePassUrl, _tmpSiteIcon, _tmpEmailUsername, _tmpDescription, _tmpType, _tmpTitle, _tmpEmail, _tmpStatus, _tmpScanItemId, _tmpBreachCreatedInAppDate, _tmpBreachedDate, _tmpStatusUpdatedDate, _tmpPhoneNumber, _tmpSsnNumber, _tmpCreditCardNumber, _tmpCreditCardLast4);
                        _result2.add(_item2);
                    }
                    return _result2;
                } finally {
                    // The cursor is closed first and the pooled query released after it. Both
                    // happen on success and on failure, so a throwing conversion still frees both.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * execute gets true, so it opens a transaction around the callable, and the begin and end
     * calls inside nest within that outer transaction.
     */
    @Override
    public Object deleteCategories(final String scanItemId,
        final Continuation<? super Unit> $completion) {
        // The delete runs on the dispatcher execute chooses, so the main-thread assertion inside
        // passes for normal suspend callers.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            // Acquires, binds, runs and releases the shared delete statement in one call. The
            // acquire and release happen inside the same callable.
            @Override
            public Unit call() {
                // Acquired inside the callable, so the statement is taken and given back on the
                // same thread and within one execution.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                // A null argument binds SQL NULL. Rows with a NULL scanItemId are never deleted by
                // this call, even when scanItemId itself is null.
                if (scanItemId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, scanItemId);
                }
                RoomDatabase _db = database;
                _db.assertNotMainThread();
                // assertNotMainThread() and beginTransaction() run before the try, so the catch below covers only execution and
                // setTransactionSuccessful().
                _db.beginTransaction();
                // Assigned only on the success path. The catch below rethrows instead of
                // returning, so no path reaches the return with this unset.
                final Unit _result;
                try {
                    // The number of deleted rows is dropped. Deleting a scan item that has no rows
                    // still succeeds and commits.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable _error) {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                    throw _error;
                }
                // Success path only. The failure path above has already run endTransaction() and released the
                // statement, so neither happens twice.
                database.endTransaction();
                // Frees the shared statement for reuse when it is the cached one
                deleteStatement.release(_stmt);
                // Unit.INSTANCE is returned only after endTransaction() has run and the shared statement has
                // been given back.
                return _result;
            }
        }, $completion);
    }
}
