/*
 * Names four offer kinds: trial, two winback variants and promo.
 */
package co.peldator.android.ui.buy

enum class OfferType {
    NO_CC_OR_CC_TRIAL,
    WINBACK_7_DAYS,
    WINBACK_PROMO_DISCOUNT,
    PROMO
}
