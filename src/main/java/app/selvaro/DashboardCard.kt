/*
 * Common parent type for dashboard cards, such as threat and expired-subscription cards.
 */
package app.selvaro

sealed class DashboardCard
