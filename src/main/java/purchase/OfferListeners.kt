package purchase

// The 50% offer screen's listeners, written from BuyOffer50PercFragment's calls: its buttons, its
// price-page taps, its two observers and the animation's failure listener.

import android.view.View
import androidx.lifecycle.Observer
import app.billing.repository.TaskDispatcher
import app.buy.BuyNowPricingFragment.WinBackPrices
import app.buy.ItemForPurchaseUiDetails
import app.buy2.BuyOffer50PercObserver
import app.core.Logger2
import co.peldator.android.ui.buy.TrialType
import co.peldator.android.ui.buy.offer.BuyOffer50PercFragment
import com.airbnb.lottie.LottieListener
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.functions.Consumer

/** Kind 0: the close button; kind 1: the footer. Both leave the offer, as the win-back screens do. */
class BuyClickListener(private val fragment: BuyOffer50PercFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissSelf()
    }
}

/** A buy button of a price page: kind 0 buys the page's annual item, kind 1 its monthly item. */
class PriceClickAction(
    private val adapter: BuyOffer50PercFragment.PriceAdapter,
    private val page: WinBackPrices,
    private val kind: Int
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val item = if (kind == 0) page.annuallyItem else page.monthlyItem
        item?.let { adapter.onItemClick?.invoke(it) }
    }
}

/**
 * Kind 0: the remote animation address (loaded into the header animation when given); kind 1: the
 * promo items, shown as two pages (all devices, then one device) of annual and monthly prices.
 */
class PurchaseObserver(private val fragment: BuyOffer50PercFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val url = value as String?
            if (!url.isNullOrBlank()) fragment.bind.animation.setAnimationFromUrl(url)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val items = (value as List<ItemForPurchaseUiDetails>).filter { it.priceType == TrialType.PROMO }
        val pages = listOf(
            WinBackPrices(items.firstOrNull { it.isThreeDevices && it.isAnnual }, items.firstOrNull { it.isThreeDevices && it.isMonthly }),
            WinBackPrices(items.firstOrNull { it.isOneDevice && it.isAnnual }, items.firstOrNull { it.isOneDevice && it.isMonthly })
        )
        val adapter = BuyOffer50PercFragment.PriceAdapter()
        adapter.submitList(pages)
        adapter.onItemClick = BuyOffer50PercObserver(fragment)
        fragment.bind.pager.adapter = adapter
        TabLayoutMediator(fragment.bind.tabLayout, fragment.bind.pager, TaskDispatcher(fragment)).attach()
    }
}

/** A remote animation that fails to load is logged (Lottie's default failure listener throws). */
class BuyFailureListener(private val fragment: BuyOffer50PercFragment) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        Logger2.withTag("BuyOffer50PercFragment").log("offer animation failed: $result", true)
    }
}
