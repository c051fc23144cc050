/*
 * Sends one analytics event when a dashboard area is opened, marked CriticalIssue or AllGood; only
 * the four listed section types send anything.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.dashboard.AppState

object AreaStateTracker {

    @JvmStatic fun trackAreaState(name: SectionType, state: AppState?) {
        // A null state counts as no threat, so it reports AllGood.
        val hasThreats = state?.hasAnyThreat() == true
        val args = bundleOf(
            "areaState" to if (hasThreats) "CriticalIssue" else "AllGood"
        )
        val eventName = when (name) {
            SectionType.IDENTITY -> AnalyticsEvents.areaIdentityClicked
            SectionType.NETWORK -> AnalyticsEvents.areaNetworkClicked
            SectionType.BROWSING -> AnalyticsEvents.areaBrowsingClicked
            SectionType.DEVICE -> AnalyticsEvents.areaDeviceClicked
            else -> return
        }
        AnalyticsTracker.trackEvent(eventName, args)
    }
}
