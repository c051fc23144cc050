/*
 * A RATE transaction that holds a rating view model and takes its timestamp from the constructor,
 * not from a message.
 */
package app.event

import co.peldator.android.ui.chat.RatingViewModel

class RateTransaction(private val timestamp: Long, val rate: RatingViewModel) : Transaction {

    override val type: TransactionType
        get() = TransactionType.RATE

    override fun getTimestamp(): Long {
        return timestamp
    }
}
