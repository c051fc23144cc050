/*
 * Dashboard card for an expired subscription, noting whether it was a trial.
 */
package app.selvaro

data class SubscriptionExpiredDashboardCard(
    val isTrial: Boolean
) : DashboardCard()
