/*
 * Implements the list-to-Unit function type, so it can be passed directly to any callback of that
 * shape. Each item sends one analytics event chosen by its card type, and an empty list sends
 * nothing.
 */
package app.analytics

import app.selvaro.SelvaRoVM
import co.peldator.android.ui.selvaro.CardType

object SelvaRoIssueTracker : (List<SelvaRoVM.ListItemUI>) -> Unit {

    override fun invoke(items: List<SelvaRoVM.ListItemUI>) {
        items.forEach {
            // This when has no else branch, so it must cover every CardType. Items with the same
            // type each send their own event, so duplicates are counted once per item.
            val eventName = when (it.card.type) {
                CardType.IDTG_BREACH_FOUND -> AnalyticsEvents.dataBreachFound
                CardType.IDTG_EMAIL_NOT_SCANNED -> AnalyticsEvents.checkEmailForBreachesShown
                CardType.IDTG_ONLY_1_EMAIL_SCANNED -> AnalyticsEvents.checkAnotherEmailForBreachesShown
                CardType.ANTIVIRUS_VIRUS_FOUND -> AnalyticsEvents.virusFound
                CardType.ANTIVIRUS_NOT_SCANNED -> AnalyticsEvents.scanForVirusShown
                CardType.ANTISPYWARE_SPY_FOUND -> AnalyticsEvents.spywareFound
                CardType.ANTISPYWARE_NOT_SCANNED -> AnalyticsEvents.checkForSpywareShown
                CardType.INSTAGRAM_AT_RISK -> AnalyticsEvents.instagramThreatFound
                CardType.INSTAGRAM_ACCOUNT_NOT_ADDED -> AnalyticsEvents.addInstagramForCheckShown
                CardType.VPN_NOT_ACTIVATED -> AnalyticsEvents.encryptBrowsingDataShown
            }
            AnalyticsTracker.trackEvent(eventName)
        }
    }
}
