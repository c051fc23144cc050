/*
 * Creating the view model calls checklistType at once, which starts a config fetch; collectors
 * then receive the mapped ChecklistType.
 */
package app.di2

import androidx.lifecycle.AndroidViewModel
import android.app.Application
import kotlinx.coroutines.flow.Flow

class ChecklistTypeViewModel(
    remoteConfigManager: RemoteConfigManager,
    application: Application
) : AndroidViewModel(application) {
    val checklistType: Flow<ChecklistType> = remoteConfigManager.checklistType()
}
