/*
 * Writes one MessageBatch inside a transaction on the holder's database, packaged as a Callable so
 * the caller can hand it to an executor and get Unit.INSTANCE back on success.
 */
package app.breach.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import model.MessageBatch;

import java.util.concurrent.Callable;

/**
 * Writes one MessageBatch through holder.adapter. setTransactionSuccessful is reached only when that write returns
 * without throwing.
 */
public class UpdateMessagesCallable implements Callable {

    public final MessageDaoHolder holder;
    public final MessageBatch messages;

    public UpdateMessagesCallable(MessageDaoHolder holder, MessageBatch messages) {
        this.holder = holder;
        this.messages = messages;
    }

    @Override
    public Object call() {
        // The same database opens the transaction and ends it in finally, so begin and end stay
        // paired even if handle throws.
        RoomDatabase __db = holder.database;
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            holder.adapter.handle(messages);
            holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            holder.database.endTransaction();
        }
    }
}
