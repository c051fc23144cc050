/*
 * Gathers onboarding results; null means not yet set.
 */
package app.dashboard

class OnboardingSnapshot(
    @JvmField var scanReady: Boolean? = null,
    @JvmField var breachReady: Boolean? = null,
    @JvmField var scanCount: Int? = null,
    @JvmField var breachCount: Int? = null
) {
    /**
     * True once all four fields are non-null; false and zero count as set.
     */
    val isComplete get() = scanReady != null &&
            breachReady != null &&
            scanCount != null &&
            breachCount != null
}
