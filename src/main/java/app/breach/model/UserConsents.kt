package app.breach.model

data class UserConsents(
    val marketingName: Boolean,
    val marketingEmails: Boolean,
    val appStatistics: Boolean,
    val marketingNotifications: Boolean
)
