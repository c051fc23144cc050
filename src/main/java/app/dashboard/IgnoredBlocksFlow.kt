/*
 * Turns each emitted set of stored names into a list of SetupBlockType values.
 */
package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IgnoredBlocksFlow(private val upstream: Flow<Set<String>>) : Flow<List<SetupBlockType>>
{
    override suspend fun collect(collector: FlowCollector<List<SetupBlockType>>)
    {
        upstream.collect { ignoredBlocksStringSet ->
            val ignoredBlocks = ignoredBlocksStringSet.map { SetupBlockType.valueOf(it) }
            collector.emit(ignoredBlocks)
        }
    }
}
