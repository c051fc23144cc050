/*
 * Supplies a stream of NeedUpdate values for observers to collect.
 */
package app.common

import kotlinx.coroutines.flow.Flow

interface PreferenceFlowSource {
    fun observe(): Flow<NeedUpdate>
}
