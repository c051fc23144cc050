/*
 * Names the two prompt kinds StatusNotifier can request and emit.
 */
package app.dashboard

enum class PromptType {
    CHECK_LIST,
    RESOLUTION_CENTER
}
