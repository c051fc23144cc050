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
)
