/*
 * Builds the UI list items from the breach list and returns the item of the first entry whose key
 * equals leakTitle. It returns null when nothing matches or the list is empty.
 */
package app.identity

import android.app.Application
import androidx.arch.core.util.Function
import app.breach.model.BreachInfo
import app.breach.ui.UILeakedItem
import app.breach.ui.key
import app.util.AppInfoUtils
import co.peldator.android.ui.dashboard.identity.idtg.IdtgViewModel

/**
 * Finds the leaked item whose key matches [leakTitle]
 */
internal class FindLeakByTitleMapper(
    private val viewModel: IdtgViewModel,
    private val leakTitle: String
) :
    Function<List<BreachInfo>, UILeakedItem?> {
    override fun apply(input: List<BreachInfo>): UILeakedItem? {
        return AppInfoUtils.buildBreachListItems(input, viewModel.getApplication<Application>(), false)
            .firstOrNull { it.item?.key == leakTitle }
            .let {
                // Entries with no item never match, because their null key is never equal to the
                // non-null leakTitle.
                it?.item
            }
    }
}
