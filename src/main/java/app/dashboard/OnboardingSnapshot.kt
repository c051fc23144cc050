package app.dashboard

class OnboardingSnapshot(
    var scanReady: Boolean? = null,
    var breachReady: Boolean? = null,
    var scanCount: Int? = null,
    var breachCount: Int? = null
) {
    /**
     * Complete only when all four fields are assigned; false or zero still count as assigned.
     */
    val isComplete get() = scanReady != null &&
            breachReady != null &&
            scanCount != null &&
            breachCount != null
}
