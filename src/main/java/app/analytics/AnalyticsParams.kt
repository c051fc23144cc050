package app.analytics

import co.peldator.android.ui.buy.OfferType

object AnalyticsParams {
    /** The "Prepay" value of a purchase event: the offer group whose screen sold it. */
    @JvmStatic
    fun prepayValue(offerType: OfferType): String = when (offerType) {
        OfferType.PROMO, OfferType.WINBACK_PROMO_DISCOUNT -> "DiscountGroup"
        OfferType.WINBACK_7_DAYS -> "FreeTrialGroup"
        OfferType.NO_CC_OR_CC_TRIAL -> "Standart"
    }
}
