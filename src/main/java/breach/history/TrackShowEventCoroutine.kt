/*
 * Reads the repository's fixed and ignored leak flows once and sends a single history-screen
 * analytics event with their sizes.
 */
package breach.history

import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import co.peldator.android.ui.dashboard.identity.idtg.history.IdtgHistoryPagerFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

// Reports the number of fixed and ignored data breaches when the history screen is shown
suspend fun trackShowEvent(fragment: IdtgHistoryPagerFragment) {
    val viewModel = fragment.viewModel

    val fixed = viewModel.repository.fixedLeaks()
    val ignored = viewModel.repository.ignoredLeaks()
    combine(fixed, ignored) { fixedList, ignoredList -> fixedList.size to ignoredList.size }.run {
        // first() suspends until both flows have emitted, takes the first combined pair of list
        // sizes and stops collecting, so each call sends exactly one event.
        val (fixedItems, ignoredItems) = first()
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.historyScreenShown,
            bundleOf("SumFixedDataBreaches" to fixedItems, "SumIgnoredDataBreaches"  to ignoredItems),
        )
    }
}
