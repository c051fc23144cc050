/*
 * Maps each emitted LinkInfo to a threat count from 0 to 2, with one emission per upstream value.
 */
package app.selvaro

import app.breach.model.LinkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstThreatsCountFlow(private val upstream: Flow<LinkInfo?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { linkInfo ->
            collector.emit(
                // Each flagged condition counts as one threat
                when (linkInfo) {
                    // Null means there is no link data, so zero. Otherwise enabled activity status
                    // adds one and disabled two-factor adds one; for example, both conditions give
                    // 2.
                    null -> 0
                    else -> (if (linkInfo.activityStatusEnabled) 1 else 0) + (if (!linkInfo.twoFaEnabled) 1 else 0)
                }
            )
        }
    }
}
