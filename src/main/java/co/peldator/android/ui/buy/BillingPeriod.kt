/*
 * Names the two billing periods a plan can use: annual and monthly.
 */
package co.peldator.android.ui.buy

enum class BillingPeriod {
    ANNUAL, MONTHLY
}
