package app.breach.model

/**
 * One monitored identity item (scanItems table): type says what value holds, e.g. an e-mail.
 */
data class BreachItem(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val value: String,
    @JvmField val isVerified: Boolean,
    @JvmField val breachCount: Int,
    @JvmField val breachFixed: Int,
    @JvmField val breachArchived: Int,
    @JvmField val newBreachCount: Int,
    @JvmField val scanDate: Long,
    @JvmField val createDate: Long,
    @JvmField val updateDate: Long
) {
    // The names the identity screens and lists read these columns under
    @JvmField val email = value
    @JvmField val title = value
    @JvmField val name = value
    @JvmField val emailId = id
    @JvmField val verified = isVerified
    @JvmField val totalBreaches = breachCount
    @JvmField val fixedBreaches = breachFixed
    @JvmField val archivedBreaches = breachArchived
    @JvmField val dateAdded = createDate

    /** Breaches neither fixed nor archived yet. */
    @JvmField val leakCount = breachCount - breachFixed - breachArchived
    @JvmField val riskScore = leakCount
    @JvmField val severity = newBreachCount
    @JvmField val count = breachCount

    /** Verified, with leaks still to review. */
    @JvmField val isPending = isVerified && leakCount > 0

    /** Nothing left to do: verified, with no leak to review. */
    fun isSelected() = isVerified && leakCount == 0

    fun isBreached() = leakCount == 0
}
