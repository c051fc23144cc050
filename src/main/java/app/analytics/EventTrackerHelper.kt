/*
 * Small helpers that turn app types into analytics strings or bundles, plus a flow helper that
 * reports one settled value.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.breach.model.LinkInfo
import app.di2.CardLayoutType
import co.peldator.android.ui.buy.OfferType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal fun CardLayoutType.toVersionTag() = when (this) {
    CardLayoutType.OLD -> "old"
    CardLayoutType.NEW -> "new"
}

/**
 * A null LinkInfo yields a null bundle rather than one with default values.
 */
internal fun LinkInfo?.buildAccountStatusBundle() = this?.run {
    bundleOf(
        "2FAEnabled" to if (twoFaEnabled) "Yes" else "No",
        "ActivityStatus" to if (activityStatusEnabled) "Yes" else "No",
    )
}

internal fun OfferType.toOfferGroup() =
    when (this) {
        OfferType.NO_CC_OR_CC_TRIAL -> "NoOffer"
        OfferType.PROMO -> ""
        OfferType.WINBACK_7_DAYS -> "FreeTrialGroup"
        OfferType.WINBACK_PROMO_DISCOUNT -> "DiscountGroup"
    }

internal fun <T> Flow<T>.trackDynamicEvent(
    scope: CoroutineScope,
    trackEventFun: (T) -> Unit
) {
    // debounce holds each value until 1 s passes with no newer emission, and firstOrNull then
    // stops collecting; if the flow completes with no items, nothing is tracked.
    scope.launch {
        val data = debounce(1000L)
            .firstOrNull()
        data?.let(trackEventFun)
    }
}
