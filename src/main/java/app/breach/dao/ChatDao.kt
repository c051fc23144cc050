/*
 * Room access to chat messages by type, status and creation time, plus inserts, updates and
 * deletes. storePolledMessages checks each incoming message in a polled batch against recently
 * stored rows through findRecent and inserts only what passes. replaceMessage swaps one row for
 * another by a delete followed by an insert.
 */
package app.breach.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.breach.model.BodyKind
import app.breach.model.ChatMessage
import app.breach.model.MessageStatus
import app.breach.model.MessageType
import app.core.Logger2
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

@Dao
interface ChatDao {

    @Query("SELECT * FROM chat_messages")
    fun observeAllMessages(): LiveData<List<ChatMessage>>

    /**
     * The text is matched with LIKE as given, so any % or _ inside it acts as a wildcard; created
     * is an inclusive lower bound in milliseconds.
     */
    @Query("SELECT * FROM chat_messages WHERE data LIKE :kind AND type = :messageType AND created >= :created")
    suspend fun findRecent(
        kind: String,
        messageType: MessageType,
        created: Long,
    ): List<ChatMessage>

    @Query("SELECT * FROM chat_messages WHERE context = :context AND type = :type ORDER BY created DESC")
    fun observeFiltered(context: MessageStatus, type: MessageType): LiveData<List<ChatMessage>>

    @Query("SELECT * FROM chat_messages WHERE type = :incomeMessageType OR type = :outcomeMessageType ORDER BY created ASC")
    fun observeMessages(incomeMessageType: MessageType, outcomeMessageType: MessageType): Flow<List<ChatMessage>>

    /**
     * Returns incoming messages unless another type is passed.
     */
    @Query("SELECT * FROM chat_messages WHERE context = :context AND type = :messageType")
    suspend fun getMessages(
        context: MessageStatus,
        messageType: MessageType = MessageType.INCOME
    ): List<ChatMessage>

    /**
     * Newest message of either type by created time, or null when there is none.
     */
    @Query(
        "SELECT * FROM chat_messages WHERE type = :incomeMessageType " +
                "OR type = :outcomeMessageType ORDER BY created DESC LIMIT 1"
    )
    suspend fun getLatestMessage(incomeMessageType: MessageType, outcomeMessageType: MessageType): ChatMessage?

    @Insert
    suspend fun insertMessage(message: ChatMessage)

    @Insert
    suspend fun insertAll(list: List<ChatMessage>)

    @Update
    suspend fun updateMessage(message: ChatMessage)

    @Delete
    suspend fun deleteMessage(message: ChatMessage)

    @Update
    suspend fun saveMessages(list: List<ChatMessage>)

    /**
     * Strictly older: a row created exactly at time is kept.
     */
    @Query("DELETE from chat_messages where created < :time")
    suspend fun deleteOlderThan(time: Long)

    /**
     * Stores the polled messages, skipping incoming ones already received in the last five minutes.
     */
    @Suppress("KotlinConstantConditions")
    suspend fun storePolledMessages(messages: List<ChatMessage>) {
        val listForInsert = ArrayList<ChatMessage>()
        messages.forEach { message ->
            when {
                // Outgoing messages are always kept.
                message.type === MessageType.OUTCOME -> {
                    listForInsert.add(message)
                }
                // Example: at now = 1,000,000 ms the window starts at 700,000, so an incoming
                // message whose text matches a stored incoming row created at 700,000 or later is
                // dropped.
                message.type === MessageType.INCOME && findRecent(
                    message.text,
                    MessageType.INCOME,
                    System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5)
                ).isNullOrEmpty() -> listForInsert.add(message)
                // Comments are kept only with the SEND_LOGS body kind; every other case falls to
                // the empty else branch and is dropped.
                message.type === MessageType.COMMENT && message.bodyKind === BodyKind.SEND_LOGS -> listForInsert.add(
                    message
                )
                else -> {
                }
            }
        }
        Logger2.withTag("ChatDao").recordException("original list size = ${messages.size} listForInsertSize = ${listForInsert.size}", true)
        // Plain @Insert uses Room's default ABORT strategy, so a primary key that is already
        // stored makes the whole insert fail.
        insertAll(listForInsert)
    }

    /**
     * Replaces the locally sent message with the given one.
     */
    suspend fun replaceMessage(replace: ChatMessage, message: ChatMessage) {
        // Deletes by the old message's primary key, then inserts the new message as a separate
        // row.
        deleteMessage(replace)
        insertMessage(message)
    }
}
