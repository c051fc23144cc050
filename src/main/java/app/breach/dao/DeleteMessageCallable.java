/*
 * Runs the single-message delete that ChatMessageDao_Impl.deleteMessage hands to
 * CoroutinesRoom.execute, using the DAO's public database and deletionAdapter inside one
 * transaction.
 */
package app.breach.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import app.breach.model.ChatMessage;

import java.util.concurrent.Callable;

/**
 * Removes one ChatMessage through the DAO's deletionAdapter. setTransactionSuccessful is reached only when that call
 * returns normally.
 */
public class DeleteMessageCallable implements Callable {

    public final ChatMessageDao_Impl dao;
    public final ChatMessage message;

    public DeleteMessageCallable(ChatMessageDao_Impl dao, ChatMessage message) {
        this.dao = dao;
        this.message = message;
    }

    @Override
    public Object call() {
        final RoomDatabase __db = dao.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The DELETE matches on uid, so a message with a null id removes no row and the
            // transaction still commits.
            dao.deletionAdapter.handle(message);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
