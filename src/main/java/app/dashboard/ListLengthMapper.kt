/*
 * Maps any list to its element count, e.g. three items give 3.
 */
package app.dashboard

import androidx.arch.core.util.Function

class ListLengthMapper<I, O> : Function<List<*>, Int> {
    override fun apply(input: List<*>) = input.size
}
