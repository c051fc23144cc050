/*
 * Builds a special-offer pricing screen on top of BuyNowPricingFragment. onViewCreated binds the
 * shared view models to the layout and wires the click listeners, then starts price loading and
 * observes promo prices and the activity-wide buy config. It also sets up the Lottie loop, hides
 * several views by alpha until a posted ActionRunnable runs, and logs two analytics events.
 * PriceAdapter renders WinBackPrices rows whose yearly and monthly buttons are click-throttled,
 * and the private callbacks at the end of the file drive its list diffing.
 */
package co.peldator.android.ui.buy.offer

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.peldator.android.R
import co.peldator.android.databinding.FragmentBuyOffer50PercBinding
import co.peldator.android.databinding.ItemBuyNowPricePageWinBack33PercBinding
import co.peldator.android.ui.buy.TrialType
import com.airbnb.lottie.LottieDrawable
import com.jakewharton.rxbinding3.view.clicks
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import app.player.ProgressTaskRunner
import app.player.installInsetsListener
import app.util.AppUtils.toBundle
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.buy.BuyNowPricingFragment
import app.buy.BuyNowPricingFragment.WinBackPrices
import app.buy.ItemForPurchaseUiDetails
import purchase.BuyClickListener
import app.buy2.BuyConfigVM
import purchase.BuyFailureListener
import purchase.PriceClickAction
import purchase.PurchaseObserver
import app.dispatch2.ActionRunnable
import java.util.concurrent.TimeUnit

class BuyOffer50PercFragment :
    BuyNowPricingFragment(R.layout.fragment_buy_offer_50_perc) {
    /**
     * Resolved lazily through BindingFunction, so it is only usable once the fragment has a view.
     */
    val bind by viewBindingDelegate(BindingFunction)

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for BuyConfigVM
     * gets this one instance, built by the inherited viewModelFactory.
     */
    private val configViewModel: BuyConfigVM by activityViewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.lifecycleOwner = this.viewLifecycleOwner
        bind.viewModel = mainViewModel
        bind.pageData = buyViewModel

        bind.buyConfig = configViewModel

        // Both listeners share one class and differ only in the integer passed with the fragment.
        bind.image.setOnClickListener(BuyClickListener(this, 0))

        bind.actionView.setOnClickListener(BuyClickListener(this, 1))

        // The footer string is parsed as HTML so its markup renders as styled text; the flags
        // overload needs API 24.
        bind.actionView.text =
            Html.fromHtml(
                getString(R.string.monetization_pricing_screen_footer),
                Html.FROM_HTML_MODE_LEGACY
            )

        buyViewModel.loadPrices()


        val checker = ProgressTaskRunner()
        // The block makes the animation bounce between its midpoint and its end forever, once
        // ProgressTaskRunner, attached as an update listener below, runs it.
        checker.addTask(0.5f) {
            bind.animation.repeatMode = LottieDrawable.REVERSE
            bind.animation.repeatCount = LottieDrawable.INFINITE
            bind.animation.setMinAndMaxProgress(0.5f, 1f)
        }
        bind.animation.addAnimatorUpdateListener(checker)


        requireView().installInsetsListener()

        // observe changes for the main list
        buyViewModel.prices(TrialType.PROMO)
            .observe(viewLifecycleOwner, PurchaseObserver(this, 1))


        // These views start fully transparent but keep their layout space, unlike GONE.
        val hideElements = listOf(
            bind.divider, bind.tabLayout, bind.subtitleView, bind.pager,
            bind.actionView
        )

        hideElements.forEach {
            it.alpha = 0f
        }

        // post defers ActionRunnable to a later main-thread pass, so it runs after this method
        // returns and after the alpha resets above.
        view.post(ActionRunnable(this))

        // Only this event asks for the platform prefix; the pricing-page event below is sent as
        // named.
        AnalyticsTracker.recordEvent(
            AnalyticsEvents.specialOfferPageShown,
            toBundle("Prepay" to "DiscountGroup"),
            prefixEventWithPlatform = true
        )

        // Record pricing page shown
        AnalyticsTracker.recordEvent(
            AnalyticsEvents.pricingPageShown,
            toBundle("Type" to "SpecialOffer")
        )

        bind.animation.setFailureListener(BuyFailureListener(this))


        // The observer is tagged 0, separate from the price observer tagged 1.
        configViewModel.config.observe(
            this.viewLifecycleOwner,
            PurchaseObserver(this, 0)
        )

    }


    /**
     * Diffing runs on BackgroundExecutor.executor, with PriceItemCallback and PriceContentCallback
     * as its two checks.
     */
    class PriceAdapter : BaseBindingAdapter<WinBackPrices, ItemBuyNowPricePageWinBack33PercBinding>(
        diffCallback = DiffCallback(
            itemsSame = PriceItemCallback, contentsSame = PriceContentCallback
        ), executor = BackgroundExecutor.executor
    ) {

        /**
         * Null by default; the adapter is handed to each PriceClickAction, which receives `this`.
         */
        var onItemClick: ((ItemForPurchaseUiDetails) -> Unit)? = null

        override fun bind(binding: ItemBuyNowPricePageWinBack33PercBinding, item: WinBackPrices) {
            // throttleFirst passes the first tap and drops any further taps in the next two
            // seconds, which guards against double purchases.
            binding.btnBuyYearly.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(PriceClickAction(this, item, 0))


            binding.btnBuyMonthly.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(PriceClickAction(this, item, 1))

            binding.item = item
        }

        /**
         * attachToRoot is false, so parent only supplies layout params and the list attaches the
         * row itself.
         */
        override fun createBinding(parent: ViewGroup): ItemBuyNowPricePageWinBack33PercBinding =
            ItemBuyNowPricePageWinBack33PercBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    }

}



/**
 * Maps the fragment's root view to its generated binding for the viewBinding delegate.
 */
private object BindingFunction : (@JvmSuppressWildcards View) -> FragmentBuyOffer50PercBinding {
    override fun invoke(p1: View): FragmentBuyOffer50PercBinding =
        FragmentBuyOffer50PercBinding.bind(p1)

}

/**
 * Items match only when both entries of the pair are equal under their own equals.
 */
private object PriceItemCallback : (WinBackPrices, WinBackPrices) -> Boolean {
    override fun invoke(old: WinBackPrices, new: WinBackPrices): Boolean {
        return old.first == new.first &&
                old.second == new.second

    }
}

/**
 * Contents match on ids alone, null-safe: two null entries, or entries with null ids, compare
 * equal, and a price change with the same ids counts as unchanged.
 */
private object PriceContentCallback : (WinBackPrices, WinBackPrices) -> Boolean {
    override fun invoke(old: WinBackPrices, new: WinBackPrices): Boolean {
        return old.first?.id == new.first?.id &&
                old.second?.id == new.second?.id
    }
}
