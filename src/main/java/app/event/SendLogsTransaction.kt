/*
 * A SEND_LOGS transaction that holds a send-logs view model and reports the wrapped ChatMessage's
 * timestamp, without exposing the message through getItem.
 */
package app.event

import app.breach.model.ChatMessage
import app.chat.list.SendLogsViewModel

class SendLogsTransaction(private val item: ChatMessage, val logs: SendLogsViewModel) : Transaction {

    override val type: TransactionType
        get() = TransactionType.SEND_LOGS

    override fun getTimestamp(): Long {
        return item.timestamp
    }
}
