/*
 * Names two promo kinds: free trial or discount.
 */
package co.peldator.android.ui.buy

enum class PromoType {
    TYPE_FREE_TRIAL, TYPE_DISCOUNT
}
