/*
 * Gives Context one shared Preferences DataStore, plus helpers to observe one key as a Flow and to
 * write one key. Reads go through observeValue, which turns I/O read failures into empty
 * preferences, so observers get the default instead of an error. Writes go through saveValue,
 * which runs the store's transactional edit.
 */
package app.prefs.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import java.io.IOException

/**
 * The delegate creates one store per process for this name, and its SupervisorJob keeps one failed
 * child from cancelling the scope.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "settings_pref_store",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

fun <T> Context.observeValue(key: Preferences.Key<T>, default: T): Flow<T> {
    val upstream = dataStore.data
        .catch { it ->
            // An unreadable store is treated as empty; other errors propagate.
            if (it is IOException) {
                it.printStackTrace()
                emit(
                    value = emptyPreferences()
                )
            } else {
                throw it
            }
        }
    // Each collect wraps that caller's collector, so every subscriber gets its own mapping from
    // snapshots to values.
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            upstream.collect(GetValueCollector(collector, key, default))
        }
    }
}

suspend fun <T> Context.saveValue(key: Preferences.Key<T>, value: T) {
    dataStore.edit { it[key] = value }
}
