/*
 * Names the preference files, each constant carrying its storage file name.
 */
package app.prefs.store

enum class PrefFile(
    val fileName: String
) {
    USER_PREF("def_app_pref"),
    APP_PREF("global_def_app_pref"),
    TRACKING_PREF("tracking_pref")
}
