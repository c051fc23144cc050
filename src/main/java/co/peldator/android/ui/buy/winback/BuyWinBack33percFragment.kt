/*
 * Builds a win-back pricing screen on top of BuyNowPricingFragment, in the same steps as the
 * special-offer screen. It binds the main view model, wires the icon and footer clicks, and loads
 * prices. It observes the TRIAL_PROMO price list and sets up the Lottie loop, then hides six views
 * by alpha until a posted ActionRunnable runs and logs two analytics events. There is no
 * buy-config view model here, no page-data binding and no animation failure listener. PriceAdapter
 * and the file-private callbacks work as in the offer screen but route clicks through
 * WinBackPriceClickAction.
 */
package co.peldator.android.ui.buy.winback

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.peldator.android.R
import co.peldator.android.databinding.FragmentBuyWinBack33PercBinding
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
import app.winback.WinBackClickListener
import app.winback.WinBackPriceClickAction
import app.core.TaggedObserver as WinBackObserver
import app.buy.BuyNowPricingFragment
import app.buy.BuyNowPricingFragment.WinBackPrices
import app.buy.ItemForPurchaseUiDetails
import app.dispatch2.ActionRunnable
import java.util.concurrent.TimeUnit

class BuyWinBack33percFragment :
    BuyNowPricingFragment(R.layout.fragment_buy_win_back_33_perc) {
    /**
     * Built lazily by BindingFunction; it must not be read before the view exists.
     */
    val bind by viewBindingDelegate(BindingFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.lifecycleOwner = this.viewLifecycleOwner
        bind.viewModel = mainViewModel

        // Both listeners share one class and differ only in the integer index.
        bind.iconImage.setOnClickListener(WinBackClickListener(this, 0))

        bind.actionText.setOnClickListener(WinBackClickListener(this, 1))

        // The HTML footer is parsed so its markup shows as styled text; this overload needs API
        // 24.
        bind.actionText.text =
            Html.fromHtml(
                getString(R.string.monetization_pricing_screen_footer),
                Html.FROM_HTML_MODE_LEGACY
            )

        buyViewModel.loadPrices()


        val checker = ProgressTaskRunner()
        // When ProgressTaskRunner runs this block, the Lottie view bounces between progress 0.5
        // and 1 with no end.
        checker.addTask(0.5f) {
            bind.lottieView.repeatMode = LottieDrawable.REVERSE
            bind.lottieView.repeatCount = LottieDrawable.INFINITE
            bind.lottieView.setMinAndMaxProgress(0.5f, 1f)
        }
        bind.lottieView.addAnimatorUpdateListener(checker)


        requireView().installInsetsListener()

        // observe changes for the main list
        buyViewModel.prices(TrialType.TRIAL_PROMO)
            .observe(viewLifecycleOwner, WinBackObserver(this))

        // Alpha 0 hides these views while they keep their layout space.
        val hideElements = listOf(
            bind.tabsContainer,
            bind.tabLayout,
            bind.titleText,
            bind.subtitleText,
            bind.tabPager,
            bind.actionText
        )

        hideElements.forEach {
            it.alpha = 0f
        }

        // Runs on a later main-thread pass, after the alpha settings above are applied.
        view.post(ActionRunnable(this))




        // Only this event is prefixed with the platform; the page-type event below is not.
        AnalyticsTracker.recordEvent(
            AnalyticsEvents.specialOfferPageShown,
            toBundle("Prepay" to "DiscountGroup"),
            prefixEventWithPlatform = true
        )


        // Record pricing page shown
        AnalyticsTracker.recordEvent(
            AnalyticsEvents.pricingPageShown,
            toBundle("Type" to "winback33prc")
        )

    }


    /**
     * Diffing is done off the main thread on BackgroundExecutor.executor.
     */
    class PriceAdapter : BaseBindingAdapter<WinBackPrices, ItemBuyNowPricePageWinBack33PercBinding>(
        diffCallback = DiffCallback(
            itemsSame = PriceItemCallback, contentsSame = PriceContentCallback
        ), executor = BackgroundExecutor.executor
    ) {

        /**
         * Null by default; the adapter passes itself to each WinBackPriceClickAction.
         */
        var onItemClick: ((ItemForPurchaseUiDetails) -> Unit)? = null

        override fun bind(binding: ItemBuyNowPricePageWinBack33PercBinding, item: WinBackPrices) {
            // The two-second throttleFirst window lets the first tap through and drops repeats.
            binding.btnBuyYearly.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(WinBackPriceClickAction(this, item, 0))


            binding.btnBuyMonthly.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(WinBackPriceClickAction(this, item, 1))

            binding.item = item
        }

        /**
         * The row is inflated without being attached, so only parent's layout params apply.
         */
        override fun createBinding(parent: ViewGroup): ItemBuyNowPricePageWinBack33PercBinding =
            ItemBuyNowPricePageWinBack33PercBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    }

}

/**
 * Same item check only when both pair entries are equal under equals.
 */
private object PriceItemCallback : (WinBackPrices, WinBackPrices) -> Boolean {
    override fun invoke(old: WinBackPrices, new: WinBackPrices): Boolean {
        return old.first == new.first &&
                old.second == new.second

    }
}

/**
 * Compares ids null-safely: equal ids, or nulls on both sides, count as unchanged content.
 */
private object PriceContentCallback : (WinBackPrices, WinBackPrices) -> Boolean {
    override fun invoke(old: WinBackPrices, new: WinBackPrices): Boolean {
        return old.first?.id == new.first?.id &&
                old.second?.id == new.second?.id
    }
}


/**
 * Turns the root view into the generated binding for the viewBinding delegate.
 */
private object BindingFunction : (@JvmSuppressWildcards View) -> FragmentBuyWinBack33PercBinding {
    override fun invoke(p1: View): FragmentBuyWinBack33PercBinding =
        FragmentBuyWinBack33PercBinding.bind(p1)

}
