/*
 * Checklist screen variant chosen by remote config; CHECK_LIST is the fallback for any other
 * value.
 */
package app.di2

enum class ChecklistType {
    CHECK_LIST,
    RESOLUTION_CENTER
}
