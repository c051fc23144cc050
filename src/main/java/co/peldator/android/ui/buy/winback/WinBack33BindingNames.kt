package co.peldator.android.ui.buy.winback

// The names BuyWinBack33percFragment uses for members its item binding and the tracker hold
// under other names.

import android.os.Bundle
import app.analytics.AnalyticsTracker
import co.peldator.android.databinding.ItemBuyNowPricePageWinBack33PercBinding

internal fun AnalyticsTracker.recordEvent(
    event: Pair<String, String>, bundle: Bundle?, prefixEventWithPlatform: Boolean = false
) = trackEvent(event, bundle, prefixEventWithPlatform)

internal val ItemBuyNowPricePageWinBack33PercBinding.btnBuyYearly get() = buyNowAnnuallyItem.root
internal val ItemBuyNowPricePageWinBack33PercBinding.btnBuyMonthly get() = buyNowMonthlyItem.root
