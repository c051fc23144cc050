/*
 * Returns the sizes of the fixed and ignored lists as a pair, with fixed first.
 */
package app.identity

import app.breach.model.BreachItem

internal class FixedAndIgnoredCountJob {
  suspend operator fun invoke(
    fixedList: List<BreachItem>,
    ignoredList: List<BreachItem>
  ): Pair<Int, Int> {
    return Pair(fixedList.size, ignoredList.size)
  }
}
