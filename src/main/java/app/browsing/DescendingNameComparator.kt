/*
 * Sorts CityListItem values by lastUsedMillis, largest first; items of any other type throw
 * ClassCastException.
 */
package app.browsing

import app.cities.CityListItem
import java.util.Comparator

class DescendingNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as CityListItem).lastUsedMillis, (o1 as CityListItem).lastUsedMillis)
    }
}
