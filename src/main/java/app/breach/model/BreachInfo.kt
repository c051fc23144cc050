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
) {
    // The names the breach screens, lists and grouping read these columns under
    @JvmField val countryCode = phoneNumber
    @JvmField val phone = phoneNumber
    @JvmField val ssn = socialSecurityNumber
    @JvmField val cardNumber = creditCardNumber
    @JvmField val creditCard = creditCardNumber
    @JvmField val cardExpiry = creditCardLastFour
    @JvmField val breachDate = dlsPublishDate
    @JvmField val modifiedDate = breachedAt
    @JvmField val date = breachedAt
    @JvmField val depth = breachedAt
    @JvmField val addedDate = statusUpdatedAt
    @JvmField val sortOrder = statusUpdatedAt
    @JvmField val riskScore = statusUpdatedAt
    @JvmField val domain = email
    @JvmField val account = emailUsername
    @JvmField val name = password
    @JvmField val iconUrl = siteIcon
    @JvmField val breachSite = site
    @JvmField val link = site
    @JvmField val source = scanItemId
    @JvmField val notes = siteChangePasswordUrl
    @JvmField val dataTypes = type
    @JvmField val details = phoneNumber + socialSecurityNumber + creditCardNumber + creditCardLastFour

    /** The leaked password is stored hashed, so it is shown as encrypted. */
    fun isVerified() = passwordType == "hash"

    /** A breach of a known site; breaches of unidentified sites are the low-risk ones. */
    fun isHighRisk() = site.isNotEmpty()

    /** Without a password, leaks of unidentified sites group whatever account they name. */
    fun getGroupingFlag() = password.isEmpty()
}
