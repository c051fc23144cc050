/*
 * When invoked, asks the list's view model to ignore the shown card's type and logs at most one
 * itemSkipped analytics event whose "From" value names that card type. The ignore call runs in a
 * coroutine that is launched and not awaited, so the event is logged without waiting for it to
 * finish. Ten card types produce an event, seven through the list check and three through the
 * later when. Any other type is only ignored and logs nothing.
 */
package co.peldator.android.ui.selvaro

import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsTracker
import app.util.AppUtils.toBundle as paramsOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.selvaro.SelvaRoVM

/**
 * Implements () -> Unit, so an instance can be passed anywhere a no-argument callback is expected.
 */
class CardShownAction(
    private val fragment: SelvaRoListFragment,
    private val cardListener: SelvaRoVM.ListItemUI
) : () -> Unit {

    override fun invoke() {

        val viewModel = fragment.selvaRoViewModel
        val cardType = cardListener.card.type

        // The coroutine belongs to the view model's scope, so it is tied to the view model's
        // lifetime rather than the fragment's, and invoke returns before it completes.
        viewModel.viewModelScope.launch {
            viewModel.ignoreCard(cardType)
        }

        // The same seven types appear again in the when below, so a type added here also needs its
        // own label there.
        if (arrayOf(
                CardType.IDTG_EMAIL_NOT_SCANNED,
                CardType.IDTG_ONLY_1_EMAIL_SCANNED,
                CardType.ANTIVIRUS_NOT_SCANNED,
                CardType.ANTISPYWARE_NOT_SCANNED,
                CardType.INSTAGRAM_AT_RISK,
                CardType.INSTAGRAM_ACCOUNT_NOT_ADDED,
                CardType.VPN_NOT_ACTIVATED
            ).contains(cardType)
        ) {
            // The else yields an empty label only for types the check above already excludes, so
            // it is only there to make the when complete.
            val from = when (cardType) {
                CardType.IDTG_EMAIL_NOT_SCANNED -> "CheckEmailForBreachesShown"
                CardType.IDTG_ONLY_1_EMAIL_SCANNED -> "CheckAnotherEmailForBreachesShown"
                CardType.ANTIVIRUS_NOT_SCANNED -> "ScanForVirusShown"
                CardType.ANTISPYWARE_NOT_SCANNED -> "CheckForSpywareShown"
                CardType.INSTAGRAM_AT_RISK -> "InstagramThreatFound"
                CardType.INSTAGRAM_ACCOUNT_NOT_ADDED -> "AddInstagramForCheckShow"
                CardType.VPN_NOT_ACTIVATED -> "EncryptBrowsingDataShown"
                else -> ""
            }
            AnalyticsTracker.trackEvent(
                AnalyticsEvents.itemSkipped,
                paramsOf("From" to from)
            )
        }

        // These three types are not in the list above, so no card logs twice; for example
        // ANTIVIRUS_VIRUS_FOUND skips the first block and logs From=VirusFound here.
        when (cardType) {
            CardType.IDTG_BREACH_FOUND ->
                AnalyticsTracker.trackEvent(
                    AnalyticsEvents.itemSkipped,
                    paramsOf("From" to "DataBreachFound")
                )
            CardType.ANTIVIRUS_VIRUS_FOUND ->
                AnalyticsTracker.trackEvent(
                    AnalyticsEvents.itemSkipped,
                    paramsOf("From" to "VirusFound")
                )
            CardType.ANTISPYWARE_SPY_FOUND ->
                AnalyticsTracker.trackEvent(
                    AnalyticsEvents.itemSkipped,
                    paramsOf("From" to "SpywareFound")
                )

            else -> {}
        }
    }
}
