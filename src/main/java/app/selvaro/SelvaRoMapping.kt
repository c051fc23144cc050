/*
 * Maps each card type to a colour: found threats are red, an account at risk is orange, and
 * unfinished setup steps are white. It also gives dashboard card classes shorter aliases.
 */
package app.selvaro

import co.peldator.android.ui.selvaro.CardColor
import co.peldator.android.ui.selvaro.CardType

/**
 * The when has no else branch, so a new CardType entry will not compile until it is mapped here.
 */
fun CardType.toSeverity(): CardColor = when (this) {
    CardType.IDTG_BREACH_FOUND,
    CardType.ANTIVIRUS_VIRUS_FOUND,
    CardType.ANTISPYWARE_SPY_FOUND -> CardColor.RED

    CardType.IDTG_EMAIL_NOT_SCANNED,
    CardType.IDTG_ONLY_1_EMAIL_SCANNED,
    CardType.ANTIVIRUS_NOT_SCANNED,
    CardType.ANTISPYWARE_NOT_SCANNED,
    CardType.INSTAGRAM_ACCOUNT_NOT_ADDED,
    CardType.VPN_NOT_ACTIVATED -> CardColor.WHITE

    CardType.INSTAGRAM_AT_RISK -> CardColor.ORANGE
}

/** Red cards first, then orange, then white. */
fun cardPriority(type: CardType) = type.toSeverity().ordinal

typealias ExpiredDashboardCard = SubscriptionExpiredDashboardCard
typealias ThreatsDashboardCard = SelvaRoDashboardCard
