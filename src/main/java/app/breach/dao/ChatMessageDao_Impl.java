/*
 * Reads and writes ChatMessage rows in the chatmessage table, mapping each message to seven
 * columns. The constructor builds the insert, delete and update adapters and a shared
 * delete-by-time statement; write methods run these in a transaction through
 * CoroutinesRoom.execute, while read methods bind arguments into a pooled RoomSQLiteQuery and
 * rebuild each ChatMessage from a cursor. The converters field maps type and status to integers
 * when binding and back when reading, so both directions must agree. storePolledMessages and
 * replaceMessage instead run ChatDao's default bodies inside one transaction, so the DAO calls
 * they make commit or roll back together.
 */
package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.breach.model.BodyKind;
import app.breach.model.Converters;
import app.breach.model.ChatMessage;
import app.breach.model.MessageStatus;
import app.breach.model.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class ChatMessageDao_Impl implements ChatDao {
  /**
   * Public so DeleteMessageCallable can open its transaction on the same database; every method in
   * this class runs its statements through this one object.
   */
  public final RoomDatabase database;
  /**
   * Used by both insertAll and insertMessage, so a message that conflicts with an existing row on
   * a unique or primary-key constraint replaces that row rather than failing.
   */
  public final EntityInsertionAdapter<ChatMessage> insertionAdapter;
  /**
   * One instance serves every bind and every cursor read here, so an enum written through
   * typeToInt or statusToInt is read back through intToType or intToStatus of the same object.
   */
  public final Converters converters = new Converters();
  /**
   * Matches on uid alone; every other field of the message passed in is ignored when deleting.
   */
  public final EntityDeletionOrUpdateAdapter<ChatMessage> deletionAdapter;
  /**
   * Rewrites every column of the row whose uid equals the message's id, including uid itself,
   * which is set to the same value it is matched on.
   */
  public final EntityDeletionOrUpdateAdapter<ChatMessage> updateAdapter;
  /**
   * Holds the DELETE with a timeStamp cutoff placeholder, so one compiled statement can serve
   * deleteOlderThan calls for any cutoff.
   */
  public final SharedSQLiteStatement deleteBeforeStatement;
  /**
   * Only adapters and query text holders are built here; no SQL is compiled or run until a method
   * first acquires a statement.
   */
  public ChatMessageDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatMessage>(database) {

      @java.lang.Override
      public String createQuery() {
        // On a conflict SQLite deletes the conflicting row and then inserts the new one, so old
        // column values are replaced outright rather than merged.
        return "INSERT OR REPLACE INTO `chatmessage` (`uid`,`type`,`body`,`timeStamp`,`sendingStatus`,`internalId`,`commentType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
        // Positions 1 to 7 follow the column list in createQuery(). Only uid, body and internalId may be
        // bound as null.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, converters.typeToInt(entity.type));
        if (entity.text == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.text);
        }
        // timeStamp is bound as a raw long; findRecent, getLatestMessage and deleteOlderThan
        // compare and sort on this stored number directly.
        statement.bindLong(4, entity.timestamp);
        statement.bindLong(5, converters.statusToInt(entity.status));
        if (entity.externalId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.externalId);
        }
        // commentType stores bodyKind's ordinal, so reordering or inserting BodyKind constants
        // changes the kind existing rows stand for; a null bodyKind throws here.
        statement.bindLong(7, entity.bodyKind.ordinal());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatMessage>(database) {
      @java.lang.Override
      public String createQuery() {
        return "DELETE FROM `chatmessage` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
        if (entity.id == null) {
          // A null id binds uid = NULL, which SQL never treats as true, so nothing is deleted and
          // no error is raised.
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatMessage>(database) {
      @java.lang.Override
      public String createQuery() {
        // OR ABORT: a constraint violation undoes this statement's change and throws, which also
        // keeps the enclosing transaction from being marked successful.
        return "UPDATE OR ABORT `chatmessage` SET `uid` = ?,`type` = ?,`body` = ?,`timeStamp` = ?,`sendingStatus` = ?,`internalId` = ?,`commentType` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, converters.typeToInt(entity.type));
        if (entity.text == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.text);
        }
        statement.bindLong(4, entity.timestamp);
        statement.bindLong(5, converters.statusToInt(entity.status));
        if (entity.externalId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.externalId);
        }
        statement.bindLong(7, entity.bodyKind.ordinal());
        // Position 8 fills the WHERE clause, so the row is found by the message's own id; an id
        // that is absent from the table, or null, updates no row without error.
        if (entity.id == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.id);
        }
      }
    };
    this.deleteBeforeStatement = new SharedSQLiteStatement(database) {
      @java.lang.Override
      public String createQuery() {
        // Strict less-than: with a cutoff of 5000, a row stamped 4999 is deleted and a row stamped
        // 5000 is kept.
        final String _query = "DELETE  FROM chatmessage WHERE timeStamp <?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ChatMessage> messages,
      Continuation<? super Unit> continuation) {
    // Passing true tells Room this callable writes and needs a transaction context; the callable
    // still opens and closes its own transaction below.
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            database.assertNotMainThread();
            database.beginTransaction();
            try {
              // The whole list goes through one insert call between beginTransaction and setTransactionSuccessful. A failure on any element
              // skips setTransactionSuccessful.
              insertionAdapter.insert(messages);
              // Also reached for an empty list, which commits a transaction that changed no rows.
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              // endTransaction always runs; if setTransactionSuccessful was skipped, every row
              // inserted in this call is rolled back.
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object storePolledMessages(final List<ChatMessage> messages,
      Continuation<? super Unit> continuation) {
    // withTransaction opens a transaction first and then runs the ChatDao default body with this
    // DAO as receiver, so its reads and writes through this object all join that one transaction.
    return RoomDatabaseKt.withTransaction(database, new Function1() {
          @java.lang.Override
          public Object invoke(Object ancestorContinuation) {
            // The continuation handed in is the one withTransaction supplies, so the default body
            // resumes inside the transaction's context.
            return ChatDao.DefaultImpls.storePolledMessages(ChatMessageDao_Impl.this, messages, (Continuation) ancestorContinuation);
          }
        }, continuation);
  }

  @Override
  public Object deleteMessage(final ChatMessage message, Continuation<? super Unit> continuation) {
    // The delete itself lives in DeleteMessageCallable, which reads this DAO's public database and
    // deletionAdapter fields.
    return CoroutinesRoom.execute(database, true, new DeleteMessageCallable(this, message), continuation);
  }

  @Override
  public Object findRecent(final String text, final MessageType type, final long timeStamp,
      Continuation<? super List<ChatMessage>> continuation) {
    // timeStamp > ? is strict: with timeStamp 1000, a row stamped 1000 is left out and one stamped
    // 1001 is returned; body must equal the given text exactly.
    final String _sql = "SELECT * FROM chatmessage  WHERE type =? AND timeStamp > ? AND body = ?";
    // acquire takes a query object from Room's shared pool sized for three arguments; the finally
    // block below gives it back once the single run is over.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converters.typeToInt(type));
    int _argIndex_1 = 2;
    _statement.bindLong(_argIndex_1, timeStamp);
    _argIndex = 3;
    // If text is null, body = NULL is never true in SQL, so the query returns an empty list.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The signal goes to execute so that cancelling the calling coroutine can be passed on to the
    // read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() {
        // The query runs only when the callable executes, not when findRecent is called; the
        // arguments bound above travel with _statement, and false means rows are read straight
        // from this cursor without copying.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of these
          // seven columns fails before any row is read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          // getCount sizes the list up front; zero matching rows give an empty list, never null.
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            // Integer columns go back through the same converters instance that encoded them, so
            // Converters decides which enum each stored number becomes.
            _tmpType = converters.intToType(_tmp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final MessageStatus _tmpSendingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendingStatus);
            _tmpSendingStatus = converters.intToStatus(_tmp_1);
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            final BodyKind _tmpCommentType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCommentType);
            _tmpCommentType = converters.intToBodyKind(_tmp_2);
            // Values are passed in the table's column order, the same order the insert and update
            // adapters bind them.
            _item = new ChatMessage(_tmpUid,_tmpType,_tmpBody,_tmpTimeStamp,_tmpSendingStatus,_tmpInternalId,_tmpCommentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before _statement goes to release(), and both steps run even if a
          // converter throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessage(final ChatMessage message,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            database.assertNotMainThread();
            database.beginTransaction();
            try {
              insertionAdapter.insert(message);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Flow<List<ChatMessage>> observeMessages(final MessageType type,
      final MessageType type1) {
    // type = ? OR type = ?: passing the same MessageType twice behaves like a filter on that
    // single type.
    final String _sql = "SELECT * FROM chatmessage WHERE type =? OR type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converters.typeToInt(type));
    int _argIndex_1 = 2;
    _statement.bindLong(_argIndex_1, converters.typeToInt(type1));
    // createFlow runs call() once when collected and again each time the chatmessage table
    // changes, emitting a fresh list each time; false means each run happens outside a
    // transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {
      "chatmessage"}, new Callable<List<ChatMessage>>() {
      @java.lang.Override
      public List<ChatMessage> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converters.intToType(_tmp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final MessageStatus _tmpSendingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendingStatus);
            _tmpSendingStatus = converters.intToStatus(_tmp_1);
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            final BodyKind _tmpCommentType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCommentType);
            _tmpCommentType = converters.intToBodyKind(_tmp_2);
            _item = new ChatMessage(_tmpUid,_tmpType,_tmpBody,_tmpTimeStamp,_tmpSendingStatus,_tmpInternalId,_tmpCommentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. _statement and its arguments, bound once above, are
          // reused by every run of call() and are handed to release() only in finalize.
          _cursor.close();
        }
      }

      @java.lang.Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Both messages go to ChatDao's default body inside one transaction, so any writes it makes
   * before throwing are rolled back together.
   */
  @Override
  public Object replaceMessage(final ChatMessage oldMessage, final ChatMessage newMessage,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database, new Function1() {
          @java.lang.Override
          public Object invoke(Object ancestorContinuation) {
            return ChatDao.DefaultImpls.replaceMessage(ChatMessageDao_Impl.this, oldMessage, newMessage, (Continuation) ancestorContinuation);
          }
        }, continuation);
  }

  @Override
  public LiveData<List<ChatMessage>> observeAllMessages() {
    // No ORDER BY, so rows come back in whatever order SQLite yields; the LiveData below re-runs
    // the query whenever chatmessage changes while it has active observers.
    final String _sql = "SELECT * FROM chatmessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No WHERE clause and no placeholders, so acquire gets an argument count of 0.
    return database.getInvalidationTracker().createLiveData(new String[]{"chatmessage"}, false, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converters.intToType(_tmp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final MessageStatus _tmpSendingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendingStatus);
            _tmpSendingStatus = converters.intToStatus(_tmp_1);
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            final BodyKind _tmpCommentType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCommentType);
            _tmpCommentType = converters.intToBodyKind(_tmp_2);
            _item = new ChatMessage(_tmpUid,_tmpType,_tmpBody,_tmpTimeStamp,_tmpSendingStatus,_tmpInternalId,_tmpCommentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @java.lang.Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteOlderThan(final long timeStamp, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            // The statement is taken and bound before assertNotMainThread() and beginTransaction(). The cutoff must be in place
            // before executeUpdateDelete() runs the statement.
            final SupportSQLiteStatement _stmt = deleteBeforeStatement.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, timeStamp);
            database.assertNotMainThread();
            database.beginTransaction();
            try {
              // executeUpdateDelete returns the number of rows removed, which is discarded; a
              // cutoff older than every row simply deletes nothing and still commits.
              _stmt.executeUpdateDelete();
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
              // hand the shared statement back if it is the cached one
              deleteBeforeStatement.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public LiveData<List<ChatMessage>> observeFiltered(final MessageStatus status,
      final MessageType type) {
    // Same SQL as getMessages, but this result stays live, re-running whenever chatmessage
    // changes, while getMessages reads once.
    final String _sql = "SELECT * FROM chatmessage WHERE sendingStatus = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sendingStatus is compared as the integer from converters.statusToInt, the same value the
    // insert and update adapters bind at position 5.
    _statement.bindLong(_argIndex, converters.statusToInt(status));
    int _argIndex_1 = 2;
    _statement.bindLong(_argIndex_1, converters.typeToInt(type));
    return database.getInvalidationTracker().createLiveData(new String[]{"chatmessage"}, false, new Callable<List<ChatMessage>>() {
      @java.lang.Override
      public List<ChatMessage> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converters.intToType(_tmp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final MessageStatus _tmpSendingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendingStatus);
            _tmpSendingStatus = converters.intToStatus(_tmp_1);
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            final BodyKind _tmpCommentType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCommentType);
            _tmpCommentType = converters.intToBodyKind(_tmp_2);
            _item = new ChatMessage(_tmpUid,_tmpType,_tmpBody,_tmpTimeStamp,_tmpSendingStatus,_tmpInternalId,_tmpCommentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @java.lang.Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMessages(final MessageStatus status, final MessageType type,
      Continuation<? super List<ChatMessage>> continuation) {
    // One-shot read: _statement is released in finally after this single run, unlike
    // observeFiltered, which keeps it for repeated runs.
    final String _sql = "SELECT * FROM chatmessage WHERE sendingStatus = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converters.statusToInt(status));
    int _argIndex_1 = 2;
    _statement.bindLong(_argIndex_1, converters.typeToInt(type));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converters.intToType(_tmp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final MessageStatus _tmpSendingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendingStatus);
            _tmpSendingStatus = converters.intToStatus(_tmp_1);
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            final BodyKind _tmpCommentType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCommentType);
            _tmpCommentType = converters.intToBodyKind(_tmp_2);
            _item = new ChatMessage(_tmpUid,_tmpType,_tmpBody,_tmpTimeStamp,_tmpSendingStatus,_tmpInternalId,_tmpCommentType);
            _result.add(_item);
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
  public Object updateMessage(final ChatMessage message,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            database.assertNotMainThread();
            database.beginTransaction();
            try {
              // handle returns the number of rows changed, which is ignored; a message whose id
              // matches no row leaves the table as it was and the transaction still commits.
              updateAdapter.handle(message);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object getLatestMessage(final MessageType type1, final MessageType type2,
      Continuation<? super ChatMessage> continuation) {
    // Rows of either type are sorted newest first and cut to one; when several rows share the top
    // timeStamp, SQL leaves unspecified which one comes back.
    final String _sql = "SELECT * FROM chatmessage  WHERE type =? OR type =? order by timeStamp DESC  LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converters.typeToInt(type1));
    int _argIndex_1 = 2;
    _statement.bindLong(_argIndex_1, converters.typeToInt(type2));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatMessage>() {
      @java.lang.Override
      public ChatMessage call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
          final int _cursorIndexOfCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "commentType");
          final ChatMessage _result;
          // moveToFirst is false when nothing matches, which yields null rather than an exception,
          // so callers must handle a null message.
          if (_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final MessageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converters.intToType(_tmp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final MessageStatus _tmpSendingStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendingStatus);
            _tmpSendingStatus = converters.intToStatus(_tmp_1);
            final String _tmpInternalId;
            if (_cursor.isNull(_cursorIndexOfInternalId)) {
              _tmpInternalId = null;
            } else {
              _tmpInternalId = _cursor.getString(_cursorIndexOfInternalId);
            }
            final BodyKind _tmpCommentType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCommentType);
            _tmpCommentType = converters.intToBodyKind(_tmp_2);
            _result = new ChatMessage(_tmpUid,_tmpType,_tmpBody,_tmpTimeStamp,_tmpSendingStatus,_tmpInternalId,_tmpCommentType);
          } else {
            _result = null;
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
  public Object saveMessages(final List<ChatMessage> messages,
      Continuation<? super Unit> continuation) {
    // Unlike insertAll, this goes through updateAdapter, so it only changes rows whose uid already
    // exists; messages with new ids are not added.
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() {
            database.assertNotMainThread();
            database.beginTransaction();
            try {
              // One statement serves the whole list: handleMultiple binds each entity over the
              // previous values, runs it, and hands the statement back even when a row fails.
              updateAdapter.handleMultiple(messages);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              // Any UPDATE OR ABORT failure in the list skips setTransactionSuccessful, so this
              // rolls back the rows already updated earlier in the same call.
              database.endTransaction();
            }
          }
        }, continuation);
  }
}
