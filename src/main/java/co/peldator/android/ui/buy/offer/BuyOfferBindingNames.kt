package co.peldator.android.ui.buy.offer

// The names BuyOffer50PercFragment uses for members its binding, view model and tracker hold
// under other names.

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.buy2.BuyConfigVM
import co.peldator.android.databinding.FragmentBuyOffer50PercBinding
import co.peldator.android.databinding.ItemBuyNowPricePageWinBack33PercBinding

internal var FragmentBuyOffer50PercBinding.buyConfig: BuyConfigVM?
    get() = tabItem
    set(value) = setTabItem(value)

/** The remote offer config the screen applies itself: the animation's address. */
internal val BuyConfigVM.config get() = animationUrl

internal fun AnalyticsTracker.recordEvent(
    event: Pair<String, String>, bundle: Bundle?, prefixEventWithPlatform: Boolean = false
) = trackEvent(event, bundle, prefixEventWithPlatform)

internal val ItemBuyNowPricePageWinBack33PercBinding.btnBuyYearly get() = buyNowAnnuallyItem.root
internal val ItemBuyNowPricePageWinBack33PercBinding.btnBuyMonthly get() = buyNowMonthlyItem.root
