package app.identity

import androidx.arch.core.util.Function
import app.breach.model.BreachItem

/**
 * Sorts the input breaches by higher score first, then by higher count.
 */
internal class SortedBreachesMapper<I, O> : Function<I, O> {

  @Suppress("UNCHECKED_CAST")
  override fun apply(input: I): O {
    // Breaches sort by score descending, with ties broken by count descending. For example, (score
    // 5, count 1), (5, 4), (9, 2) sorts as 9/2, 5/4, 5/1.
    return (input as List<BreachItem>).sortedWith(compareBy<BreachItem>(NegatedScoreSelector, NegatedCountSelector)) as O
  }
}
