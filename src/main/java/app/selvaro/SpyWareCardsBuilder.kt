/*
 * Chooses at most one antispyware card from the spy app count and whether a spyware scan has run.
 */
package app.selvaro

import co.peldator.android.ui.selvaro.CardType

internal class SpyWareCardsBuilder(
    private val spyAppCount: Int,
    private val spyscanningScanned: Boolean,
    private val viewModel: SelvaRoVM
) {

    fun build(): List<SelvaRoCardDataItem> {
        // Found spy apps win over the scan flag. A count of 0 while unscanned gives
        // ANTISPYWARE_NOT_SCANNED, and a count of 0 after a scan gives no card.
        return if (spyAppCount > 0) {
            listOf(
                element = SelvaRoCardDataItem(
                    cardType = CardType.ANTISPYWARE_SPY_FOUND,
                    threatsFound = spyAppCount
                )
            )
        } else if (!spyscanningScanned) {
            listOf(element = SelvaRoCardDataItem(cardType = CardType.ANTISPYWARE_NOT_SCANNED))
        } else {
            emptyList()
        }
    }
}
