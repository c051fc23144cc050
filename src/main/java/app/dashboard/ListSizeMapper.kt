package app.dashboard

import androidx.arch.core.util.Function

// Maps input to its size
class ListSizeMapper<I, O> : Function<List<*>, Int> {
    /**
     * An empty list yields 0.
     */
    override fun apply(input: List<*>) = input.size
}
