package app.selvaro

import co.peldator.android.ui.selvaro.CardType

// Exclude the list of ignored cards and return the others
internal class ExcludeIgnoredCardsContinuation {
    operator fun invoke(
        cards: List<SelvaRoCardDataItem>,
        ignoredCards: List<CardType>
    ): List<SelvaRoCardDataItem> {

        // Keeps the input order; an empty ignore list returns every card unchanged.
        return cards.filterNot { ignoredCards.contains(it.cardType) }
    }
}
