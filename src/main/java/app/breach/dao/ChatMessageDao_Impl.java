package app.breach.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import converter.MessageConverters;
import app.dispatch2.c0_2;
import app.dispatch2.x_2;
import app.dispatch2.y_2;
import app.breach.model.BodyKind;
import app.breach.model.ChatMessage;
import app.breach.model.MessageStatus;
import app.breach.model.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the chatmessage table. Every statement binds its placeholders by position, so each
 * SQL string and its binding code must change together.
 */
@SuppressWarnings("unchecked")
public final class ChatMessageDao_Impl implements ChatDao {
  public final androidx.room.d_2 database;
  public final h1.m_2<ChatMessage> insertionAdapter;
  /**
   * One converter instance serves every adapter and query. A value written by typeToInt or
   * statusToInt is therefore read back by the same object's intToType or intToStatus.
   */
  public final MessageConverters converters = new MessageConverters(1);
  public final h1.l_2<ChatMessage> deletionAdapter;
  public final h1.l_2<ChatMessage> updateAdapter;
  public final c0_2 deleteBeforeStatement;
  public ChatMessageDao_Impl(androidx.room.d_2 database) {
    this.database = database;
    this.insertionAdapter = new h1.m_2<ChatMessage>(database) {

      @java.lang.Override
      public String c() {
        // OR REPLACE: a row that clashes on a unique constraint is deleted and replaced, so the
        // insert does not fail.
        return "INSERT OR REPLACE INTO `chatmessage` (`uid`,`type`,`body`,`timeStamp`,`sendingStatus`,`internalId`,`commentType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(k1.e_2 statement, ChatMessage entity) {
        // Positions 1 to 7 follow the column list in c(). Only uid, body and internalId may be
        // bound as null.
        if (entity.uid == null) {
          statement.C(1);
        } else {
          statement.u(1, entity.uid);
        }
        statement.Y(2, converters.typeToInt(entity.type));
        if (entity.body == null) {
          statement.C(3);
        } else {
          statement.u(3, entity.body);
        }
        statement.Y(4, entity.timeStamp);
        statement.Y(5, converters.statusToInt(entity.sendingStatus));
        if (entity.internalId == null) {
          statement.C(6);
        } else {
          statement.u(6, entity.internalId);
        }
        // This stores the enum position. Reordering or inserting BodyKind constants changes the
        // meaning of rows already saved, and intToBodyKind must use the same numbering. A null
        // commentType throws NullPointerException here.
        statement.Y(7, entity.commentType.ordinal());
      }
    };
    this.deletionAdapter = new h1.l_2<ChatMessage>(database) {
      @java.lang.Override
      public String c() {
        // With a null uid the WHERE reads uid = NULL, which SQL never treats as true, so nothing
        // is deleted.
        return "DELETE FROM `chatmessage` WHERE `uid` = ?";
      }

      @Override
      public void e(k1.e_2 statement, ChatMessage entity) {
        if (entity.uid == null) {
          statement.C(1);
        } else {
          statement.u(1, entity.uid);
        }
      }
    };
    this.updateAdapter = new h1.l_2<ChatMessage>(database) {
      @java.lang.Override
      public String c() {
        // OR ABORT: a constraint clash fails this one statement and does not replace other rows.
        return "UPDATE OR ABORT `chatmessage` SET `uid` = ?,`type` = ?,`body` = ?,`timeStamp` = ?,`sendingStatus` = ?,`internalId` = ?,`commentType` = ? WHERE `uid` = ?";
      }

      @Override
      public void e(k1.e_2 statement, ChatMessage entity) {
        if (entity.uid == null) {
          statement.C(1);
        } else {
          statement.u(1, entity.uid);
        }
        statement.Y(2, converters.typeToInt(entity.type));
        if (entity.body == null) {
          statement.C(3);
        } else {
          statement.u(3, entity.body);
        }
        statement.Y(4, entity.timeStamp);
        statement.Y(5, converters.statusToInt(entity.sendingStatus));
        if (entity.internalId == null) {
          statement.C(6);
        } else {
          statement.u(6, entity.internalId);
        }
        statement.Y(7, entity.commentType.ordinal());
        // Position 8 is the WHERE key and repeats position 1. The matched row therefore keeps its
        // uid, and uid never changes through this adapter.
        if (entity.uid == null) {
          statement.C(8);
        } else {
          statement.u(8, entity.uid);
        }
      }
    };
    this.deleteBeforeStatement = new c0_2(database) {
      @java.lang.Override
      public String c() {
        // Strict less-than: with a cutoff of 1000, a row stamped 999 is deleted and one stamped
        // 1000 is kept.
        final String _query = "DELETE  FROM chatmessage WHERE timeStamp <?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ChatMessage> messages,
      di.d_2<? super ai.l_2> continuation) {
    return h1.j_2.c(database, true,
        new Callable<ai.l_2>() {
          @Override
          public ai.l_2 call() {
            database.f();
            database.v1();
            try {
              // The whole list goes through one f call between v1 and A1. A failure on any element
              // skips A1.
              insertionAdapter.f(messages);
              database.A1();
              return ai.l_2.a;
            } finally {
              database.w1();
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteAll(final List<ChatMessage> messages,
      di.d_2<? super ai.l_2> continuation) {
    // The body lives in ChatDao.DefaultImpls. This DAO is passed in so that code calls back into
    // the methods here.
    return x_2.b(database, new ki.l_2() {
          @java.lang.Override
          public Object b(Object ancestorContinuation) {
            return ChatDao.DefaultImpls.deleteAll(ChatMessageDao_Impl.this, messages, (di.d_2) ancestorContinuation);
          }
        }, continuation);
  }

  @Override
  public Object findRecent(final String text, final MessageType type, final long timeStamp,
      di.d_2<? super List<ChatMessage>> continuation) {
    // timeStamp must be strictly greater than the argument, and body must equal text exactly.
    final String _sql = "SELECT * FROM chatmessage  WHERE type =? AND timeStamp > ? AND body = ?";
    final y_2 _statement = y_2.c(_sql, 3);
    int _argIndex = 1;
    _statement.Y(_argIndex, converters.typeToInt(type));
    int _argIndex_1 = 2;
    _statement.Y(_argIndex_1, timeStamp);
    _argIndex = 3;
    // A null text still binds, but body = NULL never matches, so the result is then an empty list.
    if (text == null) {
      _statement.C(_argIndex);
    } else {
      _statement.u(_argIndex, text);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h1.j_2.b(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() {
        final Cursor _cursor = j1.c_2.b(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter.
          final int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
          final int _cursorIndexOfType = j1.b_2.b(_cursor, "type");
          final int _cursorIndexOfBody = j1.b_2.b(_cursor, "body");
          final int _cursorIndexOfTimeStamp = j1.b_2.b(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = j1.b_2.b(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = j1.b_2.b(_cursor, "internalId");
          final int _cursorIndexOfCommentType = j1.b_2.b(_cursor, "commentType");
          // Sized from getCount. An empty result gives an empty list, never null.
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpUid;
            // Only uid, body and internalId are checked for NULL. The other columns are read as
            // primitives and passed to the converters as they are.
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
          // The cursor is closed before _statement goes to d(), and both steps run even if a
          // converter throws.
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessage(final ChatMessage message,
      di.d_2<? super ai.l_2> continuation) {
    return h1.j_2.c(database, true,
        new Callable<ai.l_2>() {
          @Override
          public ai.l_2 call() {
            database.f();
            database.v1();
            try {
              updateAdapter.f(message);
              database.A1();
              return ai.l_2.a;
            } finally {
              database.w1();
            }
          }
        }, continuation);
  }

  @Override
  public xi.e_2<List<ChatMessage>> observeMessages(final MessageType type,
      final MessageType type1) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them. Passing the
    // same type twice gives the same result as passing it once.
    final String _sql = "SELECT * FROM chatmessage WHERE type =? OR type =?";
    final y_2 _statement = y_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.Y(_argIndex, converters.typeToInt(type));
    int _argIndex_1 = 2;
    _statement.Y(_argIndex_1, converters.typeToInt(type1));
    return h1.j_2.a(database, false, new String[] {
      "chatmessage"}, new Callable<List<ChatMessage>>() {
      @java.lang.Override
      public List<ChatMessage> call() {
        final Cursor _cursor = j1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
          final int _cursorIndexOfType = j1.b_2.b(_cursor, "type");
          final int _cursorIndexOfBody = j1.b_2.b(_cursor, "body");
          final int _cursorIndexOfTimeStamp = j1.b_2.b(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = j1.b_2.b(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = j1.b_2.b(_cursor, "internalId");
          final int _cursorIndexOfCommentType = j1.b_2.b(_cursor, "commentType");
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
          // reused by every run of call() and are handed to d() only in finalize.
          _cursor.close();
        }
      }

      @java.lang.Override
      public void finalize() {
        _statement.d();
      }
    });
  }

  @Override
  public Object replaceMessage(final ChatMessage oldMessage, final ChatMessage newMessage,
      di.d_2<? super ai.l_2> continuation) {
    return x_2.b(database, new ki.l_2() {
          @java.lang.Override
          public Object b(Object ancestorContinuation) {
            return ChatDao.DefaultImpls.replaceMessage(ChatMessageDao_Impl.this, oldMessage, newMessage, (di.d_2) ancestorContinuation);
          }
        }, continuation);
  }

  @Override
  public LiveData<List<ChatMessage>> observeAllMessages() {
    final String _sql = "SELECT * FROM chatmessage";
    final y_2 _statement = y_2.c(_sql, 0);
    // No WHERE clause and no placeholders, so y_2.c gets an argument count of 0.
    return database.e.b(new String[]{"chatmessage"}, false, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() {
        final Cursor _cursor = j1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
          final int _cursorIndexOfType = j1.b_2.b(_cursor, "type");
          final int _cursorIndexOfBody = j1.b_2.b(_cursor, "body");
          final int _cursorIndexOfTimeStamp = j1.b_2.b(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = j1.b_2.b(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = j1.b_2.b(_cursor, "internalId");
          final int _cursorIndexOfCommentType = j1.b_2.b(_cursor, "commentType");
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
        _statement.d();
      }
    });
  }

  @Override
  public Object deleteOlderThan(final long timeStamp, di.d_2<? super ai.l_2> continuation) {
    return h1.j_2.c(database, true,
        new Callable<ai.l_2>() {
          @Override
          public ai.l_2 call() {
            // The statement is taken and bound before f() and v1(). The cutoff must be in place
            // before y() runs the statement.
            final k1.e_2 _stmt = deleteBeforeStatement.a();
            int _argIndex = 1;
            _stmt.Y(_argIndex, timeStamp);
            database.f();
            database.v1();
            try {
              _stmt.y();
              database.A1();
              return ai.l_2.a;
            } finally {
              database.w1();
              // hand the shared statement back if it is the cached one
              if (_stmt == deleteBeforeStatement.c) {
                deleteBeforeStatement.a_5.set(false);
              }
            }
          }
        }, continuation);
  }

  @Override
  public LiveData<List<ChatMessage>> observeFiltered(final MessageStatus status,
      final MessageType type) {
    // Both conditions must hold. getMessages uses the same SQL and bindings but runs once instead
    // of being observed.
    final String _sql = "SELECT * FROM chatmessage WHERE sendingStatus = ? AND type =?";
    final y_2 _statement = y_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.Y(_argIndex, converters.statusToInt(status));
    int _argIndex_1 = 2;
    _statement.Y(_argIndex_1, converters.typeToInt(type));
    return database.e.b(new String[]{"chatmessage"}, false, new Callable<List<ChatMessage>>() {
      @java.lang.Override
      public List<ChatMessage> call() {
        final Cursor _cursor = j1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
          final int _cursorIndexOfType = j1.b_2.b(_cursor, "type");
          final int _cursorIndexOfBody = j1.b_2.b(_cursor, "body");
          final int _cursorIndexOfTimeStamp = j1.b_2.b(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = j1.b_2.b(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = j1.b_2.b(_cursor, "internalId");
          final int _cursorIndexOfCommentType = j1.b_2.b(_cursor, "commentType");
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
        _statement.d();
      }
    });
  }

  @Override
  public Object getMessages(final MessageStatus status, final MessageType type,
      di.d_2<? super List<ChatMessage>> continuation) {
    final String _sql = "SELECT * FROM chatmessage WHERE sendingStatus = ? AND type =?";
    final y_2 _statement = y_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.Y(_argIndex, converters.statusToInt(status));
    int _argIndex_1 = 2;
    _statement.Y(_argIndex_1, converters.typeToInt(type));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h1.j_2.b(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() {
        final Cursor _cursor = j1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
          final int _cursorIndexOfType = j1.b_2.b(_cursor, "type");
          final int _cursorIndexOfBody = j1.b_2.b(_cursor, "body");
          final int _cursorIndexOfTimeStamp = j1.b_2.b(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = j1.b_2.b(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = j1.b_2.b(_cursor, "internalId");
          final int _cursorIndexOfCommentType = j1.b_2.b(_cursor, "commentType");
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
          // As in findRecent, the statement is finished with inside the same finally, because this
          // query runs only once.
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMessage(final ChatMessage message,
      di.d_2<? super ai.l_2> continuation) {
    return h1.j_2.c(database, true,
        new Callable<ai.l_2>() {
          @Override
          public ai.l_2 call() {
            database.f();
            database.v1();
            try {
              insertionAdapter.g(message);
              database.A1();
              return ai.l_2.a;
            } finally {
              database.w1();
            }
          }
        }, continuation);
  }

  @Override
  public Object getLatestMessage(final MessageType type1, final MessageType type2,
      di.d_2<? super ChatMessage> continuation) {
    // Newest first, limited to one row. If two rows share the top timeStamp, which one comes back
    // is not defined.
    final String _sql = "SELECT * FROM chatmessage  WHERE type =? OR type =? order by timeStamp DESC  LIMIT 1 ";
    final y_2 _statement = y_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.Y(_argIndex, converters.typeToInt(type1));
    int _argIndex_1 = 2;
    _statement.Y(_argIndex_1, converters.typeToInt(type2));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h1.j_2.b(database, false, _cancellationSignal, new Callable<ChatMessage>() {
      @java.lang.Override
      public ChatMessage call() {
        final Cursor _cursor = j1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
          final int _cursorIndexOfType = j1.b_2.b(_cursor, "type");
          final int _cursorIndexOfBody = j1.b_2.b(_cursor, "body");
          final int _cursorIndexOfTimeStamp = j1.b_2.b(_cursor, "timeStamp");
          final int _cursorIndexOfSendingStatus = j1.b_2.b(_cursor, "sendingStatus");
          final int _cursorIndexOfInternalId = j1.b_2.b(_cursor, "internalId");
          final int _cursorIndexOfCommentType = j1.b_2.b(_cursor, "commentType");
          final ChatMessage _result;
          // moveToFirst is false when nothing matched, and the method then returns null without
          // throwing.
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
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveMessages(final List<ChatMessage> messages,
      di.d_2<? super ai.l_2> continuation) {
    return h1.j_2.c(database, true,
        new Callable<ai.l_2>() {
          @Override
          public ai.l_2 call() {
            database.f();
            database.v1();
            try {
              // One statement serves the whole list. Each entity is bound over the previous values
              // and then run.
              final k1.e_2 _stmt = updateAdapter.a();
              try {
                for (ChatMessage entity : messages) {
                  updateAdapter.e(_stmt, entity);
                  _stmt.y();
                }
              } finally {
                // The statement goes back to the adapter even when a row fails, and this happens
                // before w1.
                updateAdapter.d(_stmt);
              }
              // Reached only when every row succeeded. An empty list skips the loop and still gets
              // here.
              database.A1();
              return ai.l_2.a;
            } finally {
              database.w1();
            }
          }
        }, continuation);
  }
}
