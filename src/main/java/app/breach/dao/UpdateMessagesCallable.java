package app.breach.dao;

import androidx.room.d_2;

import ai.l_2;
import data.MessageBatch;

import java.util.concurrent.Callable;

/**
 * Writes one MessageBatch through holder.adapter. A1 is reached only when that write returns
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
        d_2 __db = holder.database;
        __db.f();
        __db.v1();
        try {
            holder.adapter.f(messages);
            holder.database.A1();
            return l_2.a;
        } finally {
            // Runs on both paths, including after the adapter throws.
            holder.database.w1();
        }
    }
}
