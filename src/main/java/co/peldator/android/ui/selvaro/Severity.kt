/*
 * Card severity levels; the list screen checks only for ALERT.
 */
package co.peldator.android.ui.selvaro

enum class Severity {
    ALERT,
    WARNING,
    OK;
}
