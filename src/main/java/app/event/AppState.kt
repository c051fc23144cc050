/*
 * Lists app and chat states; getName gives the lowercase constant name, e.g. chat_active.
 */
package app.event

enum class AppState {
    CHAT_INACTIVE,
    CHAT_ACTIVE,
    BACKGROUND,
    FOREGROUND;

    fun getName(): String {
        return toString().lowercase()
    }
}
