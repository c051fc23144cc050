/*
 * Acts as a function object that reports a resolution-centre event for a dashboard card. A SelvaRo
 * card is tracked by its severity, with OK, WARNING and ALERT each mapped to its own event.
 * Expired-subscription cards and all other cards send nothing.
 */
package app.analytics

import co.peldator.android.ui.selvaro.Severity
import app.selvaro.DashboardCard
import app.selvaro.SelvaRoDashboardCard
import app.selvaro.SubscriptionExpiredDashboardCard

object ResolutionEventMapper : (DashboardCard) -> Unit {
    override fun invoke(card: DashboardCard) {
        when (card) {
            is SubscriptionExpiredDashboardCard -> {}
            is SelvaRoDashboardCard -> {
                val event = when (card.severity) {
                    Severity.OK -> AnalyticsEvents.resolutionCentreAllGood
                    Severity.WARNING -> AnalyticsEvents.resolutionCentrePotentialRiskFound
                    Severity.ALERT -> AnalyticsEvents.resolutionCentreMajorRiskFound
                }
                // This uses trackEvent's defaults, so the event is recorded on the server path
                // only and never sent to the platforms.
                AnalyticsTracker.trackEvent(event)
            }
            else -> {}
        }
    }
}
