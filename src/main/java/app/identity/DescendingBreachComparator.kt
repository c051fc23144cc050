/*
 * Compares breaches by negated sortOrder, so a sortOrder of 5 sorts ahead of 2.
 */
package app.identity

import app.breach.model.BreachInfo

/**
 * Order descending by sortOrder
 */
internal class DescendingBreachComparator : Comparator<BreachInfo> {
    override fun compare(o1: BreachInfo, o2: BreachInfo): Int {
        return compareValues(-o1.sortOrder, -o2.sortOrder)
    }
}
