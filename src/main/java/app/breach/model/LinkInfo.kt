package app.breach.model

/**
 * The protected Instagram account (instaProfileStatus table).
 */
data class LinkInfo(
    @JvmField val userName: String,
    @JvmField val email: String,
    @JvmField val activityStatusEnabled: Boolean,
    @JvmField val twoFaEnabled: Boolean
) {
    // The names the Instagram row binding reads: the user name, else the e-mail
    @JvmField val text = userName
    @JvmField val label = email
}
