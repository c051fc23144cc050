package app.di2

import androidx.lifecycle.AndroidViewModel
import co.peldator.android.App
import kotlinx.coroutines.flow.Flow

class ChecklistTypeViewModel(
    remoteConfigManager: RemoteConfigManager,
    application: App
) : AndroidViewModel(application) {
    /**
     * Each instance starts its own fetch and emits once that fetch settles.
     */
    val checklistType: Flow<ChecklistType> = remoteConfigManager.checklistType()
}
