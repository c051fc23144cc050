/*
 * Extension that removes every entry from preferences being edited in place.
 */
package app.prefs.store

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.clearPrefStorage() {
    clear()
}
