/*
 * Common contract for every transaction entry: a TransactionType tag plus a Long timestamp.
 */
package app.event

interface Transaction {

    val type: TransactionType

    fun getTimestamp(): Long
}
