package app.dashboard

import androidx.arch.core.util.Function

/**
 * The number of spyware apps found (not ignored), for AppStatusVM.blockStates.
 */
class SpywareFoundMapper : Function<List<*>, Int> {
    override fun apply(input: List<*>) = input.size
}
