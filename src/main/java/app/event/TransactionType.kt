/*
 * Tags transaction kinds; PaymentTransaction picks INCOME or OUTCOME, and the other transactions
 * return fixed values.
 */
package app.event

enum class TransactionType {
    INCOME,
    OUTCOME,
    RATE,
    DIVIDER,
    SEND_LOGS,
}
