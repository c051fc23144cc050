/*
 * Converts each upstream set of card-type names into a list of CardType values, with one emission
 * per set.
 */
package app.selvaro

import co.peldator.android.ui.selvaro.CardType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IgnoredCardsFlow(private val upstream: Flow<Set<String>>) : Flow<List<CardType>> {
    override suspend fun collect(collector: FlowCollector<List<CardType>>) {
        upstream.collect { set ->
            collector.emit(set.toList().map(CardType::valueOf))
        }
    }
}
