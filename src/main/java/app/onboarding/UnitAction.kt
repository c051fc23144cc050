/*
 * Wraps a lambda in a named class, and invoking it just calls that lambda.
 */
package app.onboarding

class UnitAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
