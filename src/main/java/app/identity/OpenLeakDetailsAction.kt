/*
 * Click action run through launchWithFragment. It calls removeIgnored for the scan item id and
 * logs the ignore-all analytics event. It returns home only when the callback's flag is false.
 */
package app.identity

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.util.launchWithFragment
import co.peldator.android.ui.dashboard.identity.idtg.IdtgLeaksFragment

class OpenLeakDetailsAction(
  private val fragment: IdtgLeaksFragment,
  private val scanItemId: String,
) : () -> Unit {
  override fun invoke() {
    launchWithFragment(fragment) { action: Boolean ->
      fragment.viewModel.repository.removeIgnored(scanItemId)
      AnalyticsTracker.trackEvent(AnalyticsEvents.reviewBreachesIgnoreAllClicked)
      if (!action) {
        fragment.popBackToHome()
      }
    }
  }
}
