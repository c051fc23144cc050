/*
 * Outcomes of checking an entered email: accepted, blank, or malformed.
 */
package co.peldator.android.ui.auth

enum class EmailCheckResult {
    OK, EMPTY, INCORRECT_EMAIL
}
