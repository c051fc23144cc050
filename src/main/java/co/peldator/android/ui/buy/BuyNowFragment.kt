/*
 * Builds the "buy now" pricing screen: a static pager of three benefit pages on top and a single
 * price page below it. Trial availability and the plan list from buyViewModel are merged through a
 * MediatorLiveData into one mutable wrapper. Each change rebuilds the one PricePage, which
 * PricePageAdapter binds to three tappable cards. Taps on the cards pass an item, or null for the
 * trial card, to a PricingObserver. Header views open the account web page, and several views
 * start transparent before an offer runnable is posted to the view.
 */
package co.peldator.android.ui.buy

import app.dispatch2.ActionRunnable as AddOfferAction
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.MediatorLiveData
import co.peldator.android.R
import co.peldator.android.databinding.FragmentBuyNowBinding
import co.peldator.android.databinding.ItemBuyNowBenefitPageBinding
import co.peldator.android.databinding.ItemBuyNowPricePageBinding
import com.jakewharton.rxbinding3.view.clicks
import app.player.BackgroundExecutor
import app.player.BaseBindingAdapter
import app.player.DiffCallback
import app.player.installInsetsListener
import app.util.AppUtils.toBundle
import co.peldator.android.ui.utils.viewBinding as viewBindingDelegate
import app.buy.BuyNowPricingFragment
import app.buy.ItemForPurchaseUiDetails
import app.buy.PricingObserver
import app.player.openCustomTabFromFragment
import app.repository.NavigationTarget
import android.net.Uri
import license.LicenseVm
import app.repository.SettingsRepo
import java.util.concurrent.TimeUnit

class BuyNowFragment : BuyNowPricingFragment(R.layout.fragment_buy_now) {

    /**
     * The binding is only usable while the fragment's view exists, which is why all setup happens
     * in onViewCreated.
     */
    val bind: FragmentBuyNowBinding by viewBindingDelegate(FragmentBuyNowBinding::bind)
    lateinit var userRepository: SettingsRepo
    /**
     * Held as a field so the merged LiveData observer can submit pages and onItemClick can be
     * assigned after the pager gets this adapter.
     */
    val pricePageAdapter = PricePageAdapter()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialized before its LiveData sources are read further down.
        buyViewModel.initialize()

        bind.setViewModel(buyViewModel)
        bind.pagerModel = mainViewModel
        // Lets the layout's data-binding expressions follow LiveData within the view's lifecycle.
        bind.lifecycleOwner = viewLifecycleOwner

        // Combines trial availability and the purchase items into one state
        val result = MediatorLiveData<BuyNowPriceWrapper>()
        // One shared instance is changed in place and posted again by both sources. Until the
        // trial source emits, canStartTrial reads true; until plans emit, items stays null.
        val initial = BuyNowPriceWrapper(canStartTrial = true, items = null)

        // Any non-null emission overwrites only the trial flag and keeps whatever items are
        // already stored.
        result.addSource(buyViewModel.isTrialAvailable(TrialType.TRIAL, TrialType.NO_CC_TRIAL)) { isTrialAvailable ->
            initial.canStartTrial = isTrialAvailable
            result.value = initial
        }
        result.addSource(buyViewModel.plans) { properties: List<ItemForPurchaseUiDetails> ->
            initial.items = properties
            result.value = initial
        }
        // Plan index 1 fills the annual slot and index 0 the monthly slot. For plans [A, B],
        // annuallyItem is B and monthlyItem is A. With only [A], annual is null; getOrNull keeps
        // short or null lists from throwing.
        result.observe(viewLifecycleOwner, { wrapper -> pricePageAdapter.submitList(listOf(PricePage(wrapper.canStartTrial, wrapper.items?.getOrNull(1), wrapper.items?.getOrNull(0)))) })
        // Taps on the title, logo, footer and icon all open the same premium page.
        bind.titleView.setOnClickListener { mainViewModel.openPremiumPage() }
        bind.logoView.setOnClickListener { mainViewModel.openPremiumPage() }
        bind.footerView.apply {
            setOnClickListener { mainViewModel.openPremiumPage() }
            // The footer string holds HTML markup, so it is parsed rather than shown as plain
            // text.
            text = Html.fromHtml(getString(R.string.monetization_pricing_screen_footer),
                    Html.FROM_HTML_MODE_LEGACY)
        }
        bind.iconView.setOnClickListener { mainViewModel.openPremiumPage() }

        bind.pagerView.apply {
            // The three benefit pages are fixed strings and backgrounds, submitted once.
            adapter = BenefitPageAdapter().apply {
                submitList(listOf(
                        BenefitPage(
                                title = getString(R.string.monetization_pricing_screen_pager_title_1),
                                subtitle = getString(R.string.monetization_pricing_screen_pager_subtitle_1),
                                bgRes = R.drawable.img_bg_buy_now_1
                        ),
                        BenefitPage(
                                title = getString(R.string.monetization_pricing_screen_pager_title_2),
                                subtitle = getString(R.string.monetization_pricing_screen_pager_subtitle_2),
                                bgRes = R.drawable.img_bg_buy_now_2
                        ),
                        BenefitPage(
                                title = getString(R.string.monetization_pricing_screen_pager_title_3),
                                subtitle = getString(R.string.monetization_pricing_screen_pager_subtitle_3),
                                bgRes = R.drawable.img_bg_buy_now_3
                        )
                ))
            }
        }
        // Bound after the pager's adapter is assigned, so the indicator follows its three pages.
        bind.circleIndicator.setViewPager(bind.pagerView)
        // The price pages: a tap buys the item's plan, or starts the trial (no item).
        bind.secondPagerView.adapter = pricePageAdapter
        // The click handler is set after creation, so it stays null until this line runs.
        pricePageAdapter.onItemClick = PricingObserver(this, bind.secondPagerView)

        // Alpha 0 hides these six views but keeps them in the layout, so their space is still
        // reserved.
        listOf(bind.dividerView, bind.tabLayout, bind.contentLayout, bind.secondPagerView,
                bind.titleView, bind.footerView).forEach { it.alpha = 0f }

        // Posting defers the runnable to the main thread's queue, so it runs after onViewCreated
        // returns.
        view.post(AddOfferAction(this))
        requireView().installInsetsListener()

        // The "Standart" value is sent exactly as written.
        AnalyticsTracker.trackEvent(AnalyticsEvents.pricingPageShown, toBundle("Type" to "Standart"))
    }

    /** The account's web page, signed in by an auto-login link: the premium page of the header. */
    private fun LicenseVm.openPremiumPage() = getAutoLoginLink(NavigationTarget.HOME)
        .observe(viewLifecycleOwner) { link -> openCustomTabFromFragment(link?.let(Uri::parse)) }

    /**
     * Both fields are var because the two LiveData sources above mutate the same instance.
     */
    data class BuyNowPriceWrapper(var canStartTrial: Boolean, var items: List<ItemForPurchaseUiDetails>?)

    /**
     * Diffing runs on BackgroundExecutor.executor using DiffCallback.
     */
    class BenefitPageAdapter : BaseBindingAdapter<BenefitPage, ItemBuyNowBenefitPageBinding>(BackgroundExecutor.executor, DiffCallback()) {

        override fun createBinding(parent: ViewGroup): ItemBuyNowBenefitPageBinding {
            return ItemBuyNowBenefitPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun bind(binding: ItemBuyNowBenefitPageBinding, item: BenefitPage) {
            // The page itself is the layout's handler, so its title, subtitle and background come
            // from the item.
            binding.handler = item
        }

    }

    /**
     * bgRes must be a drawable resource id, as the annotation enforces.
     */
    data class BenefitPage(val title: String, val subtitle: String, @DrawableRes val bgRes: Int)

    class PricePageAdapter : BaseBindingAdapter<PricePage, ItemBuyNowPricePageBinding>(BackgroundExecutor.executor, DiffCallback()) {

        /**
         * Receives the card's item, or null for the trial card. While this is unset, taps do
         * nothing.
         */
        var onItemClick: ((ItemForPurchaseUiDetails?) -> Unit)? = null

        override fun createBinding(parent: ViewGroup): ItemBuyNowPricePageBinding {
            return ItemBuyNowPricePageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        /**
         * Each card lets the first tap through and drops further taps for 2 seconds. Taps at 0 s,
         * 1 s and 2.5 s deliver only the 0 s and 2.5 s taps.
         */
        override fun bind(binding: ItemBuyNowPricePageBinding, item: PricePage) {
            // A tap on the first card is ignored when its annual item is null, and the same
            // applies to the second card's monthly item.
            binding.buyNowItemFirst.root.clicks().throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe { _ -> item.annuallyItem?.let { onItemClick?.invoke(it) } }
            binding.buyNowItemSecond.root.clicks().throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe { _ -> item.monthlyItem?.let { onItemClick?.invoke(it) } }
            // The trial card always reports null, whatever canStartTrial holds.
            binding.buyNowItemTrial.root.clicks().throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe { onItemClick?.invoke(null) }
            binding.listener = item
        }

    }

    /**
     * canStartTrial reaches the layout through binding.listener.
     */
    data class PricePage(var canStartTrial: Boolean, val annuallyItem: ItemForPurchaseUiDetails?,
                               val monthlyItem: ItemForPurchaseUiDetails?)

}
