package app.identity

import app.breach.model.BreachInfo

/** Sort in a descending order by riskScore. */
internal class DescendingScoreComparator : Comparator<BreachInfo> {
  /**
   * Negating both scores turns ascending compareValues into descending order. Equal scores keep
   * their input order, since sortedWith is stable.
   */
  override fun compare(o1: BreachInfo, o2: BreachInfo) = compareValues(-o1.riskScore, -o2.riskScore)
}
