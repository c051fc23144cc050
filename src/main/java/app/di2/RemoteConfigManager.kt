/*
 * Contract for reading remotely configured values: raw strings by key, plus typed views of them
 * such as enums, a package list, a feature flag and a card order.
 */
package app.di2

import androidx.lifecycle.LiveData
import co.peldator.android.ui.selvaro.CardCategory
import kotlinx.coroutines.flow.Flow

interface RemoteConfigManager {
    fun isInstEnabled(): LiveData<Boolean>

    fun checklistType(): Flow<ChecklistType>

    fun cardLayoutType(): Flow<CardLayoutType>

    fun spyPackages(): Flow<List<String>>

    fun remoteString(key: String): Flow<String>

    fun selvaRoFeaturesOrder(defOrder: Array<CardCategory>): Flow<Array<CardCategory>>
}
