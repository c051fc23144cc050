/*
 * Contract for flagging app upgrades and tracking whether their update program was shown.
 */
package app.common

import co.peldator.android.common.ProductType
import kotlinx.coroutines.flow.Flow

interface AppMigrationHelper {
    fun shouldShowUpdateProgram(): Flow<ProductType>

    fun appOnCreate()

    fun updateProgramShown()
}
