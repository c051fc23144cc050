package app.breach.dao;

import androidx.room.d_2;

import ai.l_2;
import app.breach.model.ChatMessage;

import java.util.concurrent.Callable;

/**
 * Removes one ChatMessage through the DAO's deletionAdapter. A1 is reached only when that call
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
        final d_2 __db = dao.database;
        __db.f();
        __db.v1();
        try {
            dao.deletionAdapter.f(message);
            dao.database.A1();
            return l_2.a;
        } finally {
            // Runs whether or not the deletion threw.
            dao.database.w1();
        }
    }
}
