/*
 * Orders items by date, newest first; a non-ChatMessage item throws ClassCastException when
 * compared.
 */
package app.repository

import app.breach.model.ChatMessage

class DescendingByDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as ChatMessage).date, (a as ChatMessage).date)
    }
}
