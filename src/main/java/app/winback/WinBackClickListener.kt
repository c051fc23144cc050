package app.winback

// The win-back screens' click handlers, written from their callers: BuyWinBack33percFragment's
// buttons and price pages, and app/core/TaggedObserver kinds 4 and 5, which hand the price taps of
// the two win-back screens on to app/callbacks/ResultObserver (kinds 7 and 8).

import android.view.View
import app.buy.BuyNowPricingFragment.WinBackPrices
import app.buy.ItemForPurchaseUiDetails
import app.callbacks.ResultObserver
import app.player.observeOnce
import co.peldator.android.ui.buy.winback.BuyWinBack33percFragment
import co.peldator.android.ui.buy.winback.BuyWinBack7daysFragment
import io.reactivex.functions.Consumer

/**
 * Kind 0: the close button; kind 1: the footer (both leave the offer); as a price-page callback,
 * the tapped item is bought once the store's product details are known.
 */
class WinBackClickListener(private val fragment: BuyWinBack33percFragment, private val kind: Int) :
    View.OnClickListener, (ItemForPurchaseUiDetails) -> Unit {

    constructor(fragment: BuyWinBack33percFragment) : this(fragment, 2)

    override fun onClick(v: View?) {
        fragment.dismissSelf()
    }

    override fun invoke(item: ItemForPurchaseUiDetails) {
        fragment.buyViewModel.productDetails.observeOnce(fragment.viewLifecycleOwner, ResultObserver(item, fragment))
    }
}

/** The 7-day win-back screen's price tap: buys the item once the store's product details are known. */
internal class WinBack7daysClickListener(private val fragment: BuyWinBack7daysFragment) :
    (ItemForPurchaseUiDetails) -> Unit {
    override fun invoke(item: ItemForPurchaseUiDetails) {
        fragment.buyViewModel.productDetails.observeOnce(fragment.viewLifecycleOwner, ResultObserver(item, fragment))
    }
}

/** A buy button of a win-back price page: kind 0 buys the page's annual item, kind 1 its monthly item. */
class WinBackPriceClickAction(
    private val adapter: BuyWinBack33percFragment.PriceAdapter,
    private val page: WinBackPrices,
    private val kind: Int
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val item = if (kind == 0) page.annuallyItem else page.monthlyItem
        item?.let { adapter.onItemClick?.invoke(it) }
    }
}
