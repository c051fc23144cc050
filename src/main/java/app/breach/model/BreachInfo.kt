package app.breach.model

/**
 * One leak of a scan item (breachInfo table, in-memory database). createdAt is stored in the
 * breachCreatedInPeldatorDate column.
 */
data class BreachInfo(
    @JvmField val id: String,
    @JvmField val password: String,
    @JvmField val passwordType: String?,
    @JvmField val dlsPublishDate: Long,
    @JvmField val site: String,
    @JvmField val siteChangePasswordUrl: String,
    @JvmField val siteIcon: String,
    @JvmField val emailUsername: String,
    @JvmField val description: String,
    @JvmField val type: String,
    @JvmField val title: String,
    @JvmField val email: String,
    @JvmField val status: BreachStatus,
    @JvmField val scanItemId: String,
    @JvmField val createdAt: Long,
    @JvmField val breachedAt: Long,
    @JvmField val statusUpdatedAt: Long,
    @JvmField val phoneNumber: String,
    @JvmField val socialSecurityNumber: String,
    @JvmField val creditCardNumber: String,
    @JvmField val creditCardLastFour: String
)
