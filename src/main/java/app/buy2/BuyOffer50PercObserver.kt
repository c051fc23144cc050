/*
 * Given a purchasable item, observes the fragment's product details under its view lifecycle
 * through observeOnce, passing the item and fragment to ResultObserver.
 */
package app.buy2

import app.buy.ItemForPurchaseUiDetails
import app.callbacks.ResultObserver
import app.player.observeOnce
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment

class BuyOffer50PercObserver(private val fragment: BuyOffer50PercFragment) :
    Function1<ItemForPurchaseUiDetails, Unit> {

    override fun invoke(itemForPurchaseUiDetails: ItemForPurchaseUiDetails) {
        val liveData = fragment.buyViewModel.productDetails
        liveData.observeOnce(fragment.viewLifecycleOwner, ResultObserver(itemForPurchaseUiDetails, fragment))
    }
}
