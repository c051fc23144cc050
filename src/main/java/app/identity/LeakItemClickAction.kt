package app.identity

import app.util.launchWithFragment
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment

/**
 * Handles a click on the leak item at the given position
 */
internal class LeakItemClickAction(
    private val leakList: IdtgLeaksFragment,
    private val scanItemId: String
) :
    (Int) -> Unit {
    /**
     * Header rows have no item, so clicks on them do nothing. position must be inside currentList.
     */
    override fun invoke(position: Int) {
        leakList.leaksAdapter.currentList[position].item
            ?.let { launchWithFragment(leakList, UndoArchiveLeakAction(leakList, scanItemId, it, position)) }
    }
}
