/*
 * Builds at most one IDTG card from the breach count and the scanned email-box count, testing the
 * cases in priority order.
 */
package app.selvaro

import co.peldator.android.ui.selvaro.CardType

internal class IdtgCardsBuilder(
    private val scannedBreachesCount: Int,
    private val scannedEmailBoxesCount: Int,
    private val viewModel: SelvaRoVM,
) {

    fun build(): List<SelvaRoCardDataItem> {
        val items = mutableListOf<SelvaRoCardDataItem>()

        // The first match wins, so breaches above zero hide the email cards. With 0 breaches, 0
        // boxes gives IDTG_EMAIL_NOT_SCANNED, 1 box gives IDTG_ONLY_1_EMAIL_SCANNED, and 2 or more
        // give an empty list.
        when {
            scannedBreachesCount > 0 -> items += SelvaRoCardDataItem(
                cardType = CardType.IDTG_BREACH_FOUND,
                threatsFound = scannedBreachesCount
            )

            scannedEmailBoxesCount == 0 -> {
                items += SelvaRoCardDataItem(cardType = CardType.IDTG_EMAIL_NOT_SCANNED)
            }

            scannedEmailBoxesCount == 1 -> {
                items += SelvaRoCardDataItem(cardType = CardType.IDTG_ONLY_1_EMAIL_SCANNED)
            }
        }

        return items
    }
}
