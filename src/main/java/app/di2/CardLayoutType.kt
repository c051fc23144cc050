/*
 * Selects between the old and new checklist card layouts read from remote config.
 */
package app.di2

enum class CardLayoutType {
    OLD,
    NEW
}
