/*
 * Fades the fragment's divider to full opacity, and does nothing once the fragment is no longer
 * added.
 */
package app.buy2

import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment

class BuyOffer50PercFadeIn(private val fragment: BuyOffer50PercFragment) : Function0<Unit> {

    override fun invoke() {
        if (fragment.isAdded) {
            val animate = fragment.bind.divider.animate()
            animate.alpha(1.0f)
            animate.start()
        }
    }
}
