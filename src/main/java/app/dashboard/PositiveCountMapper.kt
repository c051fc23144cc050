/*
 * True only when the pair's second value, read as a Number, exceeds zero.
 */
package app.dashboard

import androidx.arch.core.util.Function

class PositiveCountMapper<I, O> : Function<Pair<*, *>, Boolean> {
    override fun apply(input: Pair<*, *>) = (input.second as Number).toLong() > 0L
}
