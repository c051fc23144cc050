/*
 * Adapts a flow of Preferences snapshots into a flow of one typed value by mapping each snapshot
 * as it arrives.
 */
package app.prefs.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class GetValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val key: Preferences.Key<T>,
    private val default: T
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key emits the default instead of null.
        downstream.emit(value[key] ?: default)
    }
}
