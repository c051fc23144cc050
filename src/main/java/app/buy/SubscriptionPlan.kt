package app.buy

import co.peldator.android.ui.buy.BillingPeriod
import co.peldator.android.ui.buy.DeviceLimit
import co.peldator.android.ui.buy.TrialType

/** One product of the billing config: its SKU with the plan, period and offer it belongs to. */
data class SubscriptionPlan(
    val deviceLimit: DeviceLimit,
    val period: BillingPeriod,
    val product: String,
    val trialType: TrialType
)
