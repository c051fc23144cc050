/*
 * A fixed table that links every store SKU to its device limit, billing period and trial type.
 * Each entry is built as a SubscriptionPlan with its arguments in this order: device limit,
 * billing period, SKU, trial type. Code that needs a SKU for a plan, period and offer kind can
 * search this list, because each such combination appears exactly once.
 */
package app.buy

import co.peldator.android.ui.buy.BillingPeriod
import co.peldator.android.ui.buy.DeviceLimit
import co.peldator.android.ui.buy.TrialType

// The catalog's entries are SubscriptionPlans (the name below is the first version's).
private typealias ChatRepoImpl = SubscriptionPlan

/**
 * All known SKUs with their device limit, billing period and price type.
 */
object PurchaseCatalog {

    /**
     * It holds 20 entries in five groups of four, one group for each trial type in this order:
     * NO_CC_TRIAL, TRIAL, TRIAL_COPY, TRIAL_PROMO and PROMO. Each group covers three devices and
     * one device, each billed annually and monthly. In ItemForPurchaseUiDetails terms, the
     * TRIAL_COPY and TRIAL_PROMO groups are win-back offers, the NO_CC_TRIAL and TRIAL groups are
     * regular offers, and the PROMO group is neither. Because the list is a var, it can be
     * replaced at runtime.
     */
    var products: List<SubscriptionPlan> = listOf(
        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES, BillingPeriod.ANNUAL, "co.peldator.android.product.annual", TrialType.NO_CC_TRIAL
        ),
        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES, BillingPeriod.MONTHLY, "co.peldator.android.product.monthly", TrialType.NO_CC_TRIAL
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE, BillingPeriod.ANNUAL, "co.peldator.android.product.1device.a.annual", TrialType.NO_CC_TRIAL
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE, BillingPeriod.MONTHLY, "co.peldator.android.product.1device.a.monthly", TrialType.NO_CC_TRIAL
        ),

        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES, BillingPeriod.ANNUAL, "co.peldator.android.product.withtrial.annual", TrialType.TRIAL
        ),
        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES, BillingPeriod.MONTHLY, "co.peldator.android.product.withtrial.monthly", TrialType.TRIAL
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE, BillingPeriod.ANNUAL, "co.peldator.android.product.1device.withtrial.annual", TrialType.TRIAL
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE, BillingPeriod.MONTHLY, "co.peldator.android.product.1device.withtrial.monthly", TrialType.TRIAL
        ),

        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES,
            BillingPeriod.ANNUAL,
            "co.peldator.android.product.withtrial.annual.copy", TrialType.TRIAL_COPY
        ),
        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES,
            BillingPeriod.MONTHLY,
            "co.peldator.android.product.withtrial.monthly.copy", TrialType.TRIAL_COPY
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE,
            BillingPeriod.ANNUAL,
            "co.peldator.android.product.1device.withtrial.annual.copy", TrialType.TRIAL_COPY
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE,
            BillingPeriod.MONTHLY,
            "co.peldator.android.product.1device.withtrial.monthly.copy", TrialType.TRIAL_COPY
        ),

        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES,
            BillingPeriod.ANNUAL,
            "co.peldator.android.product.withtrial.annual.discount", TrialType.TRIAL_PROMO
        ),
        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES,
            BillingPeriod.MONTHLY,
            "co.peldator.android.product.withtrial.monthly.discount", TrialType.TRIAL_PROMO
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE,
            BillingPeriod.ANNUAL,
            "co.peldator.android.product.1device.withtrial.annual.discount", TrialType.TRIAL_PROMO
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE,
            BillingPeriod.MONTHLY,
            "co.peldator.android.product.1device.withtrial.monthly.discount", TrialType.TRIAL_PROMO
        ),


        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES,
            BillingPeriod.ANNUAL,
            "co.peldator.android.product.3devices.annual.promo", TrialType.PROMO
        ),
        ChatRepoImpl(
            DeviceLimit.THREE_DEVICES,
            BillingPeriod.MONTHLY,
            "co.peldator.android.product.3devices.monthly.promo", TrialType.PROMO
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE,
            BillingPeriod.ANNUAL,
            "co.peldator.android.product.1device.annual.promo", TrialType.PROMO
        ),
        ChatRepoImpl(
            DeviceLimit.ONE_DEVICE,
            BillingPeriod.MONTHLY,
            "co.peldator.android.product.1device.monthly.promo", TrialType.PROMO
        )
    )
}
