/*
 * A DIVIDER transaction that carries no message, only the timestamp passed in at construction.
 */
package app.event

class DividerTransaction(private val timestamp: Long) : Transaction {

    override val type: TransactionType
        get() = TransactionType.DIVIDER

    override fun getTimestamp(): Long {
        return timestamp
    }
}
