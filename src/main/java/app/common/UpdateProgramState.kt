package app.common

import androidx.lifecycle.w_2
import kotlinx.coroutines.flow.Flow

interface UpdateProgramState : w_2 {

    /**
     * Returns the current state; observeUpdateShown follows later changes.
     */
    fun isUpdateShown(): Boolean

    fun observeUpdateShown(): Flow<Boolean>
}
