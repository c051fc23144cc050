/*
 * Kinds of timeline entries that a leaked item's buildEvents can produce.
 */
package app.breach.ui

enum class EventType {
    EMAIL_ADDED,
    ACCOUNT_BREACHED,
    BREACH_PUBLISHED,
    BREACH_FIXED,
    BREACH_IGNORED,
    NEED_TO_FIX
}
