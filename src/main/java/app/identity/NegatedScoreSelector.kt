/*
 * Negates riskScore so that ascending sorts put higher scores first.
 */
package app.identity

import app.breach.model.BreachItem

internal object NegatedScoreSelector : Function1<BreachItem, Int> {
  override fun invoke(s: BreachItem): Int {
    return -s.riskScore
  }
}
