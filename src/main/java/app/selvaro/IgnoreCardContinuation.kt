/*
 * Persists a dismissed card by reading the current ignored-card set once from preferences, adding
 * this card's name and saving the whole set back.
 */
package app.selvaro

import android.content.Context
import app.player.getAppContext
import app.prefs.store.observeValue
import app.prefs.store.saveValue
import co.peldator.android.ui.selvaro.CardType
import kotlinx.coroutines.flow.first

internal class IgnoreCardContinuation(
    private val viewModel: SelvaRoVM,
    private val cardType: CardType
) {
    // Adds the card type to the stored set of ignored cards
    suspend operator fun invoke() {
        val context: Context = viewModel.getAppContext()
        val ignoredCards = context
            .observeValue(SelvaRoVM.ignoredCardsKey, emptySet<String>())
            .first()
            .toMutableSet()

        // The card is stored as its toString text, and adding an already ignored type leaves the
        // set unchanged.
        ignoredCards.add(cardType.toString())

        context.saveValue(SelvaRoVM.ignoredCardsKey, ignoredCards)
    }
}
