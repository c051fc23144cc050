/*
 * Copies every map entry into the preferences being edited, replacing existing values under the
 * same keys.
 */
package app.prefs.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

fun MutablePreferences.saveValues(values: Map<Preferences.Key<Any>, Any>) {
    values.forEach { (k, v) -> this[k] = v }
}
