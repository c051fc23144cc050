/*
 * Builds zero or one antivirus card: a virus-found card with the threat count when threats exist,
 * otherwise a not-scanned card if no scan has run.
 */
package app.selvaro

import co.peldator.android.ui.selvaro.CardType

class AntivirusCardsSuspend(private val viewModel: SelvaRoVM) {
    suspend operator fun invoke(threatsCount: Int, wasScanned: Boolean) =
        buildList(2) {
            if (threatsCount > 0) {
                add(SelvaRoCardDataItem(CardType.ANTIVIRUS_VIRUS_FOUND, threatsCount))
            } else if (!wasScanned) {
                add(SelvaRoCardDataItem(CardType.ANTIVIRUS_NOT_SCANNED))
            }
        }
}
