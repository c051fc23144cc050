/*
 * Dashboard card that summarises threats with an overall severity and a threat count.
 */
package app.selvaro

import co.peldator.android.ui.selvaro.Severity

data class SelvaRoDashboardCard(
    val severity: Severity,
    val threats: Int,
) : DashboardCard()
