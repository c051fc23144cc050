package app.buy

import androidx.viewpager2.widget.ViewPager2
import app.callbacks.ResultObserver
import app.player.observeOnce
import co.peldator.android.ui.buy.BuyNowFragment

/**
 * Without a selected item the plans are observed to fill the pager;
 * otherwise the product details are observed once for that item.
 */
class PricingObserver(
    private val fragment: BuyNowFragment,
    private val viewPager: ViewPager2
) : (ItemForPurchaseUiDetails?) -> Unit {
    override fun invoke(item: ItemForPurchaseUiDetails?) {
        if (item == null) {
            // This observer lives only while the fragment's view exists. Each call with a null
            // item registers one more observer.
            fragment.mainViewModel.startTrial().observe(
                fragment.viewLifecycleOwner,
                ResultObserver(fragment, viewPager)
            )
        } else {

            fragment.buyViewModel.productDetails.observeOnce(
                fragment.viewLifecycleOwner,
                ResultObserver(item, fragment)
            )

        }
    }
}
