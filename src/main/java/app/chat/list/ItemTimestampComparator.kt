/*
 * Orders transactions by getTimestamp(), earliest first. Both arguments are cast, so any
 * non-Transaction T throws ClassCastException.
 */
package app.chat.list

import app.event.Transaction

class ItemTimestampComparator<T> : Comparator<T> {

    override fun compare(v1: T, v2: T): Int {
        return compareValues((v1 as Transaction).getTimestamp(), (v2 as Transaction).getTimestamp())
    }
}
