/*
 * Holds one purchasable subscription with both its billing data and its display strings. The
 * derived flags read the plan, the period and the trial type, so screens never compare enum values
 * themselves.
 */
package app.buy

import co.peldator.android.ui.buy.BillingPeriod
import co.peldator.android.ui.buy.DeviceLimit
import co.peldator.android.ui.buy.TrialType

/**
 * Purchase object that also holds UI relevant info;
 * e.g. product discounts for UI presentation
 */
data class ItemForPurchaseUiDetails(
    @JvmField val sku: String,
    val plan: DeviceLimit,
    val period: BillingPeriod,
    val periodString: String?,
    val originalPrice: String?,
    val savingsRatio: Float,
    val priceDollars: String,
    val priceCoins: String,
    var saveDollars: Int,
    val symbol: String?,
    val pricePerMonthString: String,
    val months: Int,
    val highlighted: Boolean,
    val priceType: TrialType,
) {
    val isAnnual get() = period == BillingPeriod.ANNUAL
    val isMonthly get() = period == BillingPeriod.MONTHLY
    val isOneDevice get() = plan == DeviceLimit.ONE_DEVICE
    val isThreeDevices get() = plan == DeviceLimit.THREE_DEVICES
    // The names the win-back and offer screens use.
    val id get() = sku
    val isYearly get() = isAnnual
    /**
     * TrialType.PROMO is in neither group, so for a PROMO item both isWinBackOffer and
     * isRegularOffer are false.
     */
    val isWinBackOffer get() = priceType == TrialType.TRIAL_PROMO || priceType == TrialType.TRIAL_COPY
    val isRegularOffer get() = priceType == TrialType.TRIAL || priceType == TrialType.NO_CC_TRIAL

    /**
     * saveDollars is mutable and is still part of equals and hashCode, while this string leaves
     * out the plan, the period and the flags.
     */
    override fun toString(): String {
        return "ItemForPurchaseUIDetails(sku='$sku', periodString='$periodString', priceDollars='$priceDollars', priceCoins='$priceCoins', saveDollars=$saveDollars, symbol='$symbol')"
    }
}
