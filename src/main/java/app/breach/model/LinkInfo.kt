package app.breach.model

/**
 * The protected Instagram account (instaProfileStatus table).
 */
data class LinkInfo(
    @JvmField val userName: String,
    @JvmField val email: String,
    @JvmField val activityStatusEnabled: Boolean,
    @JvmField val twoFaEnabled: Boolean
)
