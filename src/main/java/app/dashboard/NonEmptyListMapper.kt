/*
 * Maps a list to true when it holds at least one element.
 */
package app.dashboard

import androidx.arch.core.util.Function

class NonEmptyListMapper<I, O> : Function<List<*>, Boolean> {
    override fun apply(input: List<*>) = input.isNotEmpty()
}
