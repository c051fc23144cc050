/*
 * Holds three threat flags and reports whether any is set.
 */
package app.dashboard

data class AppState(
    val virusFound: Boolean,
    val breachesFound: Boolean,
    val spyFound: Boolean
) {
    fun hasAnyThreat() = virusFound || breachesFound || spyFound
}
