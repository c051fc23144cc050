/*
 * Lifecycle observer reporting whether the update was shown, now or as a flow.
 */
package app.common

import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.flow.Flow

interface UpdateProgramState : LifecycleObserver {

    fun isUpdateShown(): Boolean

    fun observeUpdateShown(): Flow<Boolean>
}
