/*
 * Wraps a ChatMessage as a payment transaction whose timestamp comes from the message; the kind
 * number picks the type.
 */
package app.event

import app.breach.model.ChatMessage

class PaymentTransaction(private val item: ChatMessage, private val kind: Int) : ItemTransaction {

    override val type: TransactionType
        get() = when (kind) {
            0 -> TransactionType.INCOME
            else -> TransactionType.OUTCOME
        }

    override fun getItem(): ChatMessage {
        return when (kind) {
            0 -> item
            else -> item
        }
    }

    override fun getTimestamp(): Long {
        return when (kind) {
            0 -> item.timestamp
            else -> item.timestamp
        }
    }
}
