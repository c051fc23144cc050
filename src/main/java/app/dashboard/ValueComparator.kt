/*
 * Orders app statuses by getType(), nulls first, through compareValues.
 */
package app.dashboard

import kotlin.Comparator

class ValueComparator<T : AppStatus> : Comparator<T>
{
    override fun compare(o1: T, o2: T): Int
    {
        return compareValues(o1.getType(), o2.getType())
    }
}
