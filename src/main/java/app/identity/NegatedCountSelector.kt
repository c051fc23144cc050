/*
 * Negates count so that ascending sorts put larger counts first.
 */
package app.identity

import app.breach.model.BreachItem

internal object NegatedCountSelector : Function1<BreachItem, Int> {
  override fun invoke(s: BreachItem): Int {
    return -s.count
  }
}
