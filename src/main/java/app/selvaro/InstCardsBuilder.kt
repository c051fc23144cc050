/*
 * Chooses at most one Instagram card from the at-risk user count and whether a business account
 * was added.
 */
package app.selvaro

import co.peldator.android.ui.selvaro.CardType

internal class InstCardsBuilder(
    private val inAtRiskUserCnt: Int,
    private val instBusinessAccountAdded: Boolean,
    private val viewModel: SelvaRoVM
) {

    fun build(): List<SelvaRoCardDataItem> {
        // At-risk users win: a count of 2 yields INSTAGRAM_AT_RISK even without an account, and a
        // count of 0 with an account added yields no card.
        return if (inAtRiskUserCnt > 0) {
            listOf(
                element = SelvaRoCardDataItem(
                    cardType = CardType.INSTAGRAM_AT_RISK,
                    threatsFound = inAtRiskUserCnt
                )
            )
        } else if (!instBusinessAccountAdded) {
            listOf(element = SelvaRoCardDataItem(cardType = CardType.INSTAGRAM_ACCOUNT_NOT_ADDED))
        } else {
            emptyList()
        }
    }
}
