/*
 * When invoked, fades the fragment's divider to full opacity, but only while the fragment is
 * attached.
 */
package app.buy

import co.peldator.android.ui.buy.BuyNowFragment

class ShowPricingAnimation(val fragment: BuyNowFragment) : Function0<Unit> {

    override fun invoke() {
        if (fragment.isAdded) {
            fragment.bind.dividerView.animate().alpha(1f).start()
        }
    }
}
