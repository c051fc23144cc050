/*
 * Lists the named trigger events as plain enum constants with no attached data.
 */
package co.peldator.android.journal

enum class JournalTrigger {
    TICK_FROM_SIGN_UP, NEW_SUBCRIBER, ON_FIRST_SESSION, ON_FIRST_IMPRESSION_ANSWERED, ON_IDENTITY_USED, ON_NOT_IDENTITY_USED, ON_FOP_OPENED, ON_FOP_OPENED_FROM_NOTIFICATION
}
