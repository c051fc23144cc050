/*
 * Archives a leak chosen in the leaks list and offers undo. It saves the leak's ids as ARCHIVED
 * and pops back to home when the adapter's current list holds a single non-header row. It then
 * logs the undo event and shows a snackbar whose action is an ActionClickListener. Finally it
 * redraws the row at position.
 */
package app.identity

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.breach.model.BreachStatus
import androidx.core.os.bundleOf
import app.breach.ui.UILeakedItem
import app.breach.ui.idList
import app.player.makeSnackbar
import co.peldator.android.R
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment

/**
 * Archives a leak from the list and offers to undo it
 */

internal class UndoArchiveLeakAction(
        private val leakList: IdtgLeaksFragment,
        private val scanItemId: String,
        private val leakItem: UILeakedItem,
        private val position: Int

) : (Boolean) -> Unit {
    override fun invoke(isLastItem: Boolean) {
        // Save leak as archived
        leakList.viewModel.repository.saveResults(scanItemId, leakItem.idList, BreachStatus.ARCHIVED,false)
        // Go back if this was the only leak in the list
        val otherVisibleItems =
                leakList.leaksAdapter.currentList.filter { !it.isHeader }
        // Headers are filtered out first. A list of header and one leak leaves one row, so the
        // screen pops back to home. Header and two leaks leave two rows, and the screen stays.
        if (otherVisibleItems.size == 1) {
            leakList.popBackToHome()
        }
        AnalyticsTracker.trackEvent(
                AnalyticsEvents.breachUndoShown,
                bundleOf("Action" to "UndoIgnore")
        )
        // Show confirmation Undo snackbar
        val snackbar = makeSnackbar(
                leakList.bind.root,
                leakList.getString(
                        R.string.idtg_details_breach_list_undo_archived,
                        if (leakItem.lowRisk()) leakList.getString(R.string.idtg_list_screen_unidentified_website_one) else leakItem.getTitle()
                )
        )
        // The undo listener gets the list fragment, scan id and leak, the same arguments as the
        // mark-as-fixed dialog's button.
        snackbar.setAction(
                R.string.general_undo_button,
                ActionClickListener(leakList, scanItemId, leakItem)
        )
        // A negative translation moves the snackbar up by the peek_height_chat_view dimension.
        snackbar.view.translationY = -leakList.resources.getDimension(R.dimen.peek_height_chat_view)
        snackbar.show()

        // restoreItem only calls notifyItemChanged, so the row at position is rebound from the
        // adapter's current list. The list itself is not changed here.
        leakList.leaksAdapter.restoreItem(position)
    }
}
