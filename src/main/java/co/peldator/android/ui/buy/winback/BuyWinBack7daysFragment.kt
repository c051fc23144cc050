/*
 * Shows a win-back pricing screen for 7-day offers. When its view is created, it binds the layout
 * to mainViewModel, starts buyViewModel, observes the trial-copy plan and price streams, fades in
 * its content, loops a Lottie animation and logs two analytics events. The close icon and the skip
 * footer both dismiss the screen. The nested PriceAdapter renders each WinBackPrices page, with an
 * annual and a monthly item, and reports taps through itemClickListener, which its owner must set
 * for taps to do anything.
 */
package co.peldator.android.ui.buy.winback

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.buy.BuyNowPricingFragment
import app.buy.BuyNowPricingFragment.WinBackPrices
import app.buy.ItemForPurchaseUiDetails
import app.core.TaggedObserver
import co.peldator.android.R
import co.peldator.android.databinding.FragmentBuyWinBack7DaysBinding
import co.peldator.android.databinding.ItemBuyNowPricePageWinBack7DaysBinding
import co.peldator.android.ui.buy.TrialType
import com.airbnb.lottie.LottieDrawable
import com.jakewharton.rxbinding3.view.clicks
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import java.util.concurrent.TimeUnit
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import app.player.ProgressTaskRunner as ProgressUpdateListener
import app.util.AppUtils.toBundle
import app.player.installInsetsListener

internal class BuyWinBack7daysFragment : BuyNowPricingFragment(R.layout.fragment_buy_win_back_7_days) {

    val bind: FragmentBuyWinBack7DaysBinding by viewBindingDelegate(FragmentBuyWinBack7DaysBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets LiveData expressions in the layout update with the
        // view's lifecycle, and the layout reads mainViewModel through its viewModel variable.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.viewModel = mainViewModel

        bind.iconView.setOnClickListener {
            dismissSelf()
        }

        bind.skipText.setOnClickListener {
            dismissSelf()
        }

        // The footer string is parsed as HTML, so any markup in it shows as styling instead of raw
        // tags.
        bind.skipText.text = Html.fromHtml(
            getString(R.string.monetization_pricing_screen_footer),
            Html.FROM_HTML_MODE_LEGACY
        )
        buyViewModel.initialize()
        requireView().installInsetsListener()

        // Only the emission matters here: each time the filtered plans change, the footer hint is
        // cleared, and the plan data itself is never read.
        buyViewModel.filterPlans(TrialType.TRIAL_COPY)
            .observe(viewLifecycleOwner, Observer {
                bind.skipText.hint = ""
            })
        // The price pages: the 7-day offers beside the regular plans (app/core/TaggedObserver kind 5).
        buyViewModel.prices(TrialType.TRIAL_COPY).observe(viewLifecycleOwner, TaggedObserver(this))


        // Everything starts invisible and the same six views are faded back in below, so a view
        // added to one list but not the other either never hides or stays hidden.
        listOf(
            bind.viewPager,
            bind.tabLayout,
            bind.subtitleText,
            bind.divider,
            bind.titleText,
            bind.skipText
        ).forEach { v -> v.alpha = 0f }


        // Posting defers the fade-in until after this method has returned, so each animation
        // starts from the zero alpha set above.
        view.post {
            listOf(
                bind.skipText,
                bind.titleText,
                bind.viewPager,
                bind.tabLayout,
                bind.subtitleText,
                bind.divider
            ).forEach { it.animate().alpha(1f) }
        }

        // Once the animation reaches its midpoint, keep looping its second half back and forth
        val progressListener = ProgressUpdateListener()
        // Once playback reaches 0.5, it is clamped to the range 0.5 to 1.0 and reversed on each
        // repeat, so it runs 0.5 to 1.0 to 0.5 indefinitely and never replays the opening half.
        progressListener.addTask(0.5f) {
            bind.animationView.repeatMode = LottieDrawable.REVERSE
            bind.animationView.repeatCount = LottieDrawable.INFINITE
            bind.animationView.setMinAndMaxProgress(0.5f, 1.0f)
        }
        bind.animationView.addAnimatorUpdateListener(progressListener)


        // Both events are logged on every view creation, so a view created again logs them again.
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.specialOfferPageShown,
            toBundle(Pair("Prepay", "FreeTrialGroup")),
            true
        )
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.pricingPageShown,
            toBundle(Pair("Type", "winback7days"))
        )
    }

    /**
     * Two pages count as the same when both their annual and monthly items are equal, with null
     * matching null, and the adapter is handed BackgroundExecutor.executor.
     */
    class PriceAdapter : BaseBindingAdapter<WinBackPrices, ItemBuyNowPricePageWinBack7DaysBinding>(
        executor = BackgroundExecutor.executor,
        diffCallback = DiffCallback({ old, new ->
            old.annuallyItem == new.annuallyItem &&
                    (old.monthlyItem == new.monthlyItem)
        })
    ) {
        override fun createBinding(parent: ViewGroup): ItemBuyNowPricePageWinBack7DaysBinding {
            return ItemBuyNowPricePageWinBack7DaysBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        // While this is null, taps on either item are ignored.
        var itemClickListener: ((ItemForPurchaseUiDetails) -> Unit)? = null

        override fun bind(binding: ItemBuyNowPricePageWinBack7DaysBinding, item: WinBackPrices) {

            // throttleFirst passes the first click and drops any others for two seconds, so a
            // quick double tap reports one purchase, not two, and a page without an annual item
            // ignores taps on item A.
            binding.buyNowItemA.root
                .clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    item.annuallyItem?.let { itemClickListener?.invoke(it) }
                }

            binding.buyNowItemB.root
                .clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    // Item B always maps to the monthly item, just as item A maps to the annual
                    // one.
                    item.monthlyItem?.let { itemClickListener?.invoke(it) }
                }
            binding.pageListener = item
        }
    }

}
