/*
 * Archives a leak from the details screen by saving its ids with ARCHIVED status. It then shows a
 * snackbar offering undo through a LeakActionClickListener and logs that the undo was shown. For a
 * low-risk leak the snackbar names a generic unidentified website; otherwise it uses the leak's
 * title. Unless isLastItem is true, the fragment then navigates back with the leak's position.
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
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeakDetailsFragment

/**
 * Archives the leak, shows an Undo snackbar and navigates back unless the passed flag is set
 */
internal class UndoArchiveDetailsAction(
    private val fragment: IdtgLeakDetailsFragment,
    private val scanItemId: String,
    private val leakItem: UILeakedItem,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(isLastItem: Boolean) {
        // Save leak as archived
        fragment.viewModel.repository.saveResults(
            scanItemId,
            leakItem.idList,
            BreachStatus.ARCHIVED,
            false
        )
        // Show confirmation Undo snackbar
        val snackbar = makeSnackbar(
            fragment.bind.root,
            fragment.getString(
                R.string.idtg_details_breach_list_undo_archived,
                if (leakItem.lowRisk()) fragment.getString(R.string.idtg_list_screen_unidentified_website_one) else leakItem.getTitle()
            )
        )
        // The undo listener gets the fragment, scan id and leak, which is all it needs to reverse
        // the archive.
        snackbar.setAction(
            R.string.general_undo_button,
            LeakActionClickListener(fragment, scanItemId, leakItem)
        )
        // A negative translation moves the snackbar up by the peek_height_chat_view dimension.
        snackbar.view.translationY = -fragment.resources.getDimension(R.dimen.peek_height_chat_view)
        snackbar.show()
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.breachUndoShown,
            bundleOf("Action" to "UndoIgnore")
        )

        // When this was the last item the screen stays where it is. Otherwise navigateBack
        // receives the original position.
        if (!isLastItem) {
            fragment.navigateBack(position)
        }
    }
}
